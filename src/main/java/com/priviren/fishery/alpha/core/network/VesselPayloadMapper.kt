/*
 * Builds the ordered field map for saving a vessel profile, copying profile fields under the
 * server's key names. It adds the operation type and app version supplied by the caller. It keeps
 * no state, and the map's iteration order follows the listing below.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.VesselProfile

object VesselPayloadMapper {
    /**
     * Crew is the only converted value: text such as 12 becomes the integer 12, while blank or
     * non-numeric text becomes null instead of failing. Every other profile field is passed
     * through as is.
     */
    fun toMap(profile: VesselProfile, operationTypeCode: String, appVersion: String): Map<String, Any?> =
        linkedMapOf(
            "id" to profile.remoteId,
            "shiptype" to operationTypeCode,
            "mmsi" to profile.mmsi,
            "companyname" to profile.companyName,
            "shipname" to profile.shipName,
            "shipcall" to profile.callSign,
            "imo" to profile.imo,
            "crew" to profile.crew.toIntOrNull(),
            "regNo" to profile.registrationNumber,
            "fishingLicence" to profile.fishingLicence,
            "bunting" to profile.flag,
            "oldBunting" to profile.previousFlag,
            "captainName" to profile.captainName,
            "shiptypechild" to profile.vesselSubtype,
            "nationCerNo" to profile.nationalityCertificateNumber,
            "oldname" to profile.formerName,
            "fishermanName" to profile.fishingChiefName,
            "portOfRegistry" to profile.portOfRegistry,
            "vesselType" to profile.vesselTypeCode,
            "fishingMethods" to profile.fishingMethodCode,
            "vesselLen" to profile.vesselLength,
            "vesselLenType" to profile.vesselLengthType,
            "vesselWidth" to profile.vesselWidth,
            "mouldedDepth" to profile.mouldedDepth,
            "grossTonnage" to profile.grossTonnage,
            "grt" to profile.registeredTonnage,
            "cargoHoldCapacity" to profile.cargoHoldCapacity,
            "fishingGear" to profile.fishingGear,
            "totHostPower" to profile.totalEnginePower,
            "lightPowerTotal" to profile.lightPowerTotal,
            "singleFishingNum" to profile.singleFishingMachineCount,
            "doubleFishingNum" to profile.doubleFishingMachineCount,
            "numPerLineTotal" to profile.hooksPerLine,
            "squidType" to profile.squidFishingMode,
            "isBycatchSaury" to profile.alsoCatchesSaury,
            "sprfmoRegNo" to profile.sprfmoRegistrationNumber,
            "padversion" to appVersion,
        )
}
