/*
 * Logs in and walks the drawer menu. For each of the first four rows it checks that choosing the
 * row closes the drawer, puts the row's title in the toolbar, marks only that row as selected, and
 * shows the matching screen inside MainFragment's subcontainer. The rows are compared with five
 * menu titles, so the exit row is listed but never chosen here.
 */
package com.weldalia.speakerid.jobs

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.main.MainFragment
import com.weldalia.speakerid.ui.main.about.AboutFragment
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.Page
import com.weldalia.speakerid.ui.main.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppDriver() {

    @Test
    fun theDrawerMenuMarksTheChoiceTitlesItAndOpensItsScreen() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        waitUntil("the stored login") { text(R.id.text_login) == "anna1" }
        val drawer = shown<DrawerLayout>(R.id.layout_drawer)
        // Looked up again on every call, so each assertion sees the current child views of the
        // list.
        fun rows() = activity.findViewById<RecyclerView>(R.id.recycler)!!.children.toList()
        // single fails unless exactly one MainFragment exists; the screen is whatever child
        // fragment sits in the subcontainer.
        fun screen() = fragments().filterIsInstance<MainFragment>().single()
            .childFragmentManager.findFragmentById(R.id.subcontainer)
        val titles = listOf(R.string.menu_profile, R.string.menu_voice_print, R.string.menu_voice_check,
            R.string.menu_about, R.string.menu_exit).map(::string)
        assertEquals(titles, rows().map { it.findViewById<TextView>(R.id.text_title)!!.text.toString() })

        // One check for each menu position from 0 to 3; the two voice rows share BaseVoiceFragment
        // and differ only by page.
        val screens = listOf<(Fragment?) -> Boolean>(
            { it is ProfileFragment },
            { it is BaseVoiceFragment && it.page == Page.PRINT },
            { it is BaseVoiceFragment && it.page == Page.AUTHENTICATION },
            { it is AboutFragment })
        // Step 0 checks the state right after login without a click, so position 0 must already be
        // shown; the final 0 checks the return to the profile row after the other rows.
        listOf(0, 1, 2, 3, 0).forEachIndexed { step, position ->
            if (step > 0) chooseMenuItem(position)
            assertFalse(drawer.isDrawerVisible(GravityCompat.START))
            assertEquals(titles[position], text(R.id.text_title))
            // The indices of the selected rows must be exactly the chosen one, so the row chosen
            // before must lose its mark.
            assertEquals(listOf(position), rows().indices.filter { rows()[it].isSelected })
            assertTrue(screens[position](screen()))
        }
        // The login in the header survives every change of screen.
        assertEquals("anna1", text(R.id.text_login))
    }
}
