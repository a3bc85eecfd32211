/*
 * Tests LoginRepository.getErrorList on its own. Every collaborator except the Moshi error adapter
 * is a proxy that throws on any call, so the test also fails if getErrorList touches them. An HTTP
 * error whose body parses as an error object gives its message list in order. A null, empty or
 * non-JSON body, or a failure that is not an HttpException, gives null.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.Moshi
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.prefs.PrefsLoader
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class LoginRepositoryTest {
    /**
     * reified lets T::class.java name the interface; every method of the proxy throws
     * UnsupportedOperationException carrying the method's name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    private val repository = LoginRepository(unused(), PrefsLoader(unused()), unused(), Moshi.Builder().build().adapter(ErrorModel::class.java))

    @Test
    fun theErrorListIsTheMessagesOfAnHttpErrorsBodyAndNullForOtherFailures() {
        // The messages must come back in the body's order.
        val body = """{"statusCode":409,"message":["user.phone is used already","user.login is used already"],"error":"Conflict"}"""
        assertEquals(
            listOf("user.phone is used already", "user.login is used already"),
            repository.getErrorList(HttpException(Response.error<Any>(409, body.toResponseBody())))
        )
        // A body of "null" parses to no object, and the result is null.
        assertNull(repository.getErrorList(HttpException(Response.error<Any>(500, "null".toResponseBody()))))
        assertNull(repository.getErrorList(HttpException(Response.error<Any>(502, "".toResponseBody()))))
        assertNull(repository.getErrorList(HttpException(Response.error<Any>(502, "<html>Bad Gateway</html>".toResponseBody()))))
        assertNull(repository.getErrorList(IOException("no network")))
    }
}
