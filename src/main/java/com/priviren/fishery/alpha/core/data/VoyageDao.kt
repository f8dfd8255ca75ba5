/*
 * Declares Room access to the voyages table: a live stream of all voyages, newest first, a
 * replacing insert, and suspend lookups by key.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VoyageDao {
    /**
     * Room re-emits the list whenever the voyages table changes, so collectors see edits without
     * querying again.
     */
    @Query("SELECT * FROM voyages ORDER BY createdAtMillis DESC")
    fun observeAll(): Flow<List<VoyageEntity>>

    /**
     * REPLACE deletes any row with a clashing key before inserting this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(voyage: VoyageEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM voyages WHERE id = :id")
    suspend fun get(id: String): VoyageEntity?

    @Query("SELECT * FROM voyages WHERE tripNumber = :tripNumber")
    suspend fun getByTripNumber(tripNumber: String): VoyageEntity?

    @Query("SELECT * FROM voyages WHERE remoteId = :remoteId")
    suspend fun getByRemoteId(remoteId: String): VoyageEntity?

    @Query("SELECT * FROM voyages WHERE syncState = 'PENDING_UPLOAD' ORDER BY createdAtMillis ASC")
    suspend fun getPending(): List<VoyageEntity>
}
