/*
 * Shows voice file items in a list, creating one VoiceFileHolder per row and binding each with the
 * selection state read from the injected StateManager at bind time. List updates go through
 * ListAdapter, which compares old and new items with the callback below.
 */
package com.weldalia.speakerid.ui.main.base_voice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.weldalia.speakerid.databinding.RecyclerVoiceFileItemBinding
import com.weldalia.speakerid.di.scopes.PerFragment

import javax.inject.Inject

/**
 * @Package: com.weldalia.speakerid.ui.main.base_voice.adapter
 * @Description: Адаптер для списка записей альбома
 */
@PerFragment
class RecyclerVoiceFileAdapter @Inject constructor(
    val stateManager: StateManager
) : ListAdapter<VoiceFileItem, VoiceFileHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceFileHolder {
        return VoiceFileHolder(
            RecyclerVoiceFileItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VoiceFileHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item, stateManager.state)
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<VoiceFileItem>() {
            override fun areItemsTheSame(
                oldItem: VoiceFileItem,
                newItem: VoiceFileItem
            ): Boolean {
                // Rows match by the record uid, so an item whose flags change keeps its row.
                return oldItem.data.uid == newItem.data.uid
            }

            override fun areContentsTheSame(
                oldItem: VoiceFileItem,
                newItem: VoiceFileItem
            ): Boolean {
                // A row is redrawn when the data or either flag differs; the StateManager state is
                // not part of this check.
                return oldItem.data == newItem.data && oldItem.isPlaying == newItem.isPlaying
                        && oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
