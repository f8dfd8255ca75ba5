/*
 * Holds a coordinate as text for degrees, minutes and thousandths of a minute, plus a hemisphere.
 * decimalOrNull checks and parses it into signed decimal degrees, and toDms goes the other way, so
 * a value round-trips through both.
 */
package com.priviren.fishery.alpha.core.model

data class DmsCoordinate(
    val degrees: String = "",
    val minutes: String = "",
    val seconds: String = "",
    val hemisphere: Hemisphere? = null
) {
    fun decimalOrNull(isLatitude: Boolean): Double? {
        val deg = degrees.toIntOrNull() ?: return null
        val min = minutes.toIntOrNull() ?: return null
        // The third field counts thousandths of a minute, not seconds; blank reads as 0, so 30,
        // 15, blank, N gives 30.25.
        val sec = seconds.ifBlank { "0" }.toIntOrNull() ?: return null
        val degMax = if (isLatitude) 90 else 180
        if (deg !in 0..degMax) return null
        if (min !in 0..59 || sec !in 0..999) return null
        if (deg == degMax && (min != 0 || sec != 0)) return null
        val allowed = if (isLatitude) setOf(Hemisphere.N, Hemisphere.S) else setOf(Hemisphere.E, Hemisphere.W)
        // A null or wrong-axis hemisphere is rejected because it is not in the set.
        if (hemisphere !in allowed) return null
        val value = deg + (min + sec / 1000.0) / 60.0
        return if (hemisphere == Hemisphere.S || hemisphere == Hemisphere.W) -value else value
    }
}

/**
 * Decimal degrees to degrees, whole minutes and thousandths of a minute (three digits), the form
 * decimalOrNull reads back.
 */
fun Double.toDms(isLatitude: Boolean): DmsCoordinate {
    // Working in whole thousandths lets rounding carry into minutes and degrees; for a longitude
    // of -0.5 that is 30000, giving 0, 30, "000", W.
    val totalThousandths = Math.round(kotlin.math.abs(this) * 60_000.0)
    val hemisphere = if (isLatitude) {
        if (this < 0) Hemisphere.S else Hemisphere.N
    } else {
        if (this < 0) Hemisphere.W else Hemisphere.E
    }
    return DmsCoordinate(
        degrees = (totalThousandths / 60_000).toString(),
        minutes = (totalThousandths % 60_000 / 1000).toString(),
        seconds = (totalThousandths % 1000).toString().padStart(3, '0'),
        hemisphere = hemisphere
    )
}

fun Double.toGenericDms(isLatitude: Boolean): DmsCoordinate = toDms(isLatitude)
