/*
 * Tests how RegViewModel maps the server's validation messages to a field and a toast. The API
 * proxy answers createClient with whatever error reply holds, and any other call throws. @Before
 * fills a valid form so that each press reaches the API. The test sends six messages out of order
 * and drops one each round. The expected field order is last name, first name, middle name, phone,
 * email, login. A network failure adds no toast.
 */
package com.weldalia.speakerid.ui.auth.registration

import android.os.Looper
import com.squareup.moshi.Moshi
import com.weldalia.speakerid.R
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.RegistrationResponse
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.api.ServiceApi
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.model.prefs.PrefsLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RegViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * submit sets this before each press; the proxy reads it only when createClient is called.
     */
    private lateinit var reply: Throwable
    /**
     * Only createClient is allowed; it returns a failed Single, so every press ends in the error
     * path.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceApi::class.java)) { _, method, _ ->
        if (method.name == "createClient") Single.error<RegistrationResponse>(reply) else throw UnsupportedOperationException(method.name)
    } as ServiceApi
    /**
     * Any DAO call fails the test.
     */
    private val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDao::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as ProfileDao
    /**
     * A real LoginRepository and ResourceProvider, built on the Robolectric application with its
     * own preferences file.
     */
    private val viewModel = RegViewModel(
        LoginRepository(api, PrefsLoader(app.getSharedPreferences("test", 0)), dao, Moshi.Builder().build().adapter(ErrorModel::class.java)),
        ResourceProvider(app)
    )
    /**
     * Each toast paired with the field emitted on scrollToField most recently before it.
     */
    private val shown = ArrayList<Pair<ScrollToField, String>>()
    private var lastField: ScrollToField? = null

    @Before
    fun fillAGoodForm() {
        // trampoline runs io work on the calling thread, so the request finishes inside
        // onRegClick; @After resets the plugins.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        viewModel.scrollToField.subscribe { lastField = it }
        // !! throws if a toast arrives before any scroll, so every toast must follow a
        // scrollToField emission.
        viewModel.toast.subscribe { shown += lastField!! to it }
        viewModel.onFirstnameInput("Anna")
        viewModel.onEmailInput("anna@mail.example")
        viewModel.onPhoneInput("9995551122")
        viewModel.onLoginInput("anna1")
        viewModel.onPasswordInput("secret1")
        viewModel.onRepasswordInput("secret1")
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theServersErrorsGoToTheFirstFieldInScreenOrderAndOtherFailuresShowNothing() {
        // Listed against the screen order, so that the first match in the list is never the answer.
        val messages = mutableListOf(
            "user.login must contain only latin letters, digits and +",
            "user.email must be an email",
            "user.phone must be a phone number",
            "client.middlename must contain only letters",
            "client.firstname should not be empty",
            "client.lastname must contain only letters"
        )
        val expected = listOf(
            ScrollToField.LASTNAME to R.string.auth_error_reg_lastname_symbol,
            ScrollToField.FIRSTNAME to R.string.auth_error_reg_firstname_symbol,
            ScrollToField.MIDDLENAME to R.string.auth_error_reg_middlename_symbol,
            ScrollToField.PHONE to R.string.auth_error_reg_phone_symbol,
            ScrollToField.EMAIL to R.string.auth_error_reg_email_symbol,
            ScrollToField.LOGIN to R.string.auth_error_login_symbol
        )
        for ((field, message) in expected) {
            // joinToString quotes each message and separates them with ", ", giving a JSON array
            // inside the 400 body.
            val body = """{"statusCode":400,"message":[${messages.joinToString { "\"$it\"" }}],"error":"Bad Request"}"""
            submit(HttpException(Response.error<Any>(400, body.toResponseBody())))
            assertEquals(field to app.getString(message), shown.last())
            // Dropping the last message removes the field just matched, so the next round expects
            // the next field in the expected order.
            messages.removeAt(messages.lastIndex)
        }
        // No toast is added for a network failure, so the count stays at six.
        submit(IOException("no network"))
        assertEquals(expected.size, shown.size)
    }

    private fun submit(error: Throwable) {
        reply = error
        viewModel.onRegClick()
        // Runs the tasks the view model posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
