/*
 * Private holder for four label strings: date, time, longitude, latitude.
 */
package com.priviren.fishery.alpha.feature.logbook

private data class LegacyPositionLabels(
    val date: String,
    val time: String,
    val longitude: String,
    val latitude: String,
)
