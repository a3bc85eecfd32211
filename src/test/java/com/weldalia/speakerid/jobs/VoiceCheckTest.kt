/*
 * Runs a voice check before and after a voice print exists, then checks the list of checks.
 * Without a print the check is rejected. After a print is sent from menu row 1, a check from row 2
 * is accepted. The list page then shows both checks, the rejected one first, each with its verdict
 * text and colour, and the app's check directory holds two files.
 */
package com.weldalia.speakerid.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.PageAddFragment
import com.weldalia.speakerid.ui.main.base_voice.PageListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceCheckTest : AppDriver() {

    /**
     * Every lookup is scoped to the add page's view; the helper records, stops, expects the send
     * button with the given text, and sends.
     */
    private fun recordAndSend(buttonText: Int = R.string.voice_add_check_button) {
        val add = fragment<PageAddFragment>().requireView()
        click(R.id.button_voice, add)
        waitUntil("the recording to start") { shown<View>(R.id.button_voice, add).isSelected }
        // Half a second of wall time passes between the start and stop clicks.
        Thread.sleep(500)
        click(R.id.button_voice, add)
        waitUntil("the recording to end") { add.findViewById<View>(R.id.button_add)!!.visibility == View.VISIBLE }
        assertEquals(string(buttonText), shown<TextView>(R.id.button_add, add).text)
        click(R.id.button_add, add)
    }

    @Test
    fun aCheckIsRejectedWithoutAVoicePrintAndAcceptedWithOneAndListedByVerdict() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        grantMicrophone()
        chooseMenuItem(2)
        assertEquals(string(R.string.menu_voice_check), text(R.id.text_title))
        recordAndSend()
        waitUntil("the reject") { toast() == string(R.string.voice_check_reject) }

        chooseMenuItem(1)
        recordAndSend(R.string.voice_add_print_button)
        waitUntil("the voice print") { toast() == string(R.string.voice_print_success) }
        chooseMenuItem(2)
        recordAndSend()
        waitUntil("the accept") { toast() == string(R.string.voice_check_success) }

        // Setting the pager item directly switches to the list page, which is index 1.
        fragment<BaseVoiceFragment>().binding.pager.currentItem = 1
        waitUntil("the list page") { fragments().any { it is PageListFragment && it.isResumed } }
        val recycler = shown<RecyclerView>(R.id.recycler, fragment<PageListFragment>().requireView())
        // The rows come from the server, so the test waits until both are bound.
        waitUntil("the server's list") { recycler.childCount == 2 }
        // Each row shows its verdict in the text_duration view.
        val verdicts = (0..1).map { shown<TextView>(R.id.text_duration, recycler.getChildAt(it)) }
        assertEquals(listOf(string(R.string.voice_result_reject), string(R.string.voice_result_accept)),
            verdicts.map { it.text.toString() })
        assertEquals(listOf(R.color.redLight, R.color.greenLight).map { activity.getColor(it) },
            verdicts.map { it.currentTextColor })
        // Both recordings are kept in filesDir/check, the rejected one as well as the accepted
        // one.
        assertEquals(2, File(activity.filesDir, "check").listFiles()!!.size)
    }
}
