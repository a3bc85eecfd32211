/*
 * Drives the registration form, opened from the login screen's register button. One test fills a
 * good form with the phone as login and expects the main screen with the new profile. Another
 * breaks one rule at a time in screen order, then checks the server's answers for an empty phone
 * and a taken login. The others check the two eye buttons, the policy link and the cancel button.
 * The rejected helper presses register and waits for a given message and field mark.
 */
package com.weldalia.speakerid.jobs

import android.content.Intent
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.widget.CheckBox
import android.widget.EditText
import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import com.weldalia.speakerid.ui.auth.registration.RegFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppDriver() {

    @Test
    fun aGoodFormWithThePhoneAsLoginOpensTheMainScreenWithTheNewProfile() {
        launch()
        click(R.id.button_reg)
        type(R.id.edit_lastname, "Smith")
        // The spaces around the name must be gone by the time the profile shows "Anna".
        type(R.id.edit_firstname, " Anna ")
        type(R.id.edit_email, "anna@mail.example")
        type(R.id.edit_phone, "9995551100")
        // Checking use-phone copies the phone into the login field and disables that field; later
        // phone edits are copied too.
        click(R.id.check_use_phone)
        assertEquals("9995551100", text(R.id.edit_login))
        assertFalse(shown<EditText>(R.id.edit_login).isEnabled)
        type(R.id.edit_phone, "9995551122")
        assertEquals("9995551122", text(R.id.edit_login))
        type(R.id.edit_password, "secret1")
        type(R.id.edit_repassword, "secret1")
        click(R.id.button_reg)
        waitUntil("the main screen") { onMainScreen() }
        waitUntil("the new profile") { text(R.id.text_login) == "9995551122" && text(R.id.text_firstname) == "Anna" }
        assertEquals("Smith", text(R.id.text_lastname))
        assertEquals("anna@mail.example", text(R.id.text_email))
    }

    @Test
    fun fieldRulesGoInScreenOrderThenTheServersErrorsMapToTheirFields() {
        createAccount("anna1", "secret1")
        launch()
        click(R.id.button_reg)
        type(R.id.edit_lastname, "Sm1th")
        // Each rejected call presses register again; only the first broken rule is reported, so
        // fixing one field moves the message on to the next.
        rejected(R.id.edit_lastname, R.string.auth_error_reg_lastname_symbol)
        type(R.id.edit_lastname, "Smith")
        // An empty first name is reported only once the last name passes.
        rejected(R.id.edit_firstname, R.string.auth_error_reg_firstname)
        type(R.id.edit_firstname, "Ann4")
        rejected(R.id.edit_firstname, R.string.auth_error_reg_firstname_symbol)
        type(R.id.edit_firstname, "Bob")
        type(R.id.edit_middlename, "M.")
        rejected(R.id.edit_middlename, R.string.auth_error_reg_middlename_symbol)
        // The middle name may be left empty; the next report is about the email.
        type(R.id.edit_middlename, "")
        rejected(R.id.edit_email, R.string.auth_error_reg_email)
        type(R.id.edit_email, "bob@mail")
        rejected(R.id.edit_email, R.string.auth_error_reg_email_symbol)
        type(R.id.edit_email, "bob@mail.example")
        // The login is still empty here and is reported with the length message.
        rejected(R.id.edit_login, R.string.auth_error_login_length)
        type(R.id.edit_login, "bob_1")
        // An underscore is refused in a login, while letters and digits such as bob1 pass.
        rejected(R.id.edit_login, R.string.auth_error_login_symbol)
        type(R.id.edit_login, "bob1")
        // Four characters are refused for the password and five are accepted.
        type(R.id.edit_password, "1234")
        rejected(R.id.edit_password, R.string.auth_error_reg_password)
        type(R.id.edit_password, "12345")
        type(R.id.edit_repassword, "1234")
        rejected(R.id.edit_repassword, R.string.auth_error_reg_repassword)
        type(R.id.edit_repassword, "12345")
        // The box starts checked, so this click unchecks it; the policy message marks the login
        // field, and the next click checks the box again.
        click(R.id.check_confirm_policy)
        rejected(R.id.edit_login, R.string.auth_error_confirm_policy)
        click(R.id.check_confirm_policy)
        // The phone is left to the server: an empty one comes back as "user.phone should not be empty".
        rejected(R.id.edit_phone, R.string.auth_error_reg_phone_symbol)
        type(R.id.edit_phone, "9995551122")
        // anna1 was created before the launch, so the server answers with the taken-login message.
        type(R.id.edit_login, "anna1")
        rejected(R.id.edit_login, R.string.auth_error_login_twins)
        // The form stays open and resumed after every refusal.
        assertTrue(fragments().any { it is RegFragment && it.isResumed })
    }

    @Test
    fun theEyeButtonsToggleEachPasswordOnItsOwn() {
        launch()
        click(R.id.button_reg)
        // After a click the expected type is the password variation alone, without the text class,
        // unlike the login screen's eye button.
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        click(R.id.button_password_visibility)
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, shown<EditText>(R.id.edit_password).inputType)
        assertEquals(hidden, shown<EditText>(R.id.edit_repassword).inputType)
        // Toggling the second field and then the first leaves each in the state opposite to the
        // other, so neither button changes the other field.
        click(R.id.button_repassword_visibility)
        click(R.id.button_password_visibility)
        assertEquals(hidden, shown<EditText>(R.id.edit_password).inputType)
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, shown<EditText>(R.id.edit_repassword).inputType)
    }

    @Test
    fun thePolicyLinkOpensTheBrowserAndCancelGoesBackToTheLoginScreen() {
        launch()
        click(R.id.button_reg)
        val policy = shown<CheckBox>(R.id.check_confirm_policy)
        assertTrue(policy.isChecked)
        val text = policy.text as Spanned
        // single requires exactly one clickable span and one underline; they must cover the same
        // range, and that range's text must be the policy click string.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        val underline = text.getSpans(0, text.length, UnderlineSpan::class.java).single()
        assertEquals(string(R.string.auth_policy_click), text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        assertEquals(text.getSpanStart(link) to text.getSpanEnd(link), text.getSpanStart(underline) to text.getSpanEnd(underline))
        // Calls the span's handler directly instead of tapping the checkbox, then idles before
        // reading the started activity.
        link.onClick(policy)
        idle()
        // Robolectric records started activities on the application shadow; nextStartedActivity
        // takes the oldest one not yet taken.
        val browser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(string(R.string.about_privacy_link), browser.dataString)

        // Cancel must remove RegFragment, not just cover it with the login screen.
        click(R.id.button_cancel)
        assertTrue(fragments().any { it is LoginFragment && it.isResumed })
        assertFalse(fragments().any { it is RegFragment })
    }

    /**
     * Presses register, waits until the toast equals the message, and checks that the field is
     * marked; the message text also serves as the wait's description.
     */
    private fun rejected(field: Int, message: Int) {
        click(R.id.button_reg)
        waitUntil(string(message)) { toast() == string(message) }
        assertTrue(shown<EditText>(field).isSelected)
    }
}
