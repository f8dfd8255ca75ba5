package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.persistedIdentityKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Strokes and image are cleared together so a copied draft carries no partial signature.
 */
private fun TunaLonglineDraft.withoutSignature(): TunaLonglineDraft = copy(
    signatureStrokes = emptyList(),
    signatureImage = ""
)

/**
 * UTC and BEIJING use fixed offsets; only LOCAL reads the draft's own utcOffsetHours.
 */
private fun TunaLonglineDraft.operationUtcOffsetHours(): Int = when (timeZone) {
    TimeZoneMode.UTC -> 0
    TimeZoneMode.BEIJING -> 8
    TimeZoneMode.LOCAL -> utcOffsetHours
}

private fun mergeValidationLogs(
    first: List<TunaLonglineDraft>,
    second: List<TunaLonglineDraft>
): List<TunaLonglineDraft> {
    val seen = mutableSetOf<String>()
    // Keeps the first log per key; logs without a persisted identity are keyed by their report and setting fields.
    return (first + second).filter { log ->
        val key = log.persistedIdentityKey()
            ?: "${log.reportDate}:${log.logNumber}:${log.activity.code}:${log.settingDate}:${log.settingTime}"
        // add() returns false for a key already seen, so on a clash an entry from first wins over
        // one from second.
        seen.add(key)
    }
}

/**
 * Copies only the trip-level basic fields; with no previous draft the draft is returned unchanged.
 */
private fun TunaLonglineDraft.withBasicInformationFrom(
    previous: TunaLonglineDraft?
): TunaLonglineDraft =
    if (previous == null) {
        this
    } else {
        copy(
            tripNumber = previous.tripNumber,
            captainName = previous.captainName,
            branchlineLength = previous.branchlineLength,
            branchlineSpacing = previous.branchlineSpacing,
            floatLineLength = previous.floatLineLength,
            targetSpecies = previous.targetSpecies,
            bait = previous.bait,
            departurePort = previous.departurePort
        )
    }

/**
 * Locale.US keeps ASCII digits; the date follows the device's default time zone.
 */
private fun currentDateString(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
