package com.weldalia.speakerid.model

import com.squareup.moshi.JsonClass
import com.weldalia.speakerid.util.UID_MANAGER

/**
 * Links a new client to its manager; manager_uid defaults to UID_MANAGER.
 */
@JsonClass(generateAdapter = true)
data class Relation(
        val manager_uid: String = UID_MANAGER
)
