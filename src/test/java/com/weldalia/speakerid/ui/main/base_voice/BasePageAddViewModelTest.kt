/*
 * Tests BasePageAddViewModel through a subclass that starts with a recorded file and whose upload
 * answers with a fixed Single. It covers failed uploads, where the timeout and other failures get
 * different toasts and the mic comes back. It also covers a microphone whose reads fail ending the
 * recording, and the two messages for a refused permission. The main looper is pumped in short
 * steps until the awaited event arrives.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.media.AudioRecord
import android.os.Looper
import com.weldalia.speakerid.App
import com.weldalia.speakerid.R
import com.weldalia.speakerid.model.data.SendFileResponse
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class BasePageAddViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A page with a recording already made, whose upload answers with reply. */
    private class RecordedPage(reply: Single<SendFileResponse>) : BasePageAddViewModel(
        App.component.provideVoiceRepository(), App.component.provideResourceProvider()
    ) {
        private val upload = reply
        // Pushes a file name into the protected subject so that onAddClick has a recording to
        // send.
        init { _recordedFile.onNext("recorded.wav") }
        // Ignores the path and returns the fixed reply.
        override fun sendFile(path: String) = upload
        override fun computeResponse(response: SendFileResponse) {}
        override fun defaultButtonAddText() = "send"
    }

    /** Runs the main looper until done, for two seconds at most. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Subscribes before acting so that no toast is missed; it waits only until the first toast
     * arrives.
     */
    private fun toastsOf(page: BasePageAddViewModel, action: () -> Unit): List<String> {
        val toasts = mutableListOf<String>()
        page.toast.subscribe { toasts += it }
        action()
        idleUntil { toasts.isNotEmpty() }
        return toasts
    }

    @Test
    fun aFailedUploadGivesTheTimeoutOrTheGeneralErrorAndTheMicBack() {
        // SocketTimeoutException extends IOException yet expects its own message, so the view
        // model tells the subtype apart from the general case.
        for ((error, message) in listOf(
            SocketTimeoutException() to R.string.voice_timeout_error,
            IOException() to R.string.voice_print_error
        )) {
            val page = RecordedPage(Single.error(error))
            val micVisible = page.buttonMicVisible.test()
            assertEquals(listOf(context.getString(message)), toastsOf(page) { page.onAddClick() })
            // The last value of buttonMicVisible is true, so the mic button is back after the
            // failure.
            assertEquals(true, micVisible.values().last())
        }
    }

    @Test
    fun aMicrophoneThatFailsEndsTheRecording() {
        // Every read from the shadowed AudioRecord returns ERROR_INVALID_OPERATION.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean) =
                AudioRecord.ERROR_INVALID_OPERATION
        })
        // The upload never answers, since only recording is tested here.
        val page = RecordedPage(Single.never())
        val recording = page.isRecording.test()
        page.onPermissionGranted()
        idleUntil { recording.values().size > 2 }
        // false at first, true when recording starts, false when the failed read ends it.
        assertEquals(listOf(false, true, false), recording.values())
    }

    @Test
    fun aRefusedMicrophoneGivesTheMessageForWhetherARationaleCanBeShown() {
        val page = RecordedPage(Single.never())
        assertEquals(listOf(context.getString(R.string.voice_error_permission_need)),
            toastsOf(page) { page.getPermissionCallback(false).onActivityResult(false) })
        assertEquals(listOf(context.getString(R.string.voice_error_permission)),
            toastsOf(page) { page.getPermissionCallback(true).onActivityResult(false) })
    }
}
