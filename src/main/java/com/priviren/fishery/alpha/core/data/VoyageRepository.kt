/*
 * Declares the storage and sync contract for voyages and the two mappers that build rows for it. A
 * draft becomes a new pending upload. A Voyage that already exists is written back as it stands.
 * The repository's callers can then list pending rows, mark each one synced or failed, and
 * reconcile with a remote list.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import kotlinx.coroutines.flow.Flow

interface VoyageRepository {
    fun observeAll(): Flow<List<Voyage>>
    suspend fun save(draft: VoyageDraft): Result<String>
    suspend fun end(draft: VoyageDraft): Result<Unit>
    suspend fun get(id: String): Voyage?
    suspend fun getPending(): List<Voyage>
    suspend fun markSynced(localId: String, remoteId: String?)
    suspend fun markFailed(localId: String)
    suspend fun reconcile(remote: List<Voyage>)
}

internal fun VoyageDraft.toEntity(id: String, status: VoyageStatus): VoyageEntity =
    VoyageEntity(
        id = id,
        remoteId = remoteId,
        tripNumber = tripNumber,
        departureTime = departureTime,
        departurePort = departurePort,
        departureTimeZone = departureTimeZone,
        entryTime = entryTime,
        entryPort = entryPort,
        entryTimeZone = entryTimeZone,
        status = status.name,
        syncState = "PENDING_UPLOAD",
        updatedAtMillis = System.currentTimeMillis(),
    )

/**
 * The row key is localId, not the voyage's own id, so the caller chooses the local row. Sync state
 * and timestamp are copied unchanged.
 */
internal fun Voyage.toEntity(localId: String): VoyageEntity =
    VoyageEntity(
        id = localId,
        remoteId = remoteId,
        tripNumber = tripNumber,
        departureTime = departureTime,
        departurePort = departurePort,
        departureTimeZone = departureTimeZone,
        entryTime = entryTime,
        entryPort = entryPort,
        entryTimeZone = entryTimeZone,
        status = status.name,
        syncState = syncState.name,
        updatedAtMillis = updatedAtMillis,
    )
