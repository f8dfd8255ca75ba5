package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.GenericFishingLogValidator
import com.priviren.fishery.alpha.core.model.GenericLogValidationMode
import com.priviren.fishery.alpha.core.model.hasVisibleSignature
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.TunaReviewRequiredException
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import kotlinx.coroutines.flow.first

/**
 * Uploads the generic fishing log named by the "log-id" input. Logs that fail validation or lack a
 * visible signature are returned to local drafts instead of being uploaded.
 */
class GenericLogSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Runs the whole upload once per work request and reports its outcome through WorkManager's
     * Result, so success ends the work, retry reschedules it and failure stops it. The active
     * vessel profile is read before the "log-id" input is checked, so a missing profile fails the
     * work even when the id is blank.
     */
    override suspend fun doWork(): Result {
        val repository = createFishingLogRepository(applicationContext)
        val vesselRepository = createVesselProfileRepository(applicationContext)
        val profile = vesselRepository.getActive() ?: return Result.failure()
        val remote = createTunaLogRemoteDataSource(applicationContext)
        // A lookup error or a null versionName leaves appVersion empty instead of aborting the
        // upload.
        val appVersion = runCatching {
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        }.getOrNull().orEmpty()
        // first() reads a single snapshot of the settings flow rather than collecting it.
        val settings = createAppSettingsRepository(applicationContext).settings.first()
        val connectedDevice = settings.connectedDevice.legacyWireName(settings.language)
        val logId = inputData.getString("log-id").orEmpty()
        // A blank or absent id, or a log already gone from the repository, counts as success, so
        // WorkManager does not keep retrying a request that has nothing to upload.
        if (logId.isBlank()) return Result.success()
        val log = repository.get(logId) ?: return Result.success()
        // The validator's error wins; the signature check runs only when the validator returns
        // null, so at most one message is stored.
        val validationError =
            GenericFishingLogValidator.validate(log, GenericLogValidationMode.SUBMIT)
                ?: if (!log.signature.hasVisibleSignature()) "请完成有效签名后重新提交 / Draw a valid signature before resubmitting" else null
        if (validationError != null) {
            repository.returnToLocalDraft(log.id, validationError)
            AlphaDiagnostics.info(
                "log-upload",
                "invalid generic log returned to draft: type=${log.type.name}, id=${log.id}, error=$validationError",
            )
            // Failure ends the work without retry; the log is back in drafts with the error
            // attached.
            return Result.failure()
        }

        // TunaReviewRequiredException is caught first, so if it is also an ApiException it takes
        // the review path, not the failure path.
        return try {
            remote.uploadGeneric(log, profile, appVersion = appVersion, equipment = connectedDevice)
            // Marked synced only after uploadGeneric returns without throwing.
            repository.markSynced(log.id)
            AlphaDiagnostics.debug("log-upload", "generic log uploaded: type=${log.type.name}, id=${log.id}")
            Result.success()
        } catch (error: TunaReviewRequiredException) {
            repository.markReviewRequired(log.id, error.code, error.message.orEmpty())
            AlphaDiagnostics.info(
                "log-upload",
                "generic review required: type=${log.type.name}, id=${log.id}, code=${error.code}",
            )
            // Success here only ends the work; the log's review state and code record what the
            // server asked for.
            Result.success()
        } catch (error: ApiException) {
            repository.markFailed(log.id, error.message.orEmpty())
            AlphaDiagnostics.error("log-upload", "manual generic upload failed: type=${log.type.name}, id=${log.id}", error)
            // The exception's retryable flag alone chooses between rescheduling and giving up.
            if (error.retryable) Result.retry() else Result.failure()
        } catch (error: Exception) {
            repository.markFailed(log.id, error.message.orEmpty())
            AlphaDiagnostics.error("log-upload", "manual generic upload crashed: type=${log.type.name}, id=${log.id}", error)
            // Any other exception is recorded as a failure but still rescheduled.
            Result.retry()
        }
    }
}
