/*
 * Holds a person's three name parts, each optional, for JSON exchange.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client(
        val firstname: String?,
        val middlename: String?,
        val lastname: String?
)
