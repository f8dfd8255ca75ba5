package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import kotlinx.coroutines.flow.Flow
import org.json.JSONException

interface FishingLogRepository {
    fun observeDrafts(type: FishingLogType): Flow<List<GenericFishingLogDraft>>
    fun observeDraft(id: String): Flow<GenericFishingLogDraft?>
    /**
     * excludeId keeps the draft being edited from matching itself as the latest entry.
     */
    suspend fun latest(
        type: FishingLogType,
        activityType: String,
        excludeId: String = "",
    ): GenericFishingLogDraft?
    suspend fun latestOperation(type: FishingLogType, excludeId: String = ""): GenericFishingLogDraft?
    suspend fun get(id: String): GenericFishingLogDraft?
    suspend fun create(type: FishingLogType): GenericFishingLogDraft
    @Throws(JSONException::class)
    suspend fun save(
        draft: GenericFishingLogDraft,
        queueForUpload: Boolean = false,
        allowLocalSequenceCollision: Boolean = false,
    )
    suspend fun markSynced(id: String)
    suspend fun markReviewRequired(id: String, code: String, message: String)
    suspend fun approveReview(id: String)
    suspend fun returnToLocalDraft(id: String, message: String)
    suspend fun markFailed(id: String, message: String)
    suspend fun getRetryableIds(): List<String>
}
