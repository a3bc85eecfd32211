/*
 * Screen for recording a voice sample, playing it back and adding it. Button taps are forwarded to
 * the view model, and the fragment subscribes to the view model's streams to set button
 * visibility, selection and text, the progress bar and the warning text. The same streams drive a
 * MediaPlayer and the RECORD_AUDIO permission request. The player is shared by three places: the
 * recordedFile subscriber builds it, the isPlaying subscriber starts or rewinds it, and
 * onDestroyView releases it. The permission launcher must be registered in onCreate before
 * initViewModel subscribes to checkVoicePermission.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.weldalia.speakerid.databinding.FragmentPageVoiceAddBinding
import com.weldalia.speakerid.ui.base.BaseFragment

class PageAddFragment : BaseFragment<BasePageAddViewModel, FragmentPageVoiceAddBinding>() {

    /**
     * Stays null until the first non-blank recorded path arrives; each new path replaces it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Launched on each checkVoicePermission emission; its result goes to the callback built in
     * onCreate.
     */
    private lateinit var checkVoiceRecordPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the registration below, which reads viewModel.
        component.inject(this)
        // The rationale flag is read once, when the fragment is created, and passed into the view
        // model's callback factory.
        checkVoiceRecordPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            viewModel.getPermissionCallback(shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPageVoiceAddBinding =
        FragmentPageVoiceAddBinding.inflate(inflater, container, false)

    override fun initView() {
        with(binding) {

            buttonVoice.addReduceAction {
                viewModel.onVoiceClick()
            }

            buttonPlay.addReduceAction {
                viewModel.onPlayClick()
            }

            buttonAdd.addReduceAction {
                viewModel.onAddClick()
            }
        }

    }

    override fun initViewModel() {
        super.initViewModel()
        with(viewModel) {

            this.buttonAddText
                .subscribe { text -> binding.buttonAdd.text = text }
                .add()

            this.buttonMicVisible
                .subscribe {visible -> binding.buttonVoice.visibility = if(visible)VISIBLE else GONE }
                .add()

            this.buttonPlayVisible
                .subscribe {visible -> binding.buttonPlay.visibility = if(visible)VISIBLE else GONE }
                .add()
            this.buttonAddVisible
                .subscribe {visible -> binding.buttonAdd.visibility = if(visible)VISIBLE else GONE }
                .add()

            // Keeping the screen on while recording stops the display from sleeping mid-capture.
            this.isRecording
                .subscribe { isRecording ->
                    binding.buttonVoice.isSelected = isRecording
                    binding.buttonVoice.keepScreenOn = isRecording
                }
                .add()

            // True starts playback and false pauses and rewinds to 0, so the next play begins at
            // the start. With no recording yet, the player is null and only the button selection
            // changes.
            this.isPlaying
                .subscribe { isPlaying ->
                    binding.buttonPlay.isSelected = isPlaying
                    if (isPlaying) {
                        mediaPlayer?.start()
                    } else {
                        mediaPlayer?.let {
                            // MediaPlayer throws IllegalStateException when pause or seekTo is
                            // called in a state that does not allow it.
                            try {
                                it.pause()
                                it.seekTo(0)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    binding.buttonPlay.keepScreenOn = isPlaying
                }
                .add()

            this.checkVoicePermission
                .subscribe {
                    checkVoiceRecordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
                .add()

            this.recordedFile
                .subscribe { file ->
                    if (file.isNotBlank()) {
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(file)
                            prepare()
                            // The view model receives the completion callback when playback ends.
                            setOnCompletionListener(viewModel)
                        }
                    }
                }
                .add()

            this.isLoading()
                .subscribe { isLoading ->
                    binding.progress.visibility = if (isLoading) VISIBLE else GONE
                    binding.progress.keepScreenOn = isLoading
                }
                .add()

            this.isWarningTextVisible
                .subscribe {
                    binding.textWarning.visibility =
                        if (it) View.VISIBLE else View.GONE
                }.add()

            this.warningText
                .subscribe {
                    binding.textWarning.text = it
                }.add()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the native player when the view goes away and clears the progress bar's
        // keep-screen-on flag.
        mediaPlayer?.release()
        binding.progress.keepScreenOn = false
    }
}
