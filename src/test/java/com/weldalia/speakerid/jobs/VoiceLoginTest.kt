/*
 * Covers the voice tab of the login screen. Before any login the tab shows a warning and no record
 * button. After a login and an exit it shows the recorder. A recording is rejected while the
 * account has no voice print, and the login screen stays. Once a print is uploaded straight to the
 * server, a new recording logs in.
 */
package com.weldalia.speakerid.jobs

import android.view.View
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceLoginTest : AppDriver() {

    @Test
    fun afterAnExitTheVoicePageRejectsWithoutAVoicePrintAndLogsInWithOne() {
        createAccount("anna1", "secret1")
        launch()
        click(R.id.tab_voice)
        // With no earlier session the tab offers only the warning.
        assertTrue(isShown(R.id.text_warning))
        assertFalse(isShown(R.id.button_voice))

        click(R.id.tab_login)
        logIn("anna1", "secret1")
        chooseMenuItem(4)
        waitUntil("the login screen") { fragments().any { it is LoginFragment && it.isResumed } }
        click(R.id.tab_voice)
        // Waits for the progress view to go away before checking that the warning is gone.
        waitUntil("the token refresh") { !isShown(R.id.progress) }
        assertFalse(isShown(R.id.text_warning))

        grantMicrophone()
        record()
        click(R.id.button_play)
        // Playback marks the play button as selected.
        assertTrue(shown<View>(R.id.button_play).isSelected)
        click(R.id.button_add)
        waitUntil("the reject") { toast() == string(R.string.voice_check_reject) }
        assertFalse(onMainScreen())

        // The print is uploaded outside the app with a session of its own; the next recording is
        // then accepted.
        enroll("anna1", "secret1")
        record()
        click(R.id.button_add)
        waitUntil("the main screen") { onMainScreen() }
    }

    /**
     * Starts and stops a recording on the voice tab and waits until the send button shows.
     */
    private fun record() {
        click(R.id.button_voice)
        assertTrue(shown<View>(R.id.button_voice).isSelected)
        click(R.id.button_voice)
        waitUntil("the recording") { isShown(R.id.button_add) }
    }

    /** A voice print sent earlier from another session; the stand-in finishes any RIFF/WAVE file. */
    private fun enroll(login: String, password: String) {
        // Logs in over plain HTTP, posts a multipart form with a part named file to the enroll
        // endpoint using the returned token, and requires a 200 answer.
        val http = OkHttpClient()
        val session = http.newCall(Request.Builder().url(server.url() + "api/login/in?login=$login&password=$password").build())
            .execute().use { it.body!!.string() }
        // Takes the first access_token string field from the JSON text; find returns null, and !!
        // throws, when the answer has none.
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(session)!!.groupValues[1]
        val wav = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "print.wav", "RIFF\u0000\u0000\u0000\u0000WAVE".toByteArray().toRequestBody()).build()
        http.newCall(Request.Builder().url(server.url() + "api/enroll/upload").header("access-token", token).post(wav).build())
            .execute().use { assertEquals(200, it.code) }
    }
}
