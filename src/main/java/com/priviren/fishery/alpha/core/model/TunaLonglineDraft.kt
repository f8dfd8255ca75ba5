/*
 * Holds one tuna longline log report as a single immutable value: identifiers, setting and hauling
 * times and positions, gear figures, weather, catches, signature and vessel snapshot. Every
 * property has a default, so an empty draft can be built with no arguments and filled in through
 * copy.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Gear counts, lengths and temperatures stay raw strings, so this type does no parsing or range
 * checks. Defaults start in LOCAL time with an offset of 8 hours, longitudes in hemisphere E and
 * latitudes in N. As a data class, equality compares every property, lists included.
 */
data class TunaLonglineDraft(
    val id: String? = null,
    val remoteId: String? = null,
    val reportDate: String = "",
    val logNumber: String = "",
    val activity: TunaActivity = TunaActivity(),
    val tripNumber: String = "",
    val captainName: String = "",
    val timeZone: TimeZoneMode = TimeZoneMode.LOCAL,
    val utcOffsetHours: Int = 8,
    val settingDate: String = "",
    val settingTime: String = "",
    val settingLongitude: DmsCoordinate = DmsCoordinate(hemisphere = Hemisphere.E),
    val settingLatitude: DmsCoordinate = DmsCoordinate(hemisphere = Hemisphere.N),
    val haulingDate: String = "",
    val haulingTime: String = "",
    val haulingLongitude: DmsCoordinate = DmsCoordinate(hemisphere = Hemisphere.E),
    val haulingLatitude: DmsCoordinate = DmsCoordinate(hemisphere = Hemisphere.N),
    val hookCount: String = "",
    val floatHookCount: String = "",
    val branchlineLength: String = "",
    val branchlineSpacing: String = "",
    val floatLineLength: String = "",
    val targetSpecies: String = "",
    val bait: String = "",
    val departurePort: String = "",
    val weatherCode: String = "",
    val weatherName: String = "",
    val windPowerCode: String = "",
    val windPowerName: String = "",
    val waterTemperature: String = "",
    val airTemperature: String = "",
    val transportVesselName: String = "",
    val remark: String = "",
    val catches: List<TunaCatchDetail> = emptyList(),
    val signature: List<SignaturePoint> = emptyList(),
    val vessel: TunaVesselSnapshot = TunaVesselSnapshot(),
    val equipment: String = "",
    val appVersion: String = "",
    val allowDuplicateUpdate: Boolean = false,
    val acknowledgeServerCheck: Boolean = false,
    val signatureImage: String = "",
    val reviewCode: String = "",
)
