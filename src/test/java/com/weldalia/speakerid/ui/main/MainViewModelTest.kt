/*
 * Checks two menu behaviours after the login in @Before. Choosing the row that is already selected
 * keeps the same fragment instance, for the profile row and for the about row. The exit reaches
 * the login screen even when the server is down.
 */
package com.weldalia.speakerid.ui.main

import com.weldalia.speakerid.R
import com.weldalia.speakerid.jobs.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : AppDriver() {

    @Before
    fun logInFirst() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
    }

    @Test
    fun choosingTheSelectedItemAgainChangesNothing() {
        fun screen() = fragments().filterIsInstance<MainFragment>().single()
            .childFragmentManager.findFragmentById(R.id.subcontainer)
        // Position 0 is already selected after login and is chosen only once; position 3 is chosen
        // first to select it.
        for (position in listOf(0, 3)) {
            if (position != 0) chooseMenuItem(position)
            val before = screen()
            chooseMenuItem(position)
            // assertSame requires the very same instance, not an equal one.
            assertSame(before, screen())
        }
        assertEquals(string(R.string.menu_about), text(R.id.text_title))
    }

    @Test
    fun exitReturnsToLoginEvenWhenTheServerCallFails() {
        // With the server shut down, the exit's server call cannot succeed; the login button must
        // still appear.
        server.shutdown()
        chooseMenuItem(4)
        waitUntil("the login screen") { isShown(R.id.button_in) }
    }
}
