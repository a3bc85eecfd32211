/*
 * Enrolls one recording and follows it through the list page. The row shows a .wav name and a
 * duration. The copy saved on disk has a WAV header consistent with its length. Showing the list
 * again downloads nothing new. A click on the row plays the recording. Deleting it through
 * selection mode and a confirm dialog empties the list and removes the file.
 */
package com.weldalia.speakerid.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.PageAddFragment
import com.weldalia.speakerid.ui.main.base_voice.PageListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VoicePrintTest : AppDriver() {

    /** Records on the Add page, plays it back and sends it; the tabs are blocked while recording. */
    private fun recordPlayAndSend(buttonText: Int) {
        // The add page's view and the parent's binding are read once; the pager's user input must
        // be off while recording and on again afterwards.
        val add = fragment<PageAddFragment>().requireView()
        val voice = fragment<BaseVoiceFragment>().binding
        click(R.id.button_voice, add)
        waitUntil("the recording to start") { shown<View>(R.id.button_voice, add).isSelected }
        assertFalse(voice.pager.isUserInputEnabled)
        // 700 ms of wall time pass between the start and stop clicks.
        Thread.sleep(700)
        click(R.id.button_voice, add)
        waitUntil("the recording to end") { add.findViewById<View>(R.id.button_add)!!.visibility == View.VISIBLE }
        assertTrue(voice.pager.isUserInputEnabled)
        assertEquals(string(buttonText), shown<TextView>(R.id.button_add, add).text)
        click(R.id.button_play, add)
        assertTrue(shown<View>(R.id.button_play, add).isSelected)
        click(R.id.button_play, add)
        assertFalse(shown<View>(R.id.button_play, add).isSelected)
        click(R.id.button_add, add)
    }

    @Test
    fun aRecordingIsEnrolledListedPlayedAndDeleted() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        grantMicrophone()
        chooseMenuItem(1)
        assertEquals(string(R.string.menu_voice_print), text(R.id.text_title))
        recordPlayAndSend(R.string.voice_add_print_button)
        waitUntil("the enroll answer") { toast() == string(R.string.voice_print_success) }

        fragment<BaseVoiceFragment>().binding.pager.currentItem = 1
        waitUntil("the list page") { fragments().any { it is PageListFragment && it.isResumed } }
        val list = fragment<PageListFragment>().requireView()
        val recycler = shown<RecyclerView>(R.id.recycler, list)
        waitUntil("the server's list") { recycler.childCount == 1 }
        val row = recycler.getChildAt(0)
        // The name must end in .wav.
        assertTrue(shown<TextView>(R.id.text_name, row).text.endsWith(".wav"))
        // Two digits, a colon, two digits, a colon and three digits, for example 01:02:345.
        assertTrue(shown<TextView>(R.id.text_duration, row).text.matches(Regex("\\d\\d:\\d\\d:\\d{3}")))
        // single requires exactly one file in filesDir/print.
        val saved = File(activity.filesDir, "print").listFiles()!!.single()
        // Canonical 44-byte WAV header, read little-endian: the RIFF size at offset 4 is the file
        // length minus 8, and the data size at offset 40 is the length minus 44, so a 1044-byte
        // file gives 1036 and 1000.
        val header = ByteBuffer.wrap(saved.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(saved.readBytes(), 0, 4))
        assertEquals(saved.length() - 8, header.getInt(4).toLong())
        assertEquals(saved.length() - 44, header.getInt(40).toLong())
        // Listing again downloads no file that is already on disk.
        val requests = server.server.requestCount
        // Going to page 0 and back to 1 makes the list ask the server again; the wait needs both a
        // new request and a hidden progress view.
        fragment<BaseVoiceFragment>().binding.pager.currentItem = 0
        idle()
        fragment<BaseVoiceFragment>().binding.pager.currentItem = 1
        waitUntil("the list again") { server.server.requestCount > requests && list.findViewById<View>(R.id.progress)!!.visibility != View.VISIBLE }
        // Drains every request recorded so far; exactly one get/bin download means the second
        // listing reused the saved file.
        assertEquals(1, generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }
            .count { it.path!!.contains("get/bin") })

        // The first click starts playback and the second stops it; the row is read again from the
        // recycler after each click.
        click(row)
        assertTrue(shown<View>(R.id.button_play, recycler.getChildAt(0)).isSelected)
        click(recycler.getChildAt(0))
        assertFalse(shown<View>(R.id.button_play, recycler.getChildAt(0)).isSelected)

        // Selection mode plus select all must mark the row's check before the delete.
        click(R.id.button_selection_state, list)
        click(R.id.button_select_all, list)
        assertTrue(shown<View>(R.id.button_check, recycler.getChildAt(0)).isSelected)
        click(R.id.button_delete, list)
        // Robolectric's latest dialog is the delete confirmation; its positive button confirms.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the emptied list") { recycler.childCount == 0 }
        // The delete also removes the copy saved on disk.
        assertFalse(saved.exists())
    }
}
