package com.weldalia.speakerid

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldalia.speakerid.di.modules.AppModule
import com.weldalia.speakerid.stub.VoiceApiStub
import com.weldalia.speakerid.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test: starts the stand-in server, then the app in Robolectric, and prints what the login
 * screen shows. Run it with `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val server = VoiceApiStub()
        // The base URL is set before the activity is built so that the app starts against the stub
        // server.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.start())
        println("Stand-in server: ${server.url()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-looper work so that screens added after setup are on screen before
        // printing.
        ShadowLooper.idleMainLooper()
        println("Login screen:")
        printTexts(activity.window.decorView)
        server.shutdown()
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView) println("  ${view.javaClass.simpleName}: '${view.text}' hint='${view.hint ?: ""}'")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
