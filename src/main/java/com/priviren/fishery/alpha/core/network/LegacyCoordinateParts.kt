/*
 * Holds one coordinate as whole degrees, whole minutes, fractional-minute text and a hemisphere.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.Hemisphere

internal data class LegacyCoordinateParts(
    val degrees: Int,
    val minutes: Int,
    val fraction: String,
    val hemisphere: Hemisphere
)
