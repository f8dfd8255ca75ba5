package com.priviren.fishery.alpha.core.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.Voyage

/**
 * The unique index means no two stored rows can share a tripNumber.
 */
@Entity(tableName = "voyages", indices = [Index(value = ["tripNumber"], unique = true)])
data class VoyageEntity(
    @PrimaryKey val id: String,
    val remoteId: String?,
    val tripNumber: String,
    val departureTime: String,
    val departurePort: String,
    val departureTimeZone: Int,
    val entryTime: String,
    val entryPort: String,
    val entryTimeZone: Int,
    val status: String,
    val syncState: String,
    val updatedAtMillis: Long,
) {
    /**
     * The status string is not parsed directly; resolveStoredVoyageStatus also receives entryTime
     * and entryPort so it can settle the final status.
     */
    fun toDomain(): Voyage = Voyage(
        id = id,
        remoteId = remoteId,
        tripNumber = tripNumber,
        departureTime = departureTime,
        departurePort = departurePort,
        departureTimeZone = departureTimeZone,
        entryTime = entryTime,
        entryPort = entryPort,
        entryTimeZone = entryTimeZone,
        status = resolveStoredVoyageStatus(status, entryTime, entryPort),
        // Unknown stored sync states fall back to LOCAL_ONLY.
        syncState = SyncState.entries.firstOrNull { it.name == syncState } ?: SyncState.LOCAL_ONLY,
        updatedAtMillis = updatedAtMillis,
    )
}
