/*
 * Request body for account creation; relation defaults to a fresh Relation().
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
        val client: Client,
        val user: User,
        val relation: Relation = Relation()
)
