/*
 * Sends a logbook draft to the server after queuing it locally, and mirrors the outcome in the
 * view model state. Port-supplement drafts must pass an availability check and all other drafts a
 * historical-submission check before anything is saved. The draft is saved with queueForUpload
 * first and only then uploaded. On success it is marked synced and merged into both the local and
 * online lists. A review-required error or any other exception leaves the draft selected and marks
 * it review-required or failed.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.hasSameLogSlotAs
import com.priviren.fishery.alpha.core.model.isPortSupplementActivity
import com.priviren.fishery.alpha.core.network.TunaReviewRequiredException

internal suspend fun LogbookViewModel.submitLogbookDraft(draft: GenericFishingLogDraft, onlineCreate: Boolean) {
    // Only the failed availability check clears submitting here; a failed historical authorization
    // returns without changing state.
    if (draft.activityCode == "6" || draft.activityType.isPortSupplementActivity()) {
        if (!verifyPortSupplementAvailability(draft.type, draft.reportDate)) {
            _state.value = _state.value.copy(submitting = false)
            return
        }
    } else if (!authorizeHistoricalSubmission(draft)) {
        return
    }
    // Saving before the upload means a failed upload leaves the draft queued locally; onlineCreate
    // becomes allowLocalSequenceCollision.
    runCatching {
        repository.save(draft, queueForUpload = true, allowLocalSequenceCollision = onlineCreate)
    }.onFailure { error ->
        AlphaDiagnostics.error("business", "generic log queue failed: type=${draft.type.name}, id=${draft.id}", error)
        _state.value = _state.value.copy(submitting = false, errorMessage = "日志提交失败 / Log submission failed: ${error.message ?: ""}")
        return
    }
    // Rereads the stored copy so the state and the upload use what the repository saved, falling
    // back to the input draft.
    val queuedDraft = repository.get(draft.id) ?: draft
    _state.value = _state.value.copy(selected = queuedDraft)
    // Checked before the upload; it decides whether the online list replaces a row or appends one.
    val isUpdatingExistingLog = isKnownServerLog(draft)
    try {
        remote.uploadGeneric(queuedDraft, vessel, appVersion, equipment)
        repository.markSynced(draft.id)
        selectedId.value = null
        val syncedDraft = queuedDraft.copy(
            submitted = true,
            syncState = SyncState.SYNCED,
            reviewCode = "",
            syncMessage = ""
        )
        // Drops the old copy with the same id, then sorts the list newest reportDate first.
        val localDrafts = (_state.value.drafts.filterNot { it.id == draft.id } + syncedDraft)
            .sortedByDescending { it.reportDate }
        val onlineSyncedDraft = queuedDraft.copy(submitted = true, syncState = SyncState.SYNCED)
        // For an update, every row matching by id or by log slot becomes the synced draft, so two
        // matching rows both change.
        val onlineDrafts = if (isUpdatingExistingLog) {
            // Replace the row with this id, or any row in the same log slot.
            _state.value.onlineDrafts.map { remote ->
                if (remote.id == draft.id || remote.hasSameLogSlotAs(draft)) {
                    onlineSyncedDraft
                } else {
                    remote
                }
            }
        } else {
            _state.value.onlineDrafts + onlineSyncedDraft
        }
        _state.value = _state.value.copy(
            submitting = false,
            drafts = localDrafts,
            onlineDrafts = onlineDrafts,
            savedMessage = "日志上报成功 / Log submitted successfully",
            selected = null,
            errorMessage = null
        )
    } catch (error: TunaReviewRequiredException) {
        // Keeps the draft selected and exposes the server code so the user can respond to the
        // review.
        repository.markReviewRequired(draft.id, error.code, error.message ?: "")
        _state.value = _state.value.copy(
            submitting = false,
            selected = queuedDraft,
            serverReviewCode = error.code,
            serverReviewMessage = error.message ?: ""
        )
    } catch (error: Exception) {
        // A failure in markFailed is swallowed so the upload error message is still shown.
        runCatching {
            repository.markFailed(draft.id, error.message ?: "")
        }
        _state.value = _state.value.copy(submitting = false, selected = queuedDraft, errorMessage = "日志上报失败 / Log submission failed: ${error.message ?: ""}")
    }
}
