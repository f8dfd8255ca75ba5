package com.priviren.fishery.alpha.feature.vessel

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.VesselProfile

/**
 * Fields shared by every log type are set first, then per-type fields are layered on top.
 */
internal fun VesselProfile.withDevelopmentTestData(): VesselProfile {
    val common = copy(
        mmsi = "BTEST1",
        callSign = "28",
        vesselRegistrationNumber = "TEST-REG-001",
        fishingPermitNumber = "TEST-FISH-001",
        captainName = "测试船长",
        nationality = "TEST-NATIONALITY-001"
    )
    // Types without a branch get only the shared fields.
    return when (fishingLogType) {
        FishingLogType.TUNA_LONGLINE -> common.copy(fishingGear = "常温延绳钓")
        FishingLogType.SAURY -> common.copy(countryRegionCode = "中国")
        // SQUID fills the most fields, covering the gear, engine, lighting and registration
        // fields.
        FishingLogType.SQUID -> common.copy(
            countryRegionCode = "中国",
            gearCheckResult = "无",
            previousVesselName = "无",
            boatName = "测试渔捞长",
            tonnage = "舟山",
            motorPower = "07.3.0",
            aisDeviceModel = "09.1.0 LHP",
            lengthOverall = "68.5",
            lengthOverallUnit = "LOA",
            width = "10.8",
            depth = "5.6",
            altimeterSettingBeforeExit = "1200",
            altimeterSettingDockingCheck = "950",
            altimeterSettingFishingGroundCheck = "800",
            fishingEquipment = "鱿钓机、集鱼灯",
            mainEngineTotalPower = "2200",
            mainEngineRatedPower = "1800",
            lightingSystemTotalPower = "30",
            lightingSystemLightBulbPower = "20",
            lightingSystemLightCount = "40",
            fishingMethod = "机钓/machine jigging",
            fishLumpCrusher = "否",
            registrationCode = "CHN-SPRFMO-TEST-001",
        )
        else -> common
    }
}
