/*
 * Response to sending a file; among its five fields, only result may be null.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFileResponse(
    val uid_wav: String,
    val duration: Long,
    val finished: Int,
    val update_time: String,
    val result: String?
)
