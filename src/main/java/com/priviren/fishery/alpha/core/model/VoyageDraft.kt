/*
 * Holds a voyage's editable fields, with departure and entry times as strings plus whole-hour zone
 * offsets.
 */
package com.priviren.fishery.alpha.core.model

data class VoyageDraft(
    val id: String? = null,
    val remoteId: String? = null,
    val year: String,
    val sequence: String = "",
    val departureTime: String = "",
    val departurePort: String = "",
    val departureTimeZone: Int = 8,
    val entryTime: String = "",
    val entryPort: String = "",
    val entryTimeZone: Int = 8,
    val status: VoyageStatus = VoyageStatus.IN_PROGRESS,
) {
    /**
     * With year "2024" and an empty sequence this yields "2024-".
     */
    val tripNumber: String get() = "$year-$sequence"
}
