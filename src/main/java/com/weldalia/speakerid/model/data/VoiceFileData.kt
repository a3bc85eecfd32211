package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonClass

/**
 * Voice file metadata
 */
@JsonClass(generateAdapter = true)
data class VoiceFileData(
    val uid: String,
    val link: String,
    val dir: String,
    val duration: Long,
    val finished: Int,
    val update_time: String,
    val result: String?
)
