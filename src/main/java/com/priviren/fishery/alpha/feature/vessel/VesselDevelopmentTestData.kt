/*
 * Fills a vessel profile with fixed placeholder values for development testing. It first sets
 * fields shared by every fishing log type, then adds the fields that tuna longline, saury or squid
 * logs use, and any other type keeps only the shared set. The result is built with copy, and
 * fields that are not named keep the receiver's values.
 */
package com.priviren.fishery.alpha.feature.vessel

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.VesselProfile

internal fun VesselProfile.withDevelopmentTestData(): VesselProfile {
    // MMSI is not set here, so a later lookup or save still uses whatever MMSI the user typed.
    val common = copy(
        callSign = "BTEST1",
        crew = "28",
        registrationNumber = "TEST-REG-001",
        fishingLicence = "TEST-FISH-001",
        captainName = "测试船长",
        nationalityCertificateNumber = "TEST-NATIONALITY-001"
    )
    // Each branch starts from the shared copy, so its values are added on top of the common
    // identity and crew fields.
    return when (fishingLogType) {
        FishingLogType.TUNA_LONGLINE -> common.copy(fishingGear = "常温延绳钓")
        FishingLogType.SAURY -> common.copy(flag = "中国")
        // Squid gets the fullest set, including dimensions, tonnage, engine and light power and
        // machine counts, all stored as strings like every other field here.
        FishingLogType.SQUID -> common.copy(
            flag = "中国",
            previousFlag = "无",
            formerName = "无",
            fishingChiefName = "测试渔捞长",
            portOfRegistry = "舟山",
            vesselTypeCode = "07.3.0",
            fishingMethodCode = "09.1.0 LHP",
            vesselLength = "68.5",
            vesselLengthType = "LOA",
            vesselWidth = "10.8",
            mouldedDepth = "5.6",
            grossTonnage = "1200",
            registeredTonnage = "950",
            cargoHoldCapacity = "800",
            fishingGear = "鱿钓机、集鱼灯",
            totalEnginePower = "2200",
            lightPowerTotal = "1800",
            singleFishingMachineCount = "30",
            doubleFishingMachineCount = "20",
            hooksPerLine = "40",
            squidFishingMode = "机钓/machine jigging",
            alsoCatchesSaury = "否",
            sprfmoRegistrationNumber = "CHN-SPRFMO-TEST-001",
        )
        else -> common
    }
}
