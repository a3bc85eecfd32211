/*
 * Login and refresh result: access and refresh tokens plus their integer expiry values.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
        val access_token: String,
        val refresh_token: String,
        val expired_access: Int,
        val expired_refresh: Int
)
