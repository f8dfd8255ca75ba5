/*
 * Uploads the active vessel profile to the server as a WorkManager background job and records the
 * outcome in the profile's sync state. The worker reads the active profile and looks up an
 * operation-type code in the local dictionary. When that code is missing, it refreshes the whole
 * dictionary from the server and looks it up again. It then sends the vessel with that code and
 * the app version. Success saves the profile as SYNCED, while upload errors save it as FAILED and
 * map to retry or failure.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource

class VesselSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val profileRepo = createVesselProfileRepository(applicationContext)
        // With no active profile, or one already synced, there is nothing to upload, so the job
        // ends as success rather than retrying.
        val active = profileRepo.getActive() ?: return Result.success()
        if (active.syncState == SyncState.SYNCED) return Result.success()

        val dictionaryRepo = createDictionaryRepository(applicationContext)
        val operationType = active.fishingLogType.legacyEntry
        // When the code is not cached locally, refresh the dictionary from the server and look it up again
        val operationCode = dictionaryRepo.operationTypeCode(operationType) ?: try {
            val rows = createVesselRemoteDataSource(applicationContext).fetchDictionary()
                .map { DictionaryCode(it.typeId, it.value, it.name, it.nameEn, it.className) }
            // The fetched rows are stored through replaceAll before the lookup is repeated, so the
            // second lookup reads the refreshed dictionary.
            dictionaryRepo.replaceAll(rows)
            dictionaryRepo.operationTypeCode(operationType)
        } catch (e: ApiException) {
            AlphaDiagnostics.error("vessel-sync", "dictionary lookup failed before vessel upload", e)
            return if (e.retryable) Result.retry() else Result.failure()
        }
        // A null here means the code is still absent after a refresh, which a retry cannot change,
        // so the job fails and leaves the profile's sync state untouched.
        if (operationCode == null) {
            AlphaDiagnostics.error("vessel-sync", "operation code is missing for ${active.fishingLogType.name}")
            return Result.failure()
        }

        // A missing version name or a failing package lookup yields an empty string, so the upload
        // still proceeds.
        val appVersion = runCatching { applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName.orEmpty() }.getOrDefault("")
        return try {
            val remoteId = createVesselRemoteDataSource(applicationContext).saveVessel(active, operationCode, appVersion)
            // If the server returns no id, the previously stored remoteId is kept.
            val synced = active.copy(remoteId = remoteId ?: active.remoteId, syncState = SyncState.SYNCED)
            profileRepo.save(synced)
            AlphaDiagnostics.debug("vessel-sync", "active vessel synchronized")
            Result.success()
        } catch (e: ApiException) {
            profileRepo.save(active.copy(syncState = SyncState.FAILED))
            AlphaDiagnostics.error("vessel-sync", "active vessel upload failed; retryable=${e.retryable}", e)
            if (e.retryable) Result.retry() else Result.failure()
        } catch (e: Exception) {
            profileRepo.save(active.copy(syncState = SyncState.FAILED))
            AlphaDiagnostics.error("vessel-sync", "active vessel upload crashed", e)
            // Unexpected exceptions are always retried, unlike ApiException, where the retryable
            // flag decides.
            Result.retry()
        }
    }
}
