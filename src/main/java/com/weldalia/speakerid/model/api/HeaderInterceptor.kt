/*
 * Adds a JSON Content-Type header and any stored access and refresh tokens to each request passing
 * through, then hands it on down the OkHttp chain.
 */
package com.weldalia.speakerid.model.api

import com.weldalia.speakerid.model.prefs.PrefsLoader
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class HeaderInterceptor @Inject constructor(val prefs: PrefsLoader) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder().addHeader("Content-Type", "application/json")

        // A null token simply leaves that header off.
        prefs.getAccessToken()?.let { requestBuilder.addHeader("access-token", it) }
        prefs.getRefreshToken()?.let { requestBuilder.addHeader("refresh-token", it) }

        return chain.proceed(requestBuilder.build())
    }
}
