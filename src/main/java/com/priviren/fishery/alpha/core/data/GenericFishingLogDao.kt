/*
 * Room data access for fishing-log rows: Flow queries for lists and single rows, lookups for
 * sequence collisions and latest values, and sync-state updates. The two review transitions touch
 * only rows currently in REVIEW_REQUIRED. replaceServerUpdate combines a collision delete with the
 * upsert in one transaction.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface GenericFishingLogDao {
    /**
     * Newest first by updatedAt; the Flow re-emits whenever the table changes.
     */
    @Query("SELECT * FROM generic_fishing_logs WHERE type = :type ORDER BY updatedAt DESC")
    fun observeByType(type: String): Flow<List<GenericFishingLogEntity>>

    @Query("SELECT * FROM generic_fishing_logs WHERE id = :id")
    fun observe(id: String): Flow<GenericFishingLogEntity?>

    @Query("SELECT * FROM generic_fishing_logs WHERE id = :id")
    suspend fun get(id: String): GenericFishingLogEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(value: GenericFishingLogEntity)

    @Query("DELETE FROM generic_fishing_logs WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Runs as one transaction, so removing the colliding row and writing the new one succeed or
     * fail together. A null collisionId, or one equal to the incoming id, skips the delete and
     * leaves REPLACE to overwrite in place.
     */
    @Transaction
    suspend fun replaceServerUpdate(value: GenericFishingLogEntity, collisionId: String?) {
        collisionId?.takeIf { it != value.id }?.let { delete(it) }
        upsert(value)
    }

    /**
     * Returns the id of another row with the same type, date and log number, or null when there is
     * none; excludeId lets a row be left out of its own check.
     */
    @Query(
        """
        SELECT id FROM generic_fishing_logs
        WHERE type = :type
          AND reportDate = :reportDate
          AND reportNo = :logNumber
          AND id <> :excludeId
        LIMIT 1
        """,
    )
    suspend fun findSequenceCollision(
        type: String,
        reportDate: String,
        logNumber: String,
        excludeId: String,
    ): String?

    @Query(
        "SELECT * FROM generic_fishing_logs WHERE type = :type AND activityType = :activityType AND id <> :excludeId ORDER BY updatedAt DESC LIMIT 1",
    )
    suspend fun latest(type: String, activityType: String, excludeId: String): GenericFishingLogEntity?

    @Query(
        "SELECT * FROM generic_fishing_logs WHERE type = :type AND id <> :excludeId ORDER BY updatedAt DESC LIMIT 20",
    )
    /**
     * At most the 20 most recently updated rows of the type, newest first.
     */
    suspend fun latestCandidates(type: String, excludeId: String): List<GenericFishingLogEntity>

    /**
     * Overwrites the sync columns unconditionally and bumps updatedAt, which also moves the row in
     * every updatedAt ordering.
     */
    @Query(
        "UPDATE generic_fishing_logs SET serverSyncState = :state, serverReviewCode = :reviewCode, serverMessage = :message, updatedAt = :updatedAt WHERE id = :id",
    )
    suspend fun updateSync(
        id: String,
        state: String,
        reviewCode: String,
        message: String,
        updatedAt: Long,
    )

    /**
     * Does nothing unless the row is in REVIEW_REQUIRED; approval clears the review code and
     * message.
     */
    @Query(
        """
        UPDATE generic_fishing_logs
        SET serverSyncState = 'APPROVED', serverReviewCode = '', serverMessage = '', updatedAt = :updatedAt
        WHERE id = :id AND serverSyncState = 'REVIEW_REQUIRED'
        """,
    )
    suspend fun approveReview(id: String, updatedAt: Long)

    /**
     * Also applies only from REVIEW_REQUIRED; zeroing syncAttempts and lastSyncAt restarts retry
     * bookkeeping for the row.
     */
    @Query(
        """
        UPDATE generic_fishing_logs
        SET serverSyncState = 'LOCAL', serverReviewCode = '', serverMessage = :message,
            syncAttempts = 0, lastSyncAt = 0, updatedAt = :updatedAt
        WHERE id = :id AND serverSyncState = 'REVIEW_REQUIRED'
        """,
    )
    suspend fun returnToLocalDraft(id: String, message: String, updatedAt: Long)

    /**
     * LOCAL and FAILED rows count as retryable, with the oldest update first.
     */
    @Query(
        "SELECT id FROM generic_fishing_logs WHERE serverSyncState IN ('LOCAL', 'FAILED') ORDER BY updatedAt ASC",
    )
    suspend fun getRetryableIds(): List<String>
}
