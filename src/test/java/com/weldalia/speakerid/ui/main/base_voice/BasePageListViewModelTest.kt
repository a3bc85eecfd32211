/*
 * Tests the list page's selection, playback and delete flow through a subclass whose server list
 * is an in-memory mutable list. The subclass's removal call edits that list. Each test calls
 * onResume and waits in loaded() for the first list. It then sends item events and button clicks
 * and reads the result from the last list that items emitted. Calls whose effect goes through the
 * main Looper are followed by idling it.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.os.Looper
import com.weldalia.speakerid.App
import com.weldalia.speakerid.model.data.VoiceFileData
import com.weldalia.speakerid.ui.main.base_voice.adapter.ItemEvent
import com.weldalia.speakerid.ui.main.base_voice.adapter.VoiceFileItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the main Looper that shadowOf idles in these tests.
 */
@RunWith(RobolectricTestRunner::class)
class BasePageListViewModelTest {

    /** A list page over two files on the server; removal takes them off that list. */
    private class TwoFiles : BasePageListViewModel(
        App.component.provideVoiceRepository(), App.component.provideResourceProvider()
    ) {
        /**
         * getFileList reads this list again on each subscription, because fromCallable defers the
         * work. A reload after removal therefore sees the shorter list.
         */
        val onServer = mutableListOf("a", "b")
        override fun getDurationText() = "Duration"
        override fun getFileList() = Single.fromCallable {
            // Items follow onServer order, so the first item is "a" and the second is "b".
            onServer.map { VoiceFileData(it, "print/$it.wav", "print", 1000, 0, "", null) }
        }
        /**
         * This runs only when the Completable is subscribed. It removes every listed id from
         * onServer.
         */
        override fun removeFilesWithIds(ids: List<String>) = Completable.fromAction { onServer -= ids }
        override fun getFilePathFromData(data: VoiceFileData) = "/files/${data.uid}.wav"
    }

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh page and a fresh server
     * list.
     */
    private val page = TwoFiles()
    /**
     * These recorders subscribe before any action, so no emission is lost.
     */
    private val items = page.items.test()
    private val dialogs = page.showDeleteDialog.test()

    /**
     * Polls up to 100 times, sleeping 20 ms between tries, so it waits about two seconds. It stops
     * once the page is IDLE and at least one list has arrived.
     */
    private fun loaded(): List<VoiceFileItem> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.state == SelectionState.IDLE && items.values().isNotEmpty()) return items.values().last()
            Thread.sleep(20)
        }
        return items.values().last()
    }

    /**
     * Gives the selection flags of the latest list, in item order.
     */
    private fun selected() = items.values().last().map { it.isSelected }

    @Test
    fun aLongClickSelectsAndThenClicksToggleSelectionInsteadOfPlaying() {
        page.onResume()
        val (first, second) = loaded()
        // A long click enters SELECT and selects the clicked item.
        page.onItemEvent(ItemEvent.LongClick(first))
        assertEquals(SelectionState.SELECT, page.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), selected())

        // Takes the item from the latest list, since earlier lists hold older flags.
        page.onItemEvent(ItemEvent.Click(items.values().last()[1]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), selected())
        assertEquals(false, items.values().last().any { it.isPlaying })

        // With every item selected, select-all clears them all. A second call selects them all
        // again.
        page.onSelectAllClick()
        assertEquals(listOf(false, false), selected())
        page.onSelectAllClick()
        assertEquals(listOf(true, true), selected())
        page.onSelectionStateClick()
        assertEquals(SelectionState.IDLE, page.state)
        assertEquals(listOf(false, false), selected())

        // In IDLE a click plays the item. Clicking another item moves playback to it.
        page.onItemEvent(ItemEvent.Click(second))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), items.values().last().map { it.isPlaying })
        page.onItemEvent(ItemEvent.Click(items.values().last()[0]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), items.values().last().map { it.isPlaying })
    }

    @Test
    fun deleteAsksOnlyWithASelectionAndRemovesOnlyTheSelectedFiles() {
        page.onResume()
        loaded()
        // With nothing selected, delete only enters SELECT and shows no dialog.
        page.onDeleteClick()
        assertEquals(SelectionState.SELECT, page.state)
        assertEquals(0, dialogs.values().size)

        page.onItemEvent(ItemEvent.Click(items.values().last()[1]))
        shadowOf(Looper.getMainLooper()).idle()
        page.onDeleteClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs.values().size)
        // Accepting removes only "b". The reload in loaded() then shows just "a", and the page is
        // back in IDLE.
        page.onDeleteAccept()
        assertEquals(listOf("a"), page.onServer)
        assertEquals(listOf("a"), loaded().map { it.data.uid })
        assertEquals(SelectionState.IDLE, page.state)
    }
}
