/*
 * Supplies the voice-print behaviour for the shared add page. sendFile posts the recording through
 * the repository's print call, and computeResponse reports the outcome as a toast.
 */
package com.weldalia.speakerid.ui.main.voice_print

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.FinishState
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel
import io.reactivex.rxjava3.core.Single

class PrintPageAddViewModel(
    voiceRepository: VoiceRepository,
    resourceProvider: ResourceProvider
) : BasePageAddViewModel(voiceRepository, resourceProvider) {

    override fun sendFile(path: String) : Single<SendFileResponse> {
        return voiceRepository.sendVoicePrintFile(path)
    }

    override fun defaultButtonAddText(): String = resourceProvider.getVoiceAddPrintButton()

    override fun computeResponse(response : SendFileResponse) {
       // Success here is read from the finished field rather than from result. Only
       // FinishState.DONE counts as success, and every other code, including unknown ones, shows
       // the error text.
       when(response.finished) {
           FinishState.DONE.code -> {
               _toast.onNext(resourceProvider.getVoicePrintSuccess())
           }
           else -> {
               _toast.onNext(resourceProvider.getVoicePrintError())
           }
       }
    }
}
