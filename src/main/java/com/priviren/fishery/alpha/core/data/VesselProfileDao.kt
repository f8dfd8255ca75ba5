/*
 * Keeps each vessel profile as a set of text key/value rows tagged with a profileId. Reads and
 * replacements all select rows by that id, and reads fall back to ACTIVE_ID when no id is given.
 * replace deletes the old rows before inserting the new ones, and both steps run in one
 * transaction.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/** 船只档案 key-value 访问入口；默认档案为 [ACTIVE_ID]。 */
@Dao
interface VesselProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fields: List<VesselFieldEntity>)

    @Query("DELETE FROM vessel_profile_fields WHERE profileId = :profileId")
    suspend fun delete(profileId: String)

    /**
     * The delete runs first so that keys missing from the new list do not linger. If insert
     * throws, the delete is rolled back with it.
     */
    @Transaction
    suspend fun replace(profileId: String, fields: List<VesselFieldEntity>) {
        delete(profileId)
        insert(fields)
    }

    @Query("SELECT * FROM vessel_profile_fields WHERE profileId = :profileId")
    fun observe(profileId: String = ACTIVE_ID): Flow<List<VesselFieldEntity>>

    @Query("SELECT * FROM vessel_profile_fields WHERE profileId = :profileId")
    suspend fun get(profileId: String = ACTIVE_ID): List<VesselFieldEntity>

    companion object {
        /** 默认档案 ID。 */
        const val ACTIVE_ID = "active-vessel"
    }
}
