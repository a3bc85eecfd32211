/*
 * Holds profile data: login, email, phone and a Client, all four required and non-null.
 */
package com.weldalia.speakerid.model.data

import com.weldalia.speakerid.model.Client
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val login: String,
    val email: String,
    val phone: String,
    val client: Client
)
