package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.GenericFishingLogValidator
import com.priviren.fishery.alpha.core.model.GenericLogValidationMode
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.LogSequencePolicy
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.hasVisibleSignature
import com.priviren.fishery.alpha.core.model.isPortSupplementActivity
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import com.priviren.fishery.alpha.core.model.withLegacyMixedSpeciesRemark

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RoomFishingLogRepository(
    private val dao: GenericFishingLogDao,
) : FishingLogRepository {
    override fun observeDrafts(type: FishingLogType): Flow<List<GenericFishingLogDraft>> =
        dao.observeByType(type.name).map { rows -> rows.map { it.toDomain() } }

    override fun observeDraft(id: String): Flow<GenericFishingLogDraft?> =
        dao.observe(id).map { it?.toDomain() }

    override suspend fun get(id: String): GenericFishingLogDraft? =
        dao.get(id)?.toDomain()

    override suspend fun getRetryableIds(): List<String> =
        dao.getRetryableIds()

    /**
     * The result has a random UUID and today's date, and is not written to the DAO.
     */
    override suspend fun create(type: FishingLogType): GenericFishingLogDraft {
        // The date is formatted in the device's default time zone, and Locale.US keeps the digits
        // ASCII.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val initialAnswers = mutableMapOf<String, String>().apply {
            putAll(type.initialNetNumberValues())
            // A non-operation field with exactly one choice is prefilled. Its choiceValues entry
            // is used when there is exactly one, and otherwise the single choice label, so one
            // choice with two choiceValues falls back to the label.
            type.specialistFields
                .filter { it.choices.size == 1 && !it.operationScoped }
                .forEach { put(it.key, it.choiceValues.singleOrNull() ?: it.choices.single()) }
            // This runs after the single-choice pass, so a fishDetector field that also has one
            // choice ends up as "true".
            type.specialistFields
                .filter { it.key == "fishDetector" && !it.operationScoped }
                .forEach { put(it.key, "true") }
        }
        // Types with multiple operation units start with one unit holding the operation-scoped
        // defaults, built by the same two rules. Other types start with no units.
        val initialUnits = if (type.supportsMultipleOperationUnits) {
            val firstUnitValues = mutableMapOf<String, String>().apply {
                type.specialistFields
                    .filter { it.choices.size == 1 && it.operationScoped }
                    .forEach { put(it.key, it.choiceValues.singleOrNull() ?: it.choices.single()) }
                type.specialistFields
                    .filter { it.key == "fishDetector" && it.operationScoped }
                    .forEach { put(it.key, "true") }
            }
            listOf(GenericOperationUnit(specialistValues = firstUnitValues))
        } else {
            emptyList()
        }
        return GenericFishingLogDraft(
            id = UUID.randomUUID().toString(),
            type = type,
            reportDate = today,
            specialistValues = initialAnswers,
            operationUnits = initialUnits,
        )
    }

    override suspend fun latest(type: FishingLogType, activityType: String, excludeId: String): GenericFishingLogDraft? =
        dao.latest(type.name, activityType, excludeId).toDomainOrNull()

    // The most recent candidate whose activity code is "1" (an operation record).
    override suspend fun latestOperation(type: FishingLogType, excludeId: String): GenericFishingLogDraft? =
        dao.latestCandidates(type.name, excludeId)
            .asSequence()
            .map { it.toDomain() }
            .firstOrNull { it.activityCode == "1" }

    override suspend fun save(
        draft: GenericFishingLogDraft,
        queueForUpload: Boolean,
        allowLocalSequenceCollision: Boolean,
    ) {
        val normalizedDraft = draft.withLegacyMixedSpeciesRemark()
        // Only the upload path runs SUBMIT validation and the signature check, so a local save may
        // store an incomplete draft.
        if (queueForUpload) {
            GenericFishingLogValidator.validate(normalizedDraft, GenericLogValidationMode.SUBMIT)?.let {
                throw IllegalArgumentException(it)
            }
            require(normalizedDraft.signature.hasVisibleSignature()) {
                "请先完成有效的船长签名 / A valid captain signature is required"
            }
        }
        // Activity code "6" and port supplement records skip the local sequence collision check.
        val sequenceError = LogSequencePolicy.validate(
            value = normalizedDraft.logNumber,
            exempt = normalizedDraft.activityCode == "6" ||
                normalizedDraft.activityType.isPortSupplementActivity(),
        )
        // A sequence error is thrown as an IllegalArgumentException that carries the policy's
        // message.
        require(sequenceError == null) { sequenceError.orEmpty() }
        // This uses the same exemption as the sequence validation, so activity code "6" and port
        // supplement records never look for a collision.
        val sequenceDuplicateId = if (
            normalizedDraft.activityCode == "6" ||
            normalizedDraft.activityType.isPortSupplementActivity()
        ) {
            null
        } else {
            dao.findSequenceCollision(
                type = normalizedDraft.type.name,
                reportDate = normalizedDraft.reportDate,
                logNumber = normalizedDraft.logNumber,
                excludeId = normalizedDraft.id,
            )
        }
        // For example, another record of the same type with the same report date and log number
        // throws DuplicateLocalLogException, unless either override flag is set.
        if (sequenceDuplicateId != null && !normalizedDraft.allowDuplicateUpdate && !allowLocalSequenceCollision) {
            throw DuplicateLocalLogException(
                date = normalizedDraft.reportDate,
                sequence = normalizedDraft.logNumber,
            )
        }

        // Local saves drop stored validation errors, while queued saves keep them.
        val savedDraft = if (queueForUpload) {
            normalizedDraft
        } else {
            normalizedDraft.copy(validationErrors = emptyList())
        }
        // Queuing sets PENDING_UPLOAD and clears the review code and sync message. Every save
        // refreshes updatedAtMillis.
        val entity = savedDraft.copy(
            submitted = queueForUpload,
            syncState = if (queueForUpload) SyncState.PENDING_UPLOAD else SyncState.LOCAL_ONLY,
            reviewCode = if (queueForUpload) "" else savedDraft.reviewCode,
            syncMessage = if (queueForUpload) "" else savedDraft.syncMessage,
            updatedAtMillis = System.currentTimeMillis(),
        ).toEntity()
        // The colliding id, which may be null, goes to replaceServerUpdate together with the new
        // row.
        if (normalizedDraft.allowDuplicateUpdate) {
            dao.replaceServerUpdate(entity, sequenceDuplicateId)
        } else {
            dao.upsert(entity)
        }
    }

    override suspend fun markSynced(id: String) {
        // A successful sync clears both the review code and the message.
        dao.updateSync(id, "SYNCED", "", "", System.currentTimeMillis())
    }

    override suspend fun markFailed(id: String, message: String) {
        dao.updateSync(id, "FAILED", "", message, System.currentTimeMillis())
    }

    override suspend fun returnToLocalDraft(id: String, message: String) {
        // The DAO handles this, and the repository only adds the message and the current time.
        dao.returnToLocalDraft(id, message, System.currentTimeMillis())
    }

    override suspend fun markReviewRequired(
        id: String,
        code: String,
        message: String,
    ) {
        // This writes the same FAILED state as markFailed. The only difference is that it stores
        // the review code.
        dao.updateSync(id, "FAILED", code, message, System.currentTimeMillis())
    }

    override suspend fun approveReview(id: String) {
        dao.approveReview(id, System.currentTimeMillis())
    }
}
