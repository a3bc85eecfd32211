/*
 * JSON request body holding the uid list for batch delete calls.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFilesBody(
    val arrayuid: List<String>
)
