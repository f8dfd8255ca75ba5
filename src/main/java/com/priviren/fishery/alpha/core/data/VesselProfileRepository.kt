/*
 * Declares how the app reads and saves the active vessel profile, and converts a VesselProfile to
 * and from flat string fields. toFields writes each property under a fixed key, tagged with the
 * profile's localId. toProfile reads a key-to-value map back, filling defaults for missing or
 * unrecognised values, so a map lacking newer keys still loads. createVesselProfileRepository
 * joins the database's DAO to RoomVesselProfileRepository.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.VesselProfile
import kotlinx.coroutines.flow.Flow
import android.content.Context
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.canonicalChoiceValue

/**
 * Contract for the active vessel profile. Callers obtain an implementation through
 * createVesselProfileRepository below.
 */
interface VesselProfileRepository {
    /** 响应式订阅当前船只档案。 */
    fun observeActive(): Flow<VesselProfile?>

    /** 一次性读当前船只档案。 */
    suspend fun getActive(): VesselProfile?

    suspend fun save(profile: VesselProfile)
}

/**
 * linkedMapOf keeps insertion order, so the rows come out in the listed order. A null remoteId is
 * stored as "", enums are stored by name, and updatedAtMillis is stored as decimal text, so 42
 * becomes "42". squidFishingMode is written as given; it is only normalised on read.
 */
internal fun VesselProfile.toFields(): List<VesselFieldEntity> = linkedMapOf(
    "remoteId" to (remoteId.orEmpty()),
    "fishingLogType" to fishingLogType.name,
    "mmsi" to mmsi,
    "shipName" to shipName,
    "companyName" to companyName,
    "callSign" to callSign,
    "imo" to imo,
    "crew" to crew,
    "registrationNumber" to registrationNumber,
    "fishingLicence" to fishingLicence,
    "flag" to flag,
    "previousFlag" to previousFlag,
    "captainName" to captainName,
    "vesselSubtype" to vesselSubtype,
    "nationalityCertificateNumber" to nationalityCertificateNumber,
    "formerName" to formerName,
    "fishingChiefName" to fishingChiefName,
    "portOfRegistry" to portOfRegistry,
    "vesselTypeCode" to vesselTypeCode,
    "fishingMethodCode" to fishingMethodCode,
    "vesselLength" to vesselLength,
    "vesselLengthType" to vesselLengthType,
    "vesselWidth" to vesselWidth,
    "mouldedDepth" to mouldedDepth,
    "grossTonnage" to grossTonnage,
    "registeredTonnage" to registeredTonnage,
    "cargoHoldCapacity" to cargoHoldCapacity,
    "fishingGear" to fishingGear,
    "totalEnginePower" to totalEnginePower,
    "lightPowerTotal" to lightPowerTotal,
    "singleFishingMachineCount" to singleFishingMachineCount,
    "doubleFishingMachineCount" to doubleFishingMachineCount,
    "hooksPerLine" to hooksPerLine,
    "squidFishingMode" to squidFishingMode,
    "alsoCatchesSaury" to alsoCatchesSaury,
    "sprfmoRegistrationNumber" to sprfmoRegistrationNumber,
    "syncState" to syncState.name,
    "updatedAtMillis" to updatedAtMillis.toString(),
).map { (key, value) -> VesselFieldEntity(localId, key, value) }

/**
 * Reverses toFields. A blank remoteId, such as the "" written for null, comes back as null. A
 * missing or unknown fishingLogType becomes TUNA_LONGLINE, and a missing or unknown syncState
 * becomes LOCAL_ONLY. An unparsable updatedAtMillis such as "abc" becomes 0L. Every other missing
 * key becomes "".
 */
internal fun Map<String, String>.toProfile(): VesselProfile = VesselProfile(
    remoteId = get("remoteId")?.takeIf { it.isNotBlank() },
    fishingLogType = get("fishingLogType")?.let { value -> FishingLogType.entries.firstOrNull { it.name == value } }
        ?: FishingLogType.TUNA_LONGLINE,
    mmsi = get("mmsi").orEmpty(),
    shipName = get("shipName").orEmpty(),
    companyName = get("companyName").orEmpty(),
    callSign = get("callSign").orEmpty(),
    imo = get("imo").orEmpty(),
    crew = get("crew").orEmpty(),
    registrationNumber = get("registrationNumber").orEmpty(),
    fishingLicence = get("fishingLicence").orEmpty(),
    flag = get("flag").orEmpty(),
    previousFlag = get("previousFlag").orEmpty(),
    captainName = get("captainName").orEmpty(),
    vesselSubtype = get("vesselSubtype").orEmpty(),
    nationalityCertificateNumber = get("nationalityCertificateNumber").orEmpty(),
    formerName = get("formerName").orEmpty(),
    fishingChiefName = get("fishingChiefName").orEmpty(),
    portOfRegistry = get("portOfRegistry").orEmpty(),
    vesselTypeCode = get("vesselTypeCode").orEmpty(),
    fishingMethodCode = get("fishingMethodCode").orEmpty(),
    vesselLength = get("vesselLength").orEmpty(),
    vesselLengthType = get("vesselLengthType").orEmpty(),
    vesselWidth = get("vesselWidth").orEmpty(),
    mouldedDepth = get("mouldedDepth").orEmpty(),
    grossTonnage = get("grossTonnage").orEmpty(),
    registeredTonnage = get("registeredTonnage").orEmpty(),
    cargoHoldCapacity = get("cargoHoldCapacity").orEmpty(),
    fishingGear = get("fishingGear").orEmpty(),
    totalEnginePower = get("totalEnginePower").orEmpty(),
    lightPowerTotal = get("lightPowerTotal").orEmpty(),
    singleFishingMachineCount = get("singleFishingMachineCount").orEmpty(),
    doubleFishingMachineCount = get("doubleFishingMachineCount").orEmpty(),
    hooksPerLine = get("hooksPerLine").orEmpty(),
    squidFishingMode = canonicalSquidFishingMode(get("squidFishingMode").orEmpty()),
    alsoCatchesSaury = get("alsoCatchesSaury").orEmpty(),
    sprfmoRegistrationNumber = get("sprfmoRegistrationNumber").orEmpty(),
    syncState = get("syncState")?.let { value -> SyncState.entries.firstOrNull { it.name == value } } ?: SyncState.LOCAL_ONLY,
    updatedAtMillis = get("updatedAtMillis")?.toLongOrNull() ?: 0L,
)

/**
 * Maps a stored squid fishing mode to the canonical choice value of the squid
 * log's "actualSquidFishingWay" field; blank or unmatched values are kept as they are.
 */
private fun canonicalSquidFishingMode(value: String): String {
    // A blank value returns early, skipping the field lookup.
    if (value.isBlank()) return value
    // If SQUID defines no field with this key, the stored value passes through unchanged.
    val field = FishingLogType.SQUID.specialistFields.firstOrNull { it.key == "actualSquidFishingWay" }
        ?: return value
    // Because this runs on every read, a stored non-canonical value stays in the table until the
    // profile is saved again.
    return field.canonicalChoiceValue(value)
}

/**
 * Each call creates a new repository object around the DAO that AlphaDatabase.get(context)
 * supplies.
 */
fun createVesselProfileRepository(
    context: Context,
): VesselProfileRepository = RoomVesselProfileRepository(
    AlphaDatabase.get(context).vesselProfileDao(),
)
