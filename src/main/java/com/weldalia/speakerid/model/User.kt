/*
 * Carries login, password, email and phone; every field is nullable.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(val login: String?, val password: String?, val email: String?, val phone: String?)
