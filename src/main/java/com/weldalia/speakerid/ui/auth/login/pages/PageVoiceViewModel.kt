/*
 * Drives the voice-check login page. On resume it refreshes the stored access token if one exists,
 * then sends recorded files for a voice check and turns the result into navigation or a toast.
 * Loading state lives in the base class's _isLoading, and observeLoading mirrors it onto
 * loginRepository.isLoading on the main thread. Without a token, or when the refresh fails,
 * setUnavailable hides the recording controls and shows a warning.
 */
package com.weldalia.speakerid.ui.auth.login.pages

import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.AuthState
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PageVoiceViewModel(
    val loginRepository: LoginRepository,
    voiceRepository: VoiceRepository,
    resourceProvider: ResourceProvider
) : BasePageAddViewModel(voiceRepository, resourceProvider) {

    /**
     * Always false; progress from this page reaches loginRepository.isLoading through
     * observeLoading instead.
     */
    override fun isLoading(): Observable<Boolean> = Observable.just(false)

    init {
        observeLoading()
    }

    private fun observeLoading() {
        add(
            _isLoading.observeOn(AndroidSchedulers.mainThread())
                .subscribe { loginRepository.isLoading.onNext(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        // A refresh already in flight is not started again when the page resumes.
        if (_isLoading.value!!) {
            return
        }
        if (loginRepository.hasToken()) {
            _isLoading.onNext(true)
            add(
                loginRepository.updateAccessToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Success and failure both clear isBlocked and _isLoading; only
                            // failure also makes the page unavailable.
                            loginRepository.isBlocked.onNext(false)
                            _isLoading.onNext(false)
                        },
                        {
                            loginRepository.isBlocked.onNext(false)
                            _isLoading.onNext(false)
                            setUnavailable()
                            it.printStackTrace()
                        }
                    )
            )
        } else {
            setUnavailable()
        }
    }

    override fun sendFile(path: String) = voiceRepository.sendVoiceCheckFile(path)
    override fun defaultButtonAddText() = resourceProvider.getLoginButtonText()
    override fun computeResponse(response: SendFileResponse) {
        // Only ACCEPT leaves the page: it clears the blocked and loading flags on loginRepository,
        // then navigates to Main; any code other than the three listed does nothing.
        when (response.result) {
            AuthState.ACCEPT.code -> {
                loginRepository.isBlocked.onNext(false)
                loginRepository.isLoading.onNext(false)
                _navigation.onNext(NavigationDestination.Main())
            }
            AuthState.REJECT.code -> _toast.onNext(resourceProvider.getVoiceCheckReject())
            AuthState.ERROR.code -> _toast.onNext(resourceProvider.getVoicePrintError())
        }
    }

    private fun setUnavailable() {
        _buttonMicVisible.onNext(false)
        _buttonAddVisible.onNext(false)
        _buttonPlayVisible.onNext(false)
        _isWarningTextVisible.onNext(true)
    }
}
