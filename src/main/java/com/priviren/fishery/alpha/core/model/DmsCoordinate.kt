package com.priviren.fishery.alpha.core.model

data class DmsCoordinate(
    val degrees: String = "",
    val minutes: String = "",
    val seconds: String = "",
    val hemisphere: Hemisphere? = null
) {
    fun decimalOrNull(latitude: Boolean): Double? {
        val deg = degrees.toIntOrNull() ?: return null
        val min = minutes.toIntOrNull() ?: return null
        // Blank seconds count as 0, but degrees and minutes must parse.
        val sec = seconds.ifBlank { "0" }.toIntOrNull() ?: return null
        val degMax = if (latitude) 90 else 180
        if (deg !in 0..degMax) return null
        if (min !in 0..59 || sec !in 0..999) return null
        // At the limit (90 or 180), minutes and seconds must both be zero.
        if (deg == degMax && (min != 0 || sec != 0)) return null
        val allowed = if (latitude) setOf(Hemisphere.N, Hemisphere.S) else setOf(Hemisphere.E, Hemisphere.W)
        if (hemisphere !in allowed) return null
        // Seconds are thousandths of a minute (0..999): 30, 15, 500, N gives 30 + 15.5 / 60 =
        // 30.2583.
        val value = deg + (min + sec / 1000.0) / 60.0
        return if (hemisphere == Hemisphere.S || hemisphere == Hemisphere.W) -value else value
    }
}
