/*
 * Pushes locally pending voyages to the server as a background WorkManager job. doWork first finds
 * the active vessel and the operation type code for its fishing log type, and downloads the
 * dictionary from the server only when that code is not stored locally. It then walks the pending
 * voyages in order. A voyage that already has a remote id is checked against the server copy and
 * is either reconciled locally or sent as mutations. A voyage without one is matched by trip
 * number through findRemoteId, added if no match is found, and then ended if it is ended locally.
 * The currentVoyage variable lets the catch blocks mark the voyage being processed as failed.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.VoyageMutation
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVoyageRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VoyageSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val vesselRepository = createVesselProfileRepository(applicationContext)
        // Without an active vessel there is no mmsi or log type to sync with, so the work fails
        // rather than retrying.
        val vessel = vesselRepository.getActive() ?: return Result.failure()
        val dictionaryRepository = createDictionaryRepository(applicationContext)
        val storedCode = dictionaryRepository.operationTypeCode(vessel.fishingLogType.legacyEntry)
        val remote = createVoyageRemoteDataSource(applicationContext)
        // Refresh the local dictionary from the server when the code is not cached yet
        val operationCode = storedCode ?: try {
            // The fetched list replaces the whole local dictionary first, and the code is then
            // looked up again. The result of that lookup becomes operationCode, not the list
            // itself.
            createVesselRemoteDataSource(applicationContext).fetchDictionary()
                .map {
                    DictionaryCode(
                        it.typeId,
                        it.value,
                        it.name,
                        it.nameEn,
                        it.className
                    )
                }
                .also { dictionaryRepository.replaceAll(it) }
                .let { dictionaryRepository.operationTypeCode(vessel.fishingLogType.legacyEntry) }
        } catch (error: ApiException) {
            AlphaDiagnostics.error("voyage-sync", "dictionary lookup failed before voyage sync", error)
            // Only the dictionary request can fail here, and no voyage has been touched yet, so
            // nothing is marked failed.
            return if (error.retryable) Result.retry() else Result.failure()
        }
        // This is null when even the refreshed dictionary has no entry for the log type. Retrying
        // would not help, so the work fails.
        if (operationCode == null) {
            AlphaDiagnostics.error(
                "voyage-sync",
                "operation code is missing for ${vessel.fishingLogType.name}"
            )
            return Result.failure()
        }
        val repository = createVoyageRepository(applicationContext)
        val pending = repository.getPending()
        // This is set at the start of each iteration. It stays null if an error happens before the
        // first voyage.
        var currentVoyage: Voyage? = null
        // Because forEach is inline, the return at the markFailed branch leaves doWork itself, and
        // later voyages wait for the next run.
        return try {
            pending.forEach { voyage ->
                currentVoyage = voyage
                val remoteId = voyage.remoteId
                if (remoteId != null) {
                    val snapshot = remote.fetchVoyage(remoteId)
                    // An empty mutation list means the server copy is taken as-is and stored under
                    // the existing local id.
                    val mutations = existingVoyageMutations(voyage.status, snapshot.status)
                    if (mutations.isEmpty()) {
                        repository.reconcile(listOf(snapshot.toLocalVoyage(voyage.id)))
                    } else {
                        mutations.forEach { mutation ->
                            // Reopen an ended voyage on the server before applying the update
                            val terminalVoyage = if (mutation == VoyageMutation.UPDATE &&
                                snapshot.status == VoyageStatus.IN_PROGRESS &&
                                voyage.status == VoyageStatus.ENDED
                            ) {
                                // If the server has IN_PROGRESS, the local copy is ENDED and the
                                // mutation is UPDATE, then entryTime and entryPort are blanked and
                                // the status is set to IN_PROGRESS before sending.
                                voyage.copy(entryTime = "", entryPort = "", status = VoyageStatus.IN_PROGRESS)
                            } else {
                                voyage
                            }
                            remote.submitVoyage(terminalVoyage, vessel.mmsi, operationCode, mutation)
                        }
                        // This is reached only after every mutation succeeded. An exception midway
                        // skips it, and the catch marks the voyage failed.
                        repository.markSynced(voyage.id, remoteId)
                    }
                } else {
                    // Searching by trip number first keeps a voyage from being added twice when an
                    // earlier ADD reached the server but its id was never stored.
                    val existingRemoteId = findRemoteId(
                        remote,
                        vessel.mmsi,
                        operationCode,
                        voyage.tripNumber
                    )
                    val syncedRemoteId = if (existingRemoteId != null) {
                        existingRemoteId
                    } else {
                        // If the ADD response carries no remoteId, the trip number search is run
                        // again.
                        remote.submitVoyage(voyage, vessel.mmsi, operationCode, VoyageMutation.ADD)
                            .remoteId
                            ?: findRemoteId(remote, vessel.mmsi, operationCode, voyage.tripNumber)
                    }
                    if (syncedRemoteId == null) {
                        repository.markFailed(voyage.id)
                        return Result.retry()
                    } else {
                        // ADD creates the voyage only, so a locally ended voyage needs a separate
                        // END carrying the resolved remote id.
                        if (voyage.status == VoyageStatus.ENDED) {
                            remote.submitVoyage(
                                voyage.copy(remoteId = syncedRemoteId),
                                vessel.mmsi,
                                operationCode,
                                VoyageMutation.END
                            )
                        }
                        repository.markSynced(voyage.id, syncedRemoteId)
                    }
                }
                AlphaDiagnostics.debug(
                    "voyage-sync",
                    "voyage synchronized: localId=${voyage.id}, trip=${voyage.tripNumber}"
                )
            }
            Result.success()
        } catch (error: ApiException) {
            currentVoyage?.let { repository.markFailed(it.id) }
            AlphaDiagnostics.error(
                "voyage-sync",
                "voyage sync failed: localId=${currentVoyage?.id}, retryable=${error.retryable}",
                error
            )
            if (error.retryable) Result.retry() else Result.failure()
        } catch (error: Exception) {
            currentVoyage?.let { repository.markFailed(it.id) }
            AlphaDiagnostics.error("voyage-sync", "voyage sync crashed: localId=${currentVoyage?.id}", error)
            // Non-API exceptions give a retry whatever their cause.
            Result.retry()
        }
    }

    // Searches voyages from January 1st of last year until today for a matching trip number
    private suspend fun findRemoteId(
        remote: VoyageRemoteDataSource,
        mmsi: String,
        operationCode: String,
        tripNumber: String?
    ): String? {
        // The end bound is today. Locale.ROOT keeps the digits and format the same on every device
        // locale.
        val end = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            .format(Calendar.getInstance().time)
        // Run in year Y, this gives "(Y-1)-01-01", so the window covers more than one full year
        // but less than two.
        val start = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        }.get(Calendar.YEAR).toString() + "-01-01"
        // The first voyage whose trip number equals the given one wins. A null tripNumber matches
        // only server voyages with a null trip number.
        return remote.fetchVoyages(mmsi, operationCode, start, end)
            .firstOrNull { it.tripNumber == tripNumber }
            ?.remoteId
    }
}
