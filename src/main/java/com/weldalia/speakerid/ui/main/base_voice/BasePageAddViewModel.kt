/*
 * Runs a screen that records a voice sample, plays it back and uploads it, with subclasses
 * supplying the upload call, the handling of its response and the add button label. UI state lives
 * in seeded BehaviorSubjects, exposed as observables delivered on the Android main thread, while
 * the permission check and granted events are one-shot PublishSubject signals. The expected order
 * is onVoiceClick, a permission check by the view, then onPermissionGranted, which records until
 * voiceRepository.stopRecord ends it. After that come optional onPlayClick calls and then
 * onAddClick to send the recorded path. onPause and the MediaPlayer completion callback reset
 * playback state.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.media.MediaPlayer
import androidx.activity.result.ActivityResultCallback
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.SocketTimeoutException

abstract class BasePageAddViewModel(
    val voiceRepository: VoiceRepository,
    val resourceProvider: ResourceProvider
) : BaseViewModel(), MediaPlayer.OnCompletionListener {
    /**
     * Every state subject is seeded when it is created, which lets the click handlers read value!!
     * without a null check.
     */
    protected val _buttonMicVisible = BehaviorSubject.create<Boolean>().apply { onNext(true) }
    protected val _buttonPlayVisible = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    protected val _buttonAddVisible = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    protected val _isRecording = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    protected val _isPlaying = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    protected val _recordedFile = BehaviorSubject.create<String>().apply { onNext("") }
    protected open val _isLoading = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    /**
     * defaultButtonAddText runs while this base class is still being constructed, so an override
     * can only use state that exists before subclass initializers run.
     */
    protected val _buttonAddText = BehaviorSubject.create<String>()
        .apply { onNext(defaultButtonAddText()) }
    protected val _isWarningTextVisible = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    protected val _warningText = BehaviorSubject.create<String>()
        .apply { onNext(resourceProvider.getVoiceWarningText()) }

    /**
     * These subjects keep no last value, so a signal emitted while nothing is subscribed is lost.
     */
    private val _checkVoicePermission = PublishSubject.create<Unit>()
    private val _permissionGranted = PublishSubject.create<Unit>()

    /**
     * Each read of a getter builds a new observeOn chain over the same subject.
     */
    val checkVoicePermission: Observable<Unit>
        get() = _checkVoicePermission.observeOn(AndroidSchedulers.mainThread())

    val permissionGranted: Observable<Unit>
        get() = _permissionGranted.observeOn(AndroidSchedulers.mainThread())

    val buttonMicVisible: Observable<Boolean>
        get() = _buttonMicVisible.observeOn(AndroidSchedulers.mainThread())

    val buttonPlayVisible: Observable<Boolean>
        get() = _buttonPlayVisible.observeOn(AndroidSchedulers.mainThread())

    val buttonAddVisible: Observable<Boolean>
        get() = _buttonAddVisible.observeOn(AndroidSchedulers.mainThread())

    val isRecording: Observable<Boolean>
        get() = _isRecording.observeOn(AndroidSchedulers.mainThread())

    val isPlaying: Observable<Boolean>
        get() = _isPlaying.observeOn(AndroidSchedulers.mainThread())

    val recordedFile: Observable<String>
        get() = _recordedFile.observeOn(AndroidSchedulers.mainThread())

    val buttonAddText: Observable<String>
        get() = _buttonAddText.observeOn(AndroidSchedulers.mainThread())

    open fun isLoading(): Observable<Boolean> {
        return _isLoading.observeOn(AndroidSchedulers.mainThread())
    }

    val isWarningTextVisible: Observable<Boolean>
        get() = _isWarningTextVisible.observeOn(AndroidSchedulers.mainThread())

    val warningText: Observable<String>
        get() = _warningText.observeOn(AndroidSchedulers.mainThread())

    fun getPermissionCallback(shouldShowRequestPermissionRationale: Boolean): ActivityResultCallback<Boolean> {
        return ActivityResultCallback { isGranted ->
            if (isGranted == true) {
                onPermissionGranted()
            } else {
                // A denial with no rationale to show gets the need-permission message, and any
                // other denial gets the plain permission error.
                if (!shouldShowRequestPermissionRationale) {
                    _toast.onNext(resourceProvider.getVoicePermissionNeedError())
                } else {
                    _toast.onNext(resourceProvider.getVoicePermissionError())
                }
            }
        }
    }

    fun onVoiceClick() {
        // Taps are ignored while an upload is in progress.
        if (_isLoading.value!!) {
            return
        }
        if (_isRecording.value!!) {
            voiceRepository.stopRecord()
        } else {
            // Recording does not start here; the view must check the permission and then call
            // onPermissionGranted.
            startRecord()
        }
    }

    fun onPlayClick() {
        if (_isLoading.value!!) {
            return
        }
        // Only the flags change here. Starting from not playing, the mic is hidden and playing
        // becomes true, and a second tap restores both.
        if (_isPlaying.value!!) {
            _buttonMicVisible.onNext(true)
        } else {
            _buttonMicVisible.onNext(false)
        }
        _isPlaying.onNext(!_isPlaying.value!!)
    }

    fun onAddClick() {
        // Playback is stopped before the loading check, so a tap during an upload still ends
        // playback.
        if (_isPlaying.value!!) {
            _isPlaying.onNext(false)
        }

        if (_isLoading.value!!) {
            return
        }

        _isLoading.onNext(true)

        val path = _recordedFile.value!!
        if (path.isBlank()) {
            return
        }

        val disposable = sendFile(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _isLoading.onNext(false)
                // After a successful send, the screen returns to the mic-only state before the
                // subclass handles the response.
                _buttonMicVisible.onNext(true)
                _buttonAddVisible.onNext(false)
                _buttonPlayVisible.onNext(false)
                computeResponse(response)
            }, {
                // On failure the play and add buttons keep their state, so the same recording can
                // be sent again. A socket timeout gets its own message.
                _buttonMicVisible.onNext(true)
                _isLoading.onNext(false)
                if (it is SocketTimeoutException) {
                    _toast.onNext(resourceProvider.getVoiceTimeoutError())
                } else {
                    _toast.onNext(resourceProvider.getVoicePrintError())
                }
                it.printStackTrace()
            })

        add(disposable)
    }

    abstract fun sendFile(path: String): Single<SendFileResponse>

    abstract fun computeResponse(response: SendFileResponse)

    private fun startRecord() {
        _checkVoicePermission.onNext(Unit)
    }

    fun onPermissionGranted() {
        _isRecording.onNext(true)
        _buttonPlayVisible.onNext(false)
        _buttonAddVisible.onNext(false)

        // The repository block is set before recording and cleared on both success and error.
        voiceRepository.setBlock(true)
        // With no observeOn, the result callbacks run on the io scheduler, but the state still
        // reaches the view on the main thread through the exposed getters.
        val disposable = voiceRepository.startRecord()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The Single emits the recorded file path, which onAddClick later sends.
                _recordedFile.onNext(it)
                _isRecording.onNext(false)
                _buttonPlayVisible.onNext(true)
                _buttonAddVisible.onNext(true)
                voiceRepository.setBlock(false)
            }, {
                _isRecording.onNext(false)
                voiceRepository.setBlock(false)
                it.printStackTrace()
            })

        add(disposable)
    }

    /**
     * As the MediaPlayer completion listener, this undoes what onPlayClick did when playback
     * started.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        _isPlaying.onNext(false)
        _buttonMicVisible.onNext(true)
    }

    abstract fun defaultButtonAddText(): String

    fun onPause() {
        // Recording and playback both stop on pause. The mic is shown again only if a recording
        // exists, since playback may have hidden it.
        voiceRepository.stopRecord()
        _isRecording.onNext(false)
        if (_isPlaying.value!!) {
            _isPlaying.onNext(false)
        }

        if (!_recordedFile.value.isNullOrBlank()) {
            _buttonMicVisible.onNext(true)
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun onResume() {

    }
}
