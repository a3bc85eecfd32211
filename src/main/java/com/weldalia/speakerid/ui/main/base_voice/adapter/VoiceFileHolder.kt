/*
 * Fills one voice file row from a VoiceFileItem and the list's selection state. The record's
 * result code picks the text color and replaces the duration with a result label, while the
 * selection state decides whether the play or the check button shows. Clicks and long clicks are
 * wrapped in ItemEvent and passed to the item's own onClick callback.
 */
package com.weldalia.speakerid.ui.main.base_voice.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.RecyclerVoiceFileItemBinding
import com.weldalia.speakerid.model.data.AuthState
import com.weldalia.speakerid.ui.main.base_voice.SelectionState
import com.weldalia.speakerid.util.DateUtils

/**
 * @Package: com.weldalia.speakerid.ui.main.base_voice.adapter
 */
class VoiceFileHolder(val binding: RecyclerVoiceFileItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = itemView.context

    fun bind(item: VoiceFileItem, state: SelectionState) {
        // The name is the text after the last slash of the link; a link with no slash gives the
        // whole link.
        binding.textName.text = item.data.link.split("/").last()
        binding.textDate.text = DateUtils.getUpdateTimeFromString(item.data.update_time)
        binding.buttonPlay.isSelected = item.isPlaying
        // A null result gives white, as does any code outside the three AuthState codes.
        when(item.data.result){
            null -> setColorToViews(context.getColor(R.color.white))
            AuthState.ACCEPT.code -> setColorToViews(context.getColor(R.color.greenLight))
            AuthState.REJECT.code -> setColorToViews(context.getColor(R.color.redLight))
            AuthState.ERROR.code -> setColorToViews(context.getColor(R.color.yellowLight))
            else -> setColorToViews(context.getColor(R.color.white))
        }
        binding.textDuration.text = getDurationText(item)
        // In IDLE only the play button shows and in SELECT only the check button; any other value
        // hides both.
        binding.buttonPlay.visibility = if (state == SelectionState.IDLE)
            View.VISIBLE else View.GONE
        binding.buttonCheck.visibility = if (state == SelectionState.SELECT)
            View.VISIBLE else View.GONE
        binding.buttonCheck.isSelected = item.isSelected
        binding.root.setOnClickListener { item.onClick(ItemEvent.Click(item)) }
        binding.root.setOnLongClickListener {
            item.onClick(ItemEvent.LongClick(item))
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    private fun setColorToViews(color: Int) {
        binding.textName.setTextColor(color)
        binding.textDuration.setTextColor(color)
        binding.textDate.setTextColor(color)
    }

    private fun getDurationText(item: VoiceFileItem): String {
        return if (item.data.result == null) {
            DateUtils.getDurationFromMills(item.data.duration)
        } else {
            when(item.data.result){
                AuthState.ACCEPT.code -> context.getString(R.string.voice_result_accept)
                AuthState.REJECT.code -> context.getString(R.string.voice_result_reject)
                AuthState.ERROR.code -> context.getString(R.string.voice_result_error)
                else -> context.getString(R.string.voice_result_error)
            }
        }
    }
}
