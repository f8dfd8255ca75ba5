/*
 * Holds the five vessel fields returned by a lookup by MMSI.
 */
package com.priviren.fishery.alpha.core.network

data class VesselLookup(
    val mmsi: String,
    val shipName: String,
    val companyName: String,
    val imo: String,
    val callSign: String,
)
