/*
 * Exposes voyages stored through a local DAO as domain objects and writes every change back as an
 * entity upsert. Save returns the draft's id, or a new random UUID when it has none. The mark
 * methods record upload outcomes and do nothing when the row is missing. Reconcile merges a remote
 * list into local storage.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID

class OfflineFirstVoyageRepository(
    private val dao: VoyageDao,
) : VoyageRepository {
    override fun observeAll(): Flow<List<Voyage>> = dao.observeAll().map { entities -> entities.map { it.toDomain() } }

    override suspend fun get(id: String): Voyage? = dao.get(id)?.toDomain()

    override suspend fun getPending(): List<Voyage> = dao.getPending().map { it.toDomain() }

    override suspend fun save(draft: VoyageDraft): Result<String> = runCatching {
        val id = draft.id ?: UUID.randomUUID().toString()
        dao.upsert(draft.toEntity(id = id, status = draft.status))
        id
    }

    override suspend fun end(draft: VoyageDraft): Result<Unit> = runCatching {
        // A draft without an id throws here, and runCatching turns that into a failed Result.
        val id = requireNotNull(draft.id)
        dao.upsert(draft.toEntity(id = id, status = VoyageStatus.ENDED))
    }

    override suspend fun markSynced(localId: String, remoteId: String?) {
        val current = dao.get(localId) ?: return
        // A null remoteId keeps the remote id already stored.
        dao.upsert(
            current.copy(
                remoteId = remoteId ?: current.remoteId,
                syncState = "SYNCED",
                updatedAtMillis = System.currentTimeMillis(),
            ),
        )
    }

    override suspend fun markFailed(localId: String) {
        val current = dao.get(localId) ?: return
        dao.upsert(
            current.copy(
                syncState = "FAILED",
                updatedAtMillis = System.currentTimeMillis(),
            ),
        )
    }

    override suspend fun reconcile(remote: List<Voyage>) {
        // Each remote voyage is matched by remote id first, then by trip number.
        remote.forEach { voyage ->
            val local = voyage.remoteId?.let { dao.getByRemoteId(it) }
                ?: dao.getByTripNumber(voyage.tripNumber)
            val localIsPending = local?.syncState == "PENDING_UPLOAD" ||
                local?.syncState == "FAILED"
            // For example, a local ENDED voyage still pending upload is kept when the server still
            // reports it as IN_PROGRESS.
            val localEndedRemoteInProgress = localIsPending &&
                local?.status == "ENDED" &&
                voyage.status == VoyageStatus.IN_PROGRESS
            val localMatchesRemote = localIsPending && local?.status == voyage.status.name
            // Unsynced local changes take precedence over the remote copy.
            if (localEndedRemoteInProgress || localMatchesRemote) return@forEach

            // Reusing the matched local id makes the upsert replace that row instead of adding a
            // duplicate.
            dao.upsert(voyage.toEntity(localId = local?.id ?: voyage.id))
        }
    }
}
