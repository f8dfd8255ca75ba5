/*
 * Enqueues one-time WorkManager jobs for the dictionary refresh, vessel sync, voyage sync and
 * per-record log submission. Every request needs a connected network and backs off exponentially
 * from 30 seconds. The dictionary, vessel and voyage jobs each use a fixed unique name with KEEP,
 * so a repeat call while one is pending does nothing. Log jobs are named per record id and carry
 * that id as input under "log-id". Manual log submissions replace any pending job for the same id,
 * while resumePendingLogs re-enqueues stored retryable ids with KEEP and leaves queued jobs alone.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import java.util.concurrent.TimeUnit

object LegacySyncScheduler {
    private const val DICTIONARY_WORK = "legacy-dictionary-refresh"
    private const val VESSEL_WORK = "active-vessel-sync"
    private const val VOYAGE_WORK = "pending-voyage-sync"
    private const val TUNA_LOG_WORK = "manual-tuna-log-submit"
    private const val GENERIC_LOG_WORK = "manual-generic-log-submit"
    /**
     * Shared by every request here, so each job waits until some network connection is available.
     */
    private val connected = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun refreshDictionary(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            DICTIONARY_WORK,
            ExistingWorkPolicy.KEEP,
            dictionaryRequest(),
        )
    }

    fun syncVessel(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            VESSEL_WORK,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(VesselSyncWorker::class.java)
                .setConstraints(connected)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build(),
        )
    }

    fun syncVoyages(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            VOYAGE_WORK,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(VoyageSyncWorker::class.java)
                .setConstraints(connected)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build(),
        )
    }

    fun syncTunaLog(context: Context, id: String) {
        // REPLACE cancels a still-pending job for this id and enqueues a fresh one, so a manual
        // resubmit starts again without waiting out the old backoff.
        enqueueTunaLog(context, id, ExistingWorkPolicy.REPLACE)
    }

    private fun enqueueTunaLog(context: Context, id: String, policy: ExistingWorkPolicy) {
        // The id becomes part of the unique work name, so a blank id throws
        // IllegalArgumentException before anything is enqueued.
        require(id.isNotBlank())
        // For id "42" the name is "manual-tuna-log-submit-42", so each log gets its own unique
        // slot and one stalled log does not block another.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "$TUNA_LOG_WORK-$id",
            policy,
            OneTimeWorkRequest.Builder(TunaLogSyncWorker::class.java)
                .setConstraints(connected)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(workDataOf("log-id" to id))
                .build(),
        )
    }

    fun syncGenericLog(context: Context, id: String) {
        enqueueGenericLog(context, id, ExistingWorkPolicy.REPLACE)
    }

    private fun enqueueGenericLog(context: Context, id: String, policy: ExistingWorkPolicy) {
        require(id.isNotBlank())
        WorkManager.getInstance(context).enqueueUniqueWork(
            "$GENERIC_LOG_WORK-$id",
            policy,
            OneTimeWorkRequest.Builder(GenericLogSyncWorker::class.java)
                .setConstraints(connected)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(workDataOf("log-id" to id))
                .build(),
        )
    }

    /**
     * Tuna log ids are read and enqueued before fishing log ids. A blank stored id makes require
     * throw, which stops every enqueue after it.
     */
    suspend fun resumePendingLogs(context: Context) {
        createTunaLogRepository(context).getRetryableIds()
            .forEach { enqueueTunaLog(context, it, ExistingWorkPolicy.KEEP) }
        createFishingLogRepository(context).getRetryableIds()
            .forEach { enqueueGenericLog(context, it, ExistingWorkPolicy.KEEP) }
    }

    /**
     * A new request is built on each call. Under KEEP it is dropped when a dictionary job is
     * already enqueued or running.
     */
    private fun dictionaryRequest(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(DictionarySyncWorker::class.java)
            .setConstraints(connected)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
}
