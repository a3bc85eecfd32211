/*
 * Error payload: status code, message list and optional error string.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
        val statusCode: Int,
        val message: List<String>,
        val error: String?,
)
