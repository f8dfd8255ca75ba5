/*
 * Uploads one locally stored tuna longline log, named by the "log-id" input, as a WorkManager
 * coroutine job. The log is loaded from the repository and validated for submission against the
 * other logs of its report date. An invalid log goes back to local draft. A valid one is sent to
 * the remote data source. The outcome is written back to the repository as synced, review-required
 * or failed, and mapped to a WorkManager success, retry or failure.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.TunaLonglineValidator
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.TunaReviewRequiredException
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource

class TunaLogSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val repository = createTunaLogRepository(applicationContext)
        val remote = createTunaLogRemoteDataSource(applicationContext)
        val localId = inputData.getString("log-id").orEmpty()
        // A missing or blank id returns success, so WorkManager never retries a request that could
        // never find a log.
        if (localId.isBlank()) {
            return Result.success()
        }

        // A log no longer stored locally is also treated as finished work.
        val tunaLog = repository.get(localId) ?: return Result.success()
        // Validate against the other logs of the same report date, excluding this one.
        val validationError = TunaLonglineValidator.validate(
            draft = tunaLog,
            submit = true,
            otherLogs = repository.getForDate(tunaLog.reportDate).filterNot { it.id == tunaLog.id },
        )
        // This returns failure rather than retry, because unchanged data would fail validation
        // again.
        if (validationError != null) {
            repository.returnToLocalDraft(localId, validationError)
            AlphaDiagnostics.info(
                category = "log-upload",
                message = "invalid tuna log returned to draft: id=$localId, error=$validationError",
            )
            return Result.failure()
        }
        return try {
            remote.upload(tunaLog)
            repository.markSynced(localId)
            AlphaDiagnostics.debug(
                category = "log-upload",
                message = "tuna longline uploaded: id=$localId",
            )
            Result.success()
        } catch (error: TunaReviewRequiredException) {
            repository.markReviewRequired(
                localId = localId,
                reasonCode = error.code,
                reason = error.message.orEmpty(),
            )
            AlphaDiagnostics.info(
                category = "log-upload",
                message = "tuna review required: id=$localId, code=${error.code}",
            )
            Result.success()
        } catch (error: ApiException) {
            repository.markFailed(localId, error.message.orEmpty())
            AlphaDiagnostics.error(
                category = "log-upload",
                message = "manual tuna upload failed: id=$localId",
                throwable = error,
            )
            // The exception's retryable flag alone decides between retry and failure.
            if (error.retryable) Result.retry() else Result.failure()
        } catch (error: Exception) {
            repository.markFailed(localId, error.message.orEmpty())
            AlphaDiagnostics.error(
                category = "log-upload",
                message = "manual tuna upload crashed: id=$localId",
                throwable = error,
            )
            Result.retry()
        }
    }
}
