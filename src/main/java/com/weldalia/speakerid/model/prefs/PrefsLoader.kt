/*
 * Stores and reads the access and refresh tokens in the injected SharedPreferences under two fixed
 * keys.
 */
package com.weldalia.speakerid.model.prefs

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsLoader @Inject constructor(val sharedPrefs: SharedPreferences) {

    companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
    }

    /**
     * apply() updates memory at once and writes to disk in the background; a null token removes
     * the key.
     */
    fun saveAccessToken(token: String?) {
        sharedPrefs.edit().putString(ACCESS_TOKEN, token).apply()
    }

    /**
     * Returns null when no token has been stored.
     */
    fun getAccessToken(): String? = sharedPrefs.getString(ACCESS_TOKEN, null)

    fun saveRefreshToken(token: String?) {
        sharedPrefs.edit().putString(REFRESH_TOKEN, token).apply()
    }

    fun getRefreshToken(): String? = sharedPrefs.getString(REFRESH_TOKEN, null)
}
