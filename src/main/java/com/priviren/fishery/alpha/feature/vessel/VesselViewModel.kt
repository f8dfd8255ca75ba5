package com.priviren.fishery.alpha.feature.vessel

/**
 * False when no earlier MMSI was set, so a first entry keeps the time zone.
 */
fun shouldClearTimeZone(previousMmsi: String?, currentMmsi: String): Boolean =
    !previousMmsi.isNullOrBlank() && previousMmsi != currentMmsi
