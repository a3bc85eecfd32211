package com.weldalia.speakerid.ui.main.base_voice.adapter

/**
 * @Package: com.weldalia.speakerid.ui.main.base_voice.adapter
 * @Description: Событие, возникающее при взаимодействии с элементом
 */

sealed class ItemEvent(val item: VoiceFileItem) {
    /**
     * Both events carry the same item, so a handler can react without looking up the list
     * position.
     */
    class Click(item: VoiceFileItem) : ItemEvent(item)
    class LongClick(item: VoiceFileItem) : ItemEvent(item)
}
