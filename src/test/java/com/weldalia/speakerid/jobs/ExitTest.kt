/*
 * Checks that the exit item ends the session on the server as well as bringing back the login
 * screen. The test reads the access token the app sent with its profile request from the server's
 * recorded requests. It then calls the profile endpoint itself with that token, once before the
 * exit and once after, and expects 200 and then 401.
 */
package com.weldalia.speakerid.jobs

import com.weldalia.speakerid.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExitTest : AppDriver() {

    /**
     * Calls the profile endpoint for anna1 outside the app with the given token and returns only
     * the HTTP status; use closes the response.
     */
    private fun profileCode(token: String) = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "api/user/get/client/profile/?login=anna1").header("access-token", token).build()
    ).execute().use { it.code }

    @Test
    fun exitLogsOutOnTheServerAndReturnsToTheLoginScreen() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        // A zero timeout makes takeRequest return null when no request is waiting, which ends the
        // sequence; first throws if no profile request was recorded.
        val token = generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.path!!.startsWith("/api/user/get/client/profile") }.getHeader("access-token")!!
        assertEquals(200, profileCode(token))

        // Position 4 is the fifth row, the exit item in the title order that MainScreenTest
        // checks.
        chooseMenuItem(4)
        waitUntil("the login screen") { isShown(R.id.button_in) }
        assertFalse(onMainScreen())
        // The same token is refused now, so the exit ended the session on the server and not only
        // in the app.
        assertEquals(401, profileCode(token))
    }
}
