/*
 * Stores tuna longline logs with their catch rows through the DAO and maps stored rows back to
 * drafts or summaries. Saving resolves an id, checks for a clash on report date and log number,
 * then writes the log and its catches in one DAO call; the chosen sync state decides whether the
 * log waits for upload. The mark methods later rewrite the state string, review code and message
 * with the current time.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RoomTunaLogRepository(private val dao: TunaLonglineDao) : TunaLogRepository {
    override fun observeAll(): Flow<List<TunaLogSummary>> = dao.observeLogs().map { rows ->
        rows.map { row ->
            TunaLogSummary(
                id = row.id,
                reportDate = row.reportDate,
                logNumber = row.logNumber,
                actionName = row.actionName,
                syncState = SyncState.values().firstOrNull { it.name == row.syncState } ?: SyncState.LOCAL_ONLY,
                reviewCode = row.reviewCode,
                syncMessage = row.syncMessage
            )
        }
    }

    override suspend fun get(id: String): TunaLonglineDraft? {
        val log = dao.getLog(id) ?: return null
        return log.toDraft(dao.getCatches(id))
    }

    override suspend fun getForDate(date: String): List<TunaLonglineDraft> {
        // Catches come from a separate DAO call per log, so a date with five logs costs six
        // queries.
        return dao.getLogsForDate(date).map { log -> log.toDraft(dao.getCatches(log.id)) }
    }

    override suspend fun getLatestForActivity(activityCode: String): TunaLonglineDraft? {
        // The returned draft carries no catch rows, only the log's own fields.
        return dao.getLatestByActivity(activityCode)?.toDraft(emptyList())
    }

    override suspend fun getRetryableIds(): List<String> = dao.getRetryableIds()

    override suspend fun save(
        draft: TunaLonglineDraft,
        queueForUpload: Boolean,
        allowLocalSequenceCollision: Boolean
    ): String {
        // An existing local id wins, then the server id, so re-saving an edited or downloaded log
        // replaces its row instead of adding one.
        val id = draft.id ?: draft.remoteId ?: UUID.randomUUID().toString()
        // The collision lookup runs only for activities that use a log number and is given the id
        // being saved.
        val collision = if (draft.activity.needsLogNumber) {
            dao.findSequenceCollision(draft.reportDate, draft.logNumber, id)
        } else {
            null
        }
        // A collision is tolerated for server updates or when the caller allows local collisions;
        // otherwise nothing is written and the exception stops the save.
        if (
            collision != null &&
            !draft.allowDuplicateUpdate &&
            !allowLocalSequenceCollision
        ) {
            throw DuplicateLocalLogException(draft.reportDate, draft.logNumber)
        }
        val storedDraft = if (queueForUpload) {
            draft
        } else {
            // A draft keeps its catch rows (reopened, it is submitted with them); only the review code goes.
            draft.copy(reviewCode = "")
        }
        val state = if (queueForUpload) SyncState.PENDING_UPLOAD else SyncState.LOCAL_ONLY
        val entity = storedDraft.toEntity(id, state)
        // Each catch keeps its list position, 0 for the first, as its index.
        val catches = storedDraft.catches.mapIndexed { index, item -> item.toEntity(id, index) }
        if (draft.allowDuplicateUpdate) {
            // Server updates also pass the colliding row, if any, to the DAO.
            dao.replaceServerUpdate(entity, catches, collision)
        } else {
            dao.replace(entity, catches)
        }
        return id
    }

    override suspend fun markSynced(id: String) {
        val now = System.currentTimeMillis()
        // Success clears both the review code and the message.
        dao.updateSync(id, "SYNCED", "", "", now)
    }

    override suspend fun markFailed(id: String, message: String) {
        val now = System.currentTimeMillis()
        // Failure clears the review code but keeps the given message.
        dao.updateSync(id, "FAILED", "", message, now)
    }

    override suspend fun returnToLocalDraft(id: String, message: String) {
        val now = System.currentTimeMillis()
        dao.returnToLocalDraft(id, message, now)
    }

    override suspend fun markReviewRequired(id: String, code: String, message: String) {
        val now = System.currentTimeMillis()
        // Review rejections are stored as FAILED together with their review code.
        dao.updateSync(id, "FAILED", code, message, now)
    }

    override suspend fun approveReview(id: String) {
        dao.approveReview(id, System.currentTimeMillis())
    }

    override suspend fun delete(id: String) {
        dao.delete(id)
    }
}
