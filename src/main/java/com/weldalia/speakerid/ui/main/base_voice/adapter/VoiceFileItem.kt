/*
 * Wraps a voice file record with play and selection flags and a click callback; copy keeps the
 * same data and callback and changes only the flags.
 */
package com.weldalia.speakerid.ui.main.base_voice.adapter

import com.weldalia.speakerid.model.data.VoiceFileData

/**
 * @Package: com.weldalia.speakerid.ui.main.base_voice.adapter
 * @Description: Элемент списка записей альбома
 */

class VoiceFileItem (
    val data: VoiceFileData,
    var isPlaying: Boolean = false,
    var onClick: (ItemEvent) -> Unit,
    var isSelected: Boolean = false
) {

    fun copy(isPlaying: Boolean = this.isPlaying, isSelected: Boolean = this.isSelected) =
        VoiceFileItem(data, isPlaying, onClick, isSelected)
}
