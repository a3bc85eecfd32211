/*
 * Logs a fresh account in, opens the drawer menu's fourth row and checks that tapping the home and
 * the privacy text each starts an ACTION_VIEW intent whose data equals the matching link string.
 */
package com.weldalia.speakerid.jobs

import android.content.Intent
import com.weldalia.speakerid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest : AppDriver() {

    @Test
    fun theHomeAndPrivacyLinksOpenInABrowser() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        // Menu rows count from 0, so 3 is the fourth row.
        chooseMenuItem(3)
        for ((view, link) in listOf(R.id.text_home to R.string.about_home_link, R.id.text_privacy to R.string.about_privacy_link)) {
            click(view)
            val intent = shadowOf(activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(string(link), intent.dataString)
        }
    }
}
