/*
 * Room database holding only the profile_entity table at schema version 1, without an exported
 * schema, and providing ProfileDao.
 */
package com.weldalia.speakerid.model.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = CacheDatabase.DATABASE_VERSION,
    entities = [ProfileEntity::class],
    exportSchema = false
)
abstract class CacheDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_VERSION = 1
    }

    abstract fun profileDao(): ProfileDao

}
