package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import kotlinx.coroutines.flow.Flow

interface TunaLogRepository {
    fun observeAll(): Flow<List<TunaLogSummary>>
    suspend fun get(id: String): TunaLonglineDraft?
    suspend fun getForDate(date: String): List<TunaLonglineDraft>
    suspend fun getLatestForActivity(activityCode: String): TunaLonglineDraft?
    suspend fun save(
        draft: TunaLonglineDraft,
        queueForUpload: Boolean,
        allowLocalSequenceCollision: Boolean = false
    ): String
    suspend fun delete(id: String)
    suspend fun getRetryableIds(): List<String>
    suspend fun markFailed(id: String, message: String)
    suspend fun markSynced(id: String)
    suspend fun markReviewRequired(id: String, code: String, message: String)
    suspend fun returnToLocalDraft(id: String, message: String)
    suspend fun approveReview(id: String)
}
