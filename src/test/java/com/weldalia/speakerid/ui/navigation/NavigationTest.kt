/*
 * Drives fragment navigation on the launched activity. After each step it checks which fragment
 * fills R.id.container and how many back stack entries exist.
 */
package com.weldalia.speakerid.ui.navigation

import com.weldalia.speakerid.R
import com.weldalia.speakerid.jobs.AppDriver
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import com.weldalia.speakerid.ui.auth.registration.RegFragment
import com.weldalia.speakerid.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppDriver() {

    @Test
    fun registrationIsPushedOnTheBackStackAndLoginOrMainClearIt() {
        launch()
        val manager = activity.supportFragmentManager
        // Navigates from whichever fragment is current, then idles so the transaction is done
        // before the checks.
        fun go(destination: NavigationDestination) = manager.findFragmentById(R.id.container)!!.navigateTo(destination).also { idle() }
        fun check(screen: Class<*>, entries: Int) {
            assertTrue(screen.isInstance(manager.findFragmentById(R.id.container)))
            assertEquals(entries, manager.backStackEntryCount)
        }
        go(NavigationDestination.Registration())
        check(RegFragment::class.java, 1)
        go(NavigationDestination.Back())
        check(LoginFragment::class.java, 0)
        go(NavigationDestination.Registration())
        // Login reached from registration replaces it and leaves the back stack empty, as Main
        // does below.
        go(NavigationDestination.Login())
        check(LoginFragment::class.java, 0)
        go(NavigationDestination.Registration())
        go(NavigationDestination.Main())
        check(MainFragment::class.java, 0)
        // Back pressed on Main with an empty back stack finishes the activity.
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }
}
