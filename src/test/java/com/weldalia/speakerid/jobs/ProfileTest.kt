/*
 * Logs in with an account that has a middle name and checks that the profile screen shows each
 * stored field. It waits for the email first, then reads the last name, first name, middle name
 * and phone together.
 */
package com.weldalia.speakerid.jobs

import com.weldalia.speakerid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppDriver() {

    @Test
    fun theProfileShowsTheStoredNamesPhoneAndEmail() {
        createAccount("anna1", "secret1", middlename = "Maria")
        launch()
        logIn("anna1", "secret1")
        waitUntil("the stored profile") { text(R.id.text_email) == "anna1@mail.example" }
        assertEquals(listOf("Smith", "Anna", "Maria", "9998887766"),
            listOf(R.id.text_lastname, R.id.text_firstname, R.id.text_middlename, R.id.text_phone).map(::text))
    }
}
