/*
 * Describes one vessel as an immutable record of identity, registration, size, power and gear
 * details, plus a log type, sync state and modification time.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Every descriptive field, measurements such as length and tonnage included, is a String
 * defaulting to empty, so a no-argument profile is blank but complete. updatedAtMillis reads the
 * clock when an instance is constructed, and copy() keeps the source's value unless a new one is
 * passed.
 */
data class VesselProfile(
    val localId: String = "active-vessel",
    val remoteId: String? = null,
    val fishingLogType: FishingLogType = FishingLogType.TUNA_LONGLINE,
    val mmsi: String = "",
    val shipName: String = "",
    val companyName: String = "",
    val callSign: String = "",
    val imo: String = "",
    val crew: String = "",
    val registrationNumber: String = "",
    val fishingLicence: String = "",
    val flag: String = "",
    val previousFlag: String = "",
    val captainName: String = "",
    val vesselSubtype: String = "",
    val nationalityCertificateNumber: String = "",
    val formerName: String = "",
    val fishingChiefName: String = "",
    val portOfRegistry: String = "",
    val vesselTypeCode: String = "",
    val fishingMethodCode: String = "",
    val vesselLength: String = "",
    val vesselLengthType: String = "",
    val vesselWidth: String = "",
    val mouldedDepth: String = "",
    val grossTonnage: String = "",
    val registeredTonnage: String = "",
    val cargoHoldCapacity: String = "",
    val fishingGear: String = "",
    val totalEnginePower: String = "",
    val lightPowerTotal: String = "",
    val singleFishingMachineCount: String = "",
    val doubleFishingMachineCount: String = "",
    val hooksPerLine: String = "",
    val squidFishingMode: String = "",
    val alsoCatchesSaury: String = "",
    val sprfmoRegistrationNumber: String = "",
    val syncState: SyncState = SyncState.LOCAL_ONLY,
    val updatedAtMillis: Long = System.currentTimeMillis(),
)
