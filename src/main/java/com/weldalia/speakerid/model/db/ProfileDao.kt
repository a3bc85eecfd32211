/*
 * Room access to one cached profile row: saving replaces any row with the same key, and reading
 * asks only for the row with id 1.
 */
package com.weldalia.speakerid.model.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface ProfileDao {

    @Query("SELECT * FROM profile_entity WHERE id = 1  LIMIT 1")
    fun getProfile(): Single<ProfileEntity>

    /**
     * Runs synchronously on the calling thread, unlike the Rx-returning methods.
     */
    @Query("DELETE FROM profile_entity")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProfile(profile: ProfileEntity): Completable
}
