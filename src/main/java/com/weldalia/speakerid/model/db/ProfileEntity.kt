package com.weldalia.speakerid.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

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
