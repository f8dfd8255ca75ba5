/*
 * Room data access for log rows and their catch rows, which are linked by logId. Reads either
 * stream the ordered log list or fetch single rows. The sync methods change only the status
 * columns of a log. replace rewrites a log and its whole catch set together, and
 * replaceServerUpdate first drops a different row holding the same reportDate and logNumber.
 * Callers get that row's id from findSequenceCollision and pass it to replaceServerUpdate.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TunaLonglineDao {

    /**
     * Room re-emits this list whenever the table changes. Rows are ordered newest reportDate
     * first, then by logNumber as a string, so "10" sorts before "9".
     */
    @Transaction
    @Query("select * from tuna_log_entity order by reportDate desc, logNumber asc")
    fun observeLogs(): Flow<List<TunaLonglineEntity>>

    @Query("select * from tuna_log_entity where id = :id")
    suspend fun getLog(id: String): TunaLonglineEntity?

    @Query("select * from tuna_catch_entity where logId = :logId order by itemNo")
    suspend fun getCatches(logId: String): List<TunaCatchEntity>

    @Query(
        """
        select * from tuna_log_entity
        where actionType = :actionType
        order by updatedAt desc, createdAt desc
        limit 1
        """
    )
    /**
     * Returns the most recently updated log of this actionType, using createdAt to break ties, or
     * null when there is none.
     */
    suspend fun getLatestByActivity(actionType: String): TunaLonglineEntity?

    @Query(
        """
        select id from tuna_log_entity
        where syncState in ('Pending', 'Review', 'Reject', 'Confirmed')
        order by updatedAt asc
        limit 20
        """
    )
    /**
     * Returns at most 20 ids, oldest updatedAt first, so older logs are retried before newer ones;
     * 'Unsubmitted' rows are never picked.
     */
    suspend fun getRetryableIds(): List<String>

    @Query(
        """
        select id from tuna_log_entity
        where reportDate = :reportDate and logNumber = :logNumber and id <> :excludeId
        limit 1
        """
    )
    /**
     * Pass the log's own id as excludeId so it does not match itself; the result is null when no
     * other row shares the date and number.
     */
    suspend fun findSequenceCollision(reportDate: String, logNumber: String, excludeId: String): String?

    @Query("select * from tuna_log_entity where reportDate = :date and deletedAt is null")
    suspend fun getLogsForDate(date: String): List<TunaLonglineEntity>

    /**
     * REPLACE removes any existing row with the same primary key before it inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLog(value: TunaLonglineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCatches(values: List<TunaCatchEntity>)

    @Query(
        "update tuna_log_entity set syncState = :state, reviewCode = :reviewCode, syncMessage = :message, updatedAt = :updatedAt where id = :id"
    )
    /**
     * Overwrites all three sync fields whatever the current state; an unknown id changes nothing.
     */
    suspend fun updateSync(id: String, state: String, reviewCode: String, message: String, updatedAt: Long)

    @Query("update tuna_log_entity set syncState = 'Confirmed', reviewCode = 'Approved', syncMessage = '服务器已确认审核通过', updatedAt = :updatedAt where id = :id")
    suspend fun approveReview(id: String, updatedAt: Long)

    /**
     * 将单据回退为未上报草稿。
     *
     * 这里只处理主表的同步元信息，不会改写明细行。
     * 只有未删除且处于审核中的单据会被回退，其他状态直接忽略。
     */
    @Query(
        """
        update tuna_log_entity
        set syncState = 'Unsubmitted',
            reviewCode = 'ReturnedToLocalDraft',
            syncMessage = :message,
            updatedAt = :updatedAt
        where id = :id
          and syncState = 'Review'
          and deletedAt is null
        """
    )
    suspend fun returnToLocalDraft(id: String, message: String, updatedAt: Long)

    /**
     * Removes only the log row; its catch rows go only through deleteCatches.
     */
    @Query("delete from tuna_log_entity where id = :id")
    suspend fun delete(id: String)

    @Query("delete from tuna_catch_entity where logId = :logId")
    suspend fun deleteCatches(logId: String)

    @Transaction
    suspend fun replace(value: TunaLonglineEntity, catches: List<TunaCatchEntity>) {
        // The log is written first, then every old catch for value.id is cleared, so leftover
        // items never survive; an empty list leaves the log with no catches.
        upsertLog(value)
        deleteCatches(value.id)
        if (catches.isNotEmpty()) upsertCatches(catches)
    }

    @Transaction
    suspend fun replaceServerUpdate(value: TunaLonglineEntity, catches: List<TunaCatchEntity>, collisionId: String?) {
        // A collision id equal to value.id is ignored, so the incoming log is never deleted before
        // it is rewritten; the delete and the rewrite commit together or not at all.
        if (collisionId != null && collisionId != value.id) delete(collisionId)
        replace(value, catches)
    }
}
