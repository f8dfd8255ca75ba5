/*
 * Immutable record of vessel identity fields, where every value is a string that defaults to
 * empty.
 */
package com.priviren.fishery.alpha.core.model

data class TunaVesselSnapshot(
    val vesselId: String = "",
    val vesselName: String = "",
    val vesselOwner: String = "",
    val imo: String = "",
    val mmsi: String = "",
    val vesselType: String = "",
    val fishingLicence: String = "",
    val nationalityCertificateNumber: String = "",
    val callSign: String = "",
)
