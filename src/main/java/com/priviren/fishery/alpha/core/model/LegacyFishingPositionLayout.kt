/*
 * Position block settings; defaults are no markers, end date-time and end coordinates shown, and
 * GENERIC labels.
 */
package com.priviren.fishery.alpha.core.model

internal data class LegacyFishingPositionLayout(
    val startMarker: String? = null,
    val endMarker: String? = null,
    val showEndDateTime: Boolean = true,
    val showEndCoordinates: Boolean = true,
    val labelMode: LegacyFishingPositionLabelMode = LegacyFishingPositionLabelMode.GENERIC,
)
