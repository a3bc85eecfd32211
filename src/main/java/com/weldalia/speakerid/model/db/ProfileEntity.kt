/*
 * Maps a profile response to the one-row cache entity; toEntity leaves the default id 1, so each
 * save overwrites the same row ProfileDao reads.
 */
package com.weldalia.speakerid.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldalia.speakerid.model.data.ProfileResponse

@Entity(tableName = "profile_entity")
class ProfileEntity(
    @PrimaryKey
    val id: Int = 1,
    val lastname: String,
    val firstname: String,
    val middlename: String,
    val phone: String,
    val email: String,
    val login: String
)

/**
 * Null name parts become empty strings; phone, email and login are copied as given.
 */
fun ProfileResponse.toEntity() = ProfileEntity(
    lastname = this.client.lastname ?: "",
    firstname = this.client.firstname ?: "",
    middlename = this.client.middlename ?: "",
    phone = this.phone,
    email = this.email,
    login = this.login
)
