@file:JvmName("ProfileEntityKt")

package com.weldalia.speakerid.model.db

import com.weldalia.speakerid.model.data.ProfileResponse

/**
 * Missing client name parts become empty strings because the entity columns are non-null.
 */
fun ProfileResponse.toEntity() = ProfileEntity(
    lastname = this.client.lastname ?: "",
    firstname = this.client.firstname ?: "",
    middlename = this.client.middlename ?: "",
    phone = this.phone,
    email = this.email,
    login = this.login
)
