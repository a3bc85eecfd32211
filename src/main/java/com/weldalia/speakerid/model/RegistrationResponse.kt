package com.weldalia.speakerid.model

import com.squareup.moshi.JsonClass

/**
 * Answer to createClient: the new user's uid and login; either may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class RegistrationResponse(
        val uid: String?,
        val login: String?
)
