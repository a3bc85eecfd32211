/*
 * Shows the voice-file list and plays one file through a MediaPlayer, driven by observable streams
 * from BasePageListViewModel. initViewModel subscribes to each stream and pushes its values into
 * the views, the injected adapter or the player. Button clicks and the delete dialog's confirm
 * button call back into the view model. The player field is shared by several steps: playingFile
 * replaces it, isPlaying starts or pauses it, and onDestroyView releases it.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.FragmentPageListBinding
import com.weldalia.speakerid.ui.base.BaseFragment
import com.weldalia.speakerid.ui.main.base_voice.adapter.RecyclerVoiceFileAdapter
import javax.inject.Inject

class PageListFragment : BaseFragment<BasePageListViewModel, FragmentPageListBinding>() {
    @set:Inject
    lateinit var adapter: RecyclerVoiceFileAdapter

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected adapter field, so this must run before initView assigns the adapter
        // to the recycler.
        component.inject(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = FragmentPageListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recycler.adapter = adapter
        // Turns off item animations, so rows redraw at once when the list or the selection state
        // changes.
        binding.recycler.itemAnimator = null

        binding.buttonSelectionState addReduceAction {
            viewModel.onSelectionStateClick()
        }
        binding.buttonSelectAll addReduceAction {
            viewModel.onSelectAllClick()
        }
        binding.buttonDelete addReduceAction {
            viewModel.onDeleteClick()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        with(viewModel) {
            add(isLoading.subscribe {
                binding.progress.isVisible = it
            })

            add(items.subscribe {
                adapter.submitList(it)
            })

            add(isPlaying.subscribe {
                // Does nothing while no file has been loaded, because mediaPlayer is still null.
                if (it) {
                    mediaPlayer?.start()
                } else {
                    // Stop playback and rewind to the beginning
                    mediaPlayer?.let {
                        try {
                            it.pause()
                            it.seekTo(0)
                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                        }
                    }
                }

                // Keeps the screen on only while playback runs.
                binding.recycler.keepScreenOn = it
            })

            add(playingFile.subscribe {
                // A blank path is ignored, so the current player stays in place.
                if (it.isBlank()) return@subscribe
                // Frees the previous player before replacing it.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(it)
                    // prepare blocks until the file is ready, but playback starts only when
                    // isPlaying emits true.
                    prepare()
                    setOnCompletionListener(viewModel)
                }
            })

            add(textDuration.subscribe {
                binding.textDuration.text = it
            })

            add(stateObservable.subscribe {
                // Redraws every row so each one reflects the new selection mode.
                adapter.notifyDataSetChanged()
                bindState(it)
            })

            add(isSelectAll.subscribe {
                binding.buttonSelectAll.isSelected = it
            })

            add(showDeleteDialog.subscribe {
                showDialog()
            })
        }
    }

    private fun showDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.voice_remove_title)
                .setMessage(R.string.voice_remove_body)
                .setPositiveButton(R.string.voice_remove_button_acept) { _, _ -> viewModel.onDeleteAccept() }
                .setNegativeButton(R.string.voice_remove_button_cancel) { _, _ -> }
                .create()
                .show()
    }

    private fun bindState(selectionState: SelectionState) {
        binding.apply {
            // In SELECT the toggle shows as selected and the select-all and delete buttons appear;
            // in IDLE they are hidden.
            buttonSelectionState.isSelected = selectionState == SelectionState.SELECT

            buttonSelectAll.isVisible = selectionState == SelectionState.SELECT
            buttonDelete.isVisible = selectionState == SelectionState.SELECT
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player once the view is gone.
        mediaPlayer?.release()
    }
}
