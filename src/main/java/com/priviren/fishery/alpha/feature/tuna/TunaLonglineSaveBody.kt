/*
 * Saves a tuna longline draft to the local repository and, when submitting, uploads it and updates
 * the view-model state from the result. The id returned by the local save is used to reload the
 * stored draft, record its sync status and rebuild the log lists. Plain saves close the editor.
 * Review-required and failed uploads keep the editor open on the saved draft.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.TunaLogSummary
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.hasSamePersistedIdentityAs
import com.priviren.fishery.alpha.core.network.TunaReviewRequiredException
import kotlinx.coroutines.flow.update

internal suspend fun TunaLonglineViewModel.saveDraft(
    submit: Boolean,
    draft: TunaLonglineDraft,
    onlineCreate: Boolean
) {
    // Activity code "6" needs a port supplement check; other submissions need historical authorization.
    if (submit && draft.activity.code == "6") {
        // A failed port supplement check resets the busy flags and stops before anything is saved.
        if (!verifyPortSupplementAvailability(draft)) {
            _state.update { it.copy(saving = false, submitting = false) }
            return
        }
    }
    if (submit && draft.activity.code != "6" && !authorizeHistoricalSubmission(draft)) return
    val saved = runCatching {
        // Submitting also queues the draft for upload, and a local sequence collision is tolerated
        // only for a submission created online.
        repository.save(draft, queueForUpload = submit, allowLocalSequenceCollision = submit && onlineCreate)
    }.getOrElse { error ->
        _state.update { it.copy(saving = false, submitting = false, message = "保存失败：${error.message.orEmpty()}") }
        // Returning here ends saveDraft, so no upload is tried after a failed local save.
        return
    }
    if (!submit) {
        _state.update { it.copy(editor = null, saving = false, submitting = false, completionMessage = "日志已暂存 / Log saved") }
        return
    }
    // The stored copy is uploaded when the lookup finds it; otherwise the draft is used with the
    // new id.
    val saving = repository.get(saved) ?: draft.copy(id = saved)
    _state.update { it.copy(editor = saving) }
    // This chooses whether a matching online log is replaced or the saved log is appended.
    val replaceExisting = _state.value.editingReportedLog || draft.allowDuplicateUpdate
    try {
        remote.upload(saving)
        repository.markSynced(saved)
        // The summary for this id is swapped for a synced one, and the list is re-sorted newest
        // report date first.
        _state.update { state ->
            state.copy(
                editor = null,
                message = null,
                saving = false,
                submitting = false,
                completionMessage = "日志上报成功 / Log submitted successfully",
                logs = (state.logs.filterNot { it.id == saved } + TunaLogSummary(saved, saving.reportDate, saving.logNumber, saving.activity.name, SyncState.SYNCED, "", "")).sortedByDescending { it.reportDate },
                onlineLogs = if (replaceExisting) state.onlineLogs.map { if (it.hasSamePersistedIdentityAs(saving)) saving else it } else state.onlineLogs + saving
            )
        }
    } catch (error: TunaReviewRequiredException) {
        // The server review code and message are kept on the log and shown in state so the editor
        // can act on them.
        repository.markReviewRequired(saved, error.code, error.message.orEmpty())
        _state.update { it.copy(editor = saving, saving = false, submitting = false, serverReviewCode = error.code, serverReviewMessage = error.message.orEmpty()) }
    } catch (error: Exception) {
        val message = error.message.orEmpty()
        // A failure while recording the failure is ignored, so the upload error still reaches the
        // message.
        runCatching { repository.markFailed(saved, message) }
        _state.update { it.copy(saving = false, submitting = false, editor = saving, message = "日志上报失败 / Log submission failed: $message") }
    }
}
