/*
 * Supplies the voice-check behaviour for the shared add page. sendFile uploads a recorded file
 * through the repository's check call, and computeResponse turns the response's result code into a
 * toast text taken from ResourceProvider.
 */
package com.weldalia.speakerid.ui.main.voice_check

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.AuthState
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel
import io.reactivex.rxjava3.core.Single

class CheckPageAddViewModel(
    voiceRepository: VoiceRepository,
    resourceProvider: ResourceProvider
) : BasePageAddViewModel(voiceRepository, resourceProvider) {

    override fun sendFile(path: String) : Single<SendFileResponse> {
        return voiceRepository.sendVoiceCheckFile(path)
    }

    override fun defaultButtonAddText(): String = resourceProvider.getVoiceAddCheckButton()

    override fun computeResponse(response : SendFileResponse) {
        // Only the ACCEPT, REJECT and ERROR codes produce a toast; any other result value is
        // silently ignored, and the finished field is not read here.
        when (response.result) {
            AuthState.ACCEPT.code -> {
                _toast.onNext(resourceProvider.getVoiceCheckSuccess())
            }
            AuthState.REJECT.code -> {
                _toast.onNext(resourceProvider.getVoiceCheckReject())
            }
            AuthState.ERROR.code -> {
                _toast.onNext(resourceProvider.getVoicePrintError())
            }
        }
    }
}
