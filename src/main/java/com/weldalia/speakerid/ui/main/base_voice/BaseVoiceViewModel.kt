/*
 * Holds the voice repository and exposes its isBlock() stream, obtained once at construction.
 */
package com.weldalia.speakerid.ui.main.base_voice

import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable

class BaseVoiceViewModel(
    val voiceRepository: VoiceRepository
) : BaseViewModel() {

    val isBlock: Observable<Boolean> = voiceRepository.isBlock()

}
