/*
 * Holds voyage-sync helpers. One picks which server mutations to send for a voyage that already
 * exists remotely. The other turns a server voyage into a local record marked as synced.
 */
package com.priviren.fishery.alpha.core.sync

import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.priviren.fishery.alpha.core.network.RemoteVoyage
import com.priviren.fishery.alpha.core.network.VoyageMutation

/**
 * This is the same input key that the scheduler writes the log id under.
 */
private const val LOG_ID_KEY = "log-id"

internal fun existingVoyageMutations(
    localStatus: VoyageStatus,
    remoteStatus: VoyageStatus,
): List<VoyageMutation> = when {
    // A voyage already ended on the server is not reopened from a local in-progress state.
    localStatus == VoyageStatus.IN_PROGRESS && remoteStatus == VoyageStatus.ENDED -> emptyList()
    // When the voyage has ended locally but is still open on the server, UPDATE comes before END
    // in the list. Every other pair gets a single UPDATE.
    localStatus == VoyageStatus.ENDED && remoteStatus == VoyageStatus.IN_PROGRESS ->
        listOf(VoyageMutation.UPDATE, VoyageMutation.END)
    else -> listOf(VoyageMutation.UPDATE)
}

/**
 * The caller's local id is kept while every other field comes from the server. Departure time is
 * converted using its own zone offset. A blank entryUtc is not converted, so entryUtc "" gives
 * entryTime "".
 */
internal fun RemoteVoyage.toLocalVoyage(localId: String): Voyage = Voyage(
    id = localId,
    remoteId = remoteId,
    tripNumber = tripNumber,
    departureTime = VoyageTime.serverUtcToLocalMinute(
        value = departureUtc,
        offsetHours = departureTimeZone,
    ),
    departurePort = departurePort,
    departureTimeZone = departureTimeZone,
    entryTime = entryUtc.takeIf(String::isNotBlank)
        ?.let { VoyageTime.serverUtcToLocalMinute(it, entryTimeZone) }.orEmpty(),
    entryPort = entryPort,
    entryTimeZone = entryTimeZone,
    status = status,
    syncState = SyncState.SYNCED,
)
