/*
 * Holds one voyage's local and optional remote ids, its departure and entry details, and its sync
 * state. Entry fields stay empty, with time zone 8, until they are set.
 */
package com.priviren.fishery.alpha.core.model

/**
 * sortedNewestFirst compares departureTime as text, so the order is newest first only when that
 * text sorts in time order. Ties fall to updatedAtMillis, then to tripNumber.
 */
data class Voyage(
    val id: String,
    val remoteId: String? = null,
    val tripNumber: String,
    val departureTime: String,
    val departurePort: String,
    val departureTimeZone: Int,
    val entryTime: String = "",
    val entryPort: String = "",
    val entryTimeZone: Int = 8,
    val status: VoyageStatus = VoyageStatus.IN_PROGRESS,
    val syncState: SyncState = SyncState.PENDING_UPLOAD,
    val updatedAtMillis: Long = System.currentTimeMillis(),
)

/** Sort newest by departure time, then update time, then trip number. */
fun Iterable<Voyage>.sortedNewestFirst(): List<Voyage> =
    sortedWith(
        compareByDescending<Voyage> { it.departureTime }
            .thenByDescending { it.updatedAtMillis }
            .thenByDescending { it.tripNumber },
    )
