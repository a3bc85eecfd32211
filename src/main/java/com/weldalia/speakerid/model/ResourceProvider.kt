/*
 * Resolves fixed string resources into text through the injected Context, so callers get messages,
 * titles and link text without holding a Context themselves. Each public method wraps one resource
 * id and passes it to the private getString helper, which is the only place that touches the
 * Context. The methods fall into three groups: login and registration messages, menu titles and
 * about-screen links, and voice recording and check messages. Because of @Singleton, the injector
 * shares one instance.
 */
package com.weldalia.speakerid.model

import android.content.Context
import com.weldalia.speakerid.R
import com.weldalia.speakerid.di.AppContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(@AppContext private val context: Context) {

    /**
     * Context.getString throws Resources.NotFoundException for an id with no string resource, and
     * every wrapper below passes that on; text is resolved on each call, never cached here.
     */
    private fun getString(id: Int): String = context.getString(id)

    fun getRegPolicy(): String = getString(R.string.auth_policy)

    fun getRegPolicyClick(): String = getString(R.string.auth_policy_click)

    fun getLoginError(): String = getString(R.string.auth_error_login)

    fun getRegLoginEmptyError(): String = getString(R.string.auth_error_login_empty)

    fun getRegLoginLengthError(): String = getString(R.string.auth_error_login_length)

    fun getRegLoginSymbolError(): String = getString(R.string.auth_error_login_symbol)

    fun getRegTwinError(): String = getString(R.string.auth_error_login_twins)

    fun getRegLastnameSymbolError(): String = getString(R.string.auth_error_reg_lastname_symbol)

    fun getRegFirstnameSymbolError(): String = getString(R.string.auth_error_reg_firstname_symbol)

    fun getRegMiddlenameSymbolError(): String = getString(R.string.auth_error_reg_middlename_symbol)

    /**
     * The method name and the resource key differ here (first-name key behind a general name), so
     * renaming either side means checking this pairing by hand.
     */
    fun getRegNameError(): String = getString(R.string.auth_error_reg_firstname)

    fun getRegEmailSymbolError(): String = getString(R.string.auth_error_reg_email_symbol)

    fun getRegEmailError(): String = getString(R.string.auth_error_reg_email)

    fun getRegPhoneError(): String = getString(R.string.auth_error_reg_phone)

    fun getRegPhoneSymbolError(): String = getString(R.string.auth_error_reg_phone_symbol)

    fun getRegPasswordError(): String = getString(R.string.auth_error_reg_password)

    fun getRegPasswordEmptyError(): String = getString(R.string.auth_error_reg_password_empty)

    fun getRegRePasswordError(): String = getString(R.string.auth_error_reg_repassword)

    fun getRegPolicyError(): String = getString(R.string.auth_error_confirm_policy)

    fun getLoginButtonText(): String = getString(R.string.auth_enter)


    fun getTitleProfile(): String = getString(R.string.menu_profile)

    fun getTitleVoicePrint(): String = getString(R.string.menu_voice_print)

    fun getTitleVoiceCheck(): String = getString(R.string.menu_voice_check)

    fun getTitleAbout(): String = getString(R.string.menu_about)

    fun getTitleExit(): String = getString(R.string.menu_exit)

    /**
     * Link text comes back exactly as stored in the resource, unparsed; the next method reads its
     * value the same way.
     */
    fun getHomeLink(): String = getString(R.string.about_home_link)

    fun getPrivacyLink(): String = getString(R.string.about_privacy_link)


    fun getVoicePermissionError(): String = getString(R.string.voice_error_permission)

    fun getVoicePermissionNeedError(): String = getString(R.string.voice_error_permission_need)

    fun getVoiceAddPrintButton(): String = getString(R.string.voice_add_print_button)

    fun getVoiceAddCheckButton(): String = getString(R.string.voice_add_check_button)

    fun getVoicePrintSuccess(): String = getString(R.string.voice_print_success)

    fun getVoicePrintError(): String = getString(R.string.voice_print_error)

    fun getVoiceCheckSuccess(): String = getString(R.string.voice_check_success)

    fun getVoiceCheckReject(): String = getString(R.string.voice_check_reject)

    fun getVoiceTimeoutError(): String = getString(R.string.voice_timeout_error)

    /**
     * Key names and method names don't line up here: the check "duration" reads voice_result and
     * the print duration reads voice_duration.
     */
    fun getVoiceCheckDuration(): String = getString(R.string.voice_result)

    fun getVoicePrintDuration(): String = getString(R.string.voice_duration)

    fun getVoiceWarningText(): String = getString(R.string.voice_text_warning)

}
