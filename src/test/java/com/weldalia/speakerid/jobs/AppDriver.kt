package com.weldalia.speakerid.jobs

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.weldalia.speakerid.di.modules.AppModule
import com.weldalia.speakerid.stub.VoiceApiStub
import com.weldalia.speakerid.ui.MainActivity
import com.weldalia.speakerid.ui.main.MainFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.sin

/**
 * Drives the app as a user would: the stand-in server, MainActivity from the start, typing,
 * clicks, and waiting for the main looper and the io threads. The job tests extend it.
 */
abstract class AppDriver {
    lateinit var server: VoiceApiStub
    lateinit var activity: MainActivity

    @Before
    fun startServer() {
        server = VoiceApiStub()
        // Set before any launch(), so the app talks to this test's server.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.start())
        // The device: a microphone that gives a tone in real time, a player that knows any file.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // Sleeps as long as size bytes last at 32,000 bytes per second, so a 3,200-byte
                // read takes 100 ms.
                Thread.sleep(size * 1000L / 32000)
                for (i in 0 until size / 2) {
                    // The amplitude is 8000 of 32767, with a period of about 25 samples (about 637
                    // Hz). i restarts at each read, so the phase jumps at buffer edges.
                    val sample = (8000 * sin(i / 4.0)).toInt()
                    // Little-endian, with the low byte first as 16-bit PCM expects.
                    data[offset + 2 * i] = sample.toByte()
                    data[offset + 2 * i + 1] = (sample shr 8).toByte()
                }
                return size
            }
        })
        // Every file reports 500 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    @After
    fun stopServer() = server.shutdown()

    fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    fun grantMicrophone() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /**
     * This runs only tasks already due; it does not advance the looper clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before each check, because results from io threads posted to the main looper run only
     * when idled.
     */
    fun waitUntil(what: String, timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The first view with this id that is on screen now, in root. */
    fun <T : View> shown(id: Int, root: View = activity.window.decorView): T = find(root, id)
        ?: throw AssertionError("No view ${activity.resources.getResourceEntryName(id)} on screen")

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, id: Int): T? {
        // Hidden subtrees are pruned, so a matching view under a hidden parent is never found.
        if (!view.isShown) return null
        if (view.id == id) return view as T
        // The search is depth-first with children in index order; "first" means first in that
        // order.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find<T>(view.getChildAt(i), id)?.let { return it } }
        return null
    }

    fun isShown(id: Int) = find<View>(activity.window.decorView, id) != null

    fun type(id: Int, text: String) {
        // setText skips key events, but text watchers still fire.
        shown<TextView>(id).text = text
        idle()
    }

    /** A tap, then a pause past the 500 ms in which the screens drop repeated taps. */
    fun click(id: Int, root: View = activity.window.decorView) = click(shown<View>(id, root))

    fun click(view: View) {
        view.performClick()
        // 600 ms clears the 500 ms guard with margin. Idling in the loop lets posted work run in
        // the meantime.
        val end = System.currentTimeMillis() + 600
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    fun text(id: Int) = shown<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun string(id: Int): String = activity.getString(id)

    fun fragments(): List<Fragment> {
        // Walks child fragment managers recursively, listing each parent before its children.
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /**
     * Throws NoSuchElementException when no resumed fragment of type F exists.
     */
    inline fun <reified F : Fragment> fragment(): F = fragments().filterIsInstance<F>().first { it.isResumed }

    fun onMainScreen() = fragments().any { it is MainFragment && it.isResumed }

    /** Creates an account on the server, as a registration done earlier would have. */
    fun createAccount(login: String, password: String, middlename: String = "") {
        val body = """{"client":{"firstname":"Anna","middlename":"$middlename","lastname":"Smith"},""" +
            """"user":{"login":"$login","password":"$password","email":"$login@mail.example","phone":"9998887766"}}"""
        val request = Request.Builder().url(server.url() + "api/user/create/client")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // Any status other than 200 fails the test before the app launches.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    fun logIn(login: String, password: String) {
        type(com.weldalia.speakerid.R.id.edit_login, login)
        type(com.weldalia.speakerid.R.id.edit_password, password)
        // click already waits 600 ms; waitUntil then covers the network round trip.
        click(com.weldalia.speakerid.R.id.button_in)
        waitUntil("the main screen") { onMainScreen() }
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    fun settle(drawer: DrawerLayout) = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    /** Opens the drawer with the menu button and taps the menu row at this position. */
    fun chooseMenuItem(position: Int) {
        // The binding is taken before the click, while MainFragment is still the resumed fragment.
        val main = fragment<MainFragment>().binding
        click(com.weldalia.speakerid.R.id.button_menu)
        settle(main.layoutDrawer)
        // This uses performClick rather than click(), so there is no 600 ms pause. getChildAt
        // counts laid-out rows, which match menu positions only while the list is unscrolled.
        main.recycler.getChildAt(position).performClick()
        settle(main.layoutDrawer)
    }
}
