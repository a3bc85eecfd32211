/*
 * Covers the password tab of the login screen. A good login lands on the profile screen. Empty or
 * wrong fields are reported in a fixed order, by a toast and by the field's selected state. The
 * eye button switches the password's input type back and forth. Every test except the eye test
 * creates its own account before launching.
 */
package com.weldalia.speakerid.jobs

import android.text.InputType
import android.widget.EditText
import com.weldalia.speakerid.App
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.main.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest : AppDriver() {

    @Test
    fun goodCredentialsOpenTheMainScreenWithTheStoredProfile() {
        createAccount("anna1", "secret1")
        launch()
        logIn("anna1", "secret1")
        waitUntil("the login in the toolbar") { text(R.id.text_login) == "anna1" }
        // The profile screen is the first screen after a login.
        assertTrue(fragments().any { it is ProfileFragment })
        // The first name comes from the stored profile and can arrive after the login text, so the
        // test waits for it instead of asserting.
        waitUntil("the stored profile") { text(R.id.text_firstname) == "Anna" }
        // The login screen's view models end with it, and their subscriptions with them.
        waitUntil("the login screen's subscriptions to end") { !App.component.provideLoginRepository().isBlocked.hasObservers() }
    }

    @Test
    fun emptyFieldsAndWrongCredentialsAreReportedOnTheirFields() {
        createAccount("anna1", "secret1")
        launch()
        // With both fields empty only the login is reported; the password is checked only after
        // the login has text.
        click(R.id.button_in)
        assertEquals(string(R.string.auth_error_login_empty), toast())
        assertTrue(shown<EditText>(R.id.edit_login).isSelected)

        type(R.id.edit_login, "anna1")
        // Typing into a reported field clears its selected mark.
        assertFalse(shown<EditText>(R.id.edit_login).isSelected)
        click(R.id.button_in)
        assertEquals(string(R.string.auth_error_reg_password_empty), toast())
        assertTrue(shown<EditText>(R.id.edit_password).isSelected)

        type(R.id.edit_password, "wrong1")
        click(R.id.button_in)
        // Waited for, not asserted, because the wrong-password answer comes back from the server.
        waitUntil("the login error") { toast() == string(R.string.auth_error_login) }
        // A refused pair marks both fields at once.
        assertTrue(shown<EditText>(R.id.edit_login).isSelected)
        assertTrue(shown<EditText>(R.id.edit_password).isSelected)
        assertFalse(onMainScreen())
    }

    @Test
    fun theEyeButtonTogglesThePasswordsVisibility() {
        launch()
        val password = shown<EditText>(R.id.edit_password)
        // Hidden means the text class plus the password variation; one click swaps in the visible
        // variation and a second click restores this value.
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertEquals(hidden, password.inputType)
        click(R.id.button_password_visibility)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        click(R.id.button_password_visibility)
        assertEquals(hidden, password.inputType)
    }
}
