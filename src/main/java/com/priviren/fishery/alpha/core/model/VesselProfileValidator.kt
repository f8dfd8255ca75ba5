/*
 * Checks a VesselProfile in a fixed order and returns the bilingual message of the first check
 * that fails, or null if every check passes. The checks shared by all profiles (MMSI, name,
 * company, IMO, crew) run first. Then one rule per log type applies: tuna longline needs a
 * subtype, saury needs a flag, and squid goes to validateSquid. Because each check returns at
 * once, the order of the checks decides which message the user sees.
 */
package com.priviren.fishery.alpha.core.model

object VesselProfileValidator {

    fun validate(profile: VesselProfile): String? {
        // Regex.matches needs the whole string to match, so "12345678", "1234567890" and "
        // 123456789" all fail here.
        if (!Regex("\\d{9}").matches(profile.mmsi)) return "请检查MMSI是否为9位数字 / Check if MMSI is 9 digits"
        if (profile.shipName.isBlank()) return "船舶名称不可为空 / Vessel name cannot be empty"
        if (profile.companyName.isBlank()) return "公司名称不可为空 / Company name cannot be empty"
        // The blank check runs before the format check so that an empty IMO gets its own message;
        // "1234567" passes, while "IMO1234567" fails at the next line.
        if (profile.imo.isBlank()) return "IMO号不能为空 / IMO No cannot be empty"
        if (!Regex("\\d{7}").matches(profile.imo)) return "IMO号只能是7位数字 / IMO No must be 7 digits"
        // Crew is optional, so a blank value passes. "12" passes, but "12.5" fails because
        // toIntOrNull rejects decimals.
        if (profile.crew.isNotBlank() && profile.crew.toIntOrNull() == null) return "船员人数请输入整数 / Crew must be an integer"
        if (profile.fishingLogType == FishingLogType.TUNA_LONGLINE && profile.vesselSubtype.isBlank()) {
            return "渔船子类型不可为空 / Vessel subtype cannot be empty"
        }
        if (profile.fishingLogType == FishingLogType.SAURY && profile.flag.isBlank()) {
            return "船旗不可为空 / Flag cannot be empty"
        }
        // Any log type other than the three named above ends here with null.
        return if (profile.fishingLogType == FishingLogType.SQUID) validateSquid(profile) else null
    }

    private fun validateSquid(profile: VesselProfile): String? {
        // Required-field pass: firstOrNull stops at the first blank entry in list order, and the
        // non-local return leaves validateSquid with that entry's message.
        listOf(
            profile.captainName to "船长姓名不可为空 / Captain name cannot be empty",
            profile.formerName to "前船名不能为空 / Former vessel name cannot be empty",
            profile.fishingChiefName to "渔捞长姓名不能为空 / Fishing Master Name cannot be empty",
            profile.portOfRegistry to "船籍港不能为空 / registry port cannot be empty",
            profile.vesselTypeCode to "船舶类型（ISSCFV代码）不能为空 / ISSCFV cannot be empty",
            profile.fishingMethodCode to "捕捞方式（ISSCFG代码）不能为空 / ISSCFG cannot be empty",
            profile.vesselLength to "船长(m)不能为空 / Length (m) cannot be empty",
            profile.vesselWidth to "船宽(m)不能为空 / Beam (m) cannot be empty",
            profile.mouldedDepth to "型深不能为空 / Moulded depth cannot be empty",
            profile.grossTonnage to "总吨位不能为空 / GT cannot be empty",
            profile.cargoHoldCapacity to "货舱容积不能为空 / Hold capacity cannot be empty",
            profile.fishingGear to "船上可能影响捕捞能力的设备不能为空 / effect fishing power equipment cannot be empty",
            profile.lightPowerTotal to "集鱼灯总功率不能为空 / light power (KW) cannot be empty",
            profile.singleFishingMachineCount to "单绳钓机台数不能为空 / single jig machines num cannot be empty",
            profile.doubleFishingMachineCount to "双绳钓机台数不能为空 / double jig machines num cannot be empty",
            profile.hooksPerLine to "每根钓线鱿鱼钓钩数不能为空 / jigs per line num cannot be empty",
            profile.sprfmoRegistrationNumber to "SPRFMO登记号不能为空 / SPRFMO registration No cannot be empty",
            profile.totalEnginePower to "主机总功率不能为空 / engine power(KW) cannot be empty",
        ).firstOrNull { it.first.isBlank() }?.let { return it.second }
        listOf(
            profile.vesselLength to "船长(m)请输入数字 / Length (m) must be a number",
            profile.vesselWidth to "船宽(m)请输入数字 / Beam (m) must be a number",
            profile.mouldedDepth to "型深请输入数字 / Moulded depth must be a number",
            profile.grossTonnage to "总吨位请输入数字 / GT must be a number",
            profile.registeredTonnage to "总登记吨请输入数字 / GRT must be a number",
            profile.cargoHoldCapacity to "货舱容积请输入数字 / Hold capacity must be a number",
            profile.totalEnginePower to "主机总功率请输入数字 / engine power(KW) must be a number",
            profile.lightPowerTotal to "集鱼灯总功率请输入数字 / light power (KW) must be a number",
            profile.singleFishingMachineCount to "单绳钓机台数请输入数字 / single jig machines num must be a number",
            profile.doubleFishingMachineCount to "双绳钓机台数请输入数字 / double jig machines num must be a number",
            profile.hooksPerLine to "每根钓线鱿鱼钓钩数请输入数字 / jigs per line num must be a number",
        ).firstOrNull { (value, _) -> !isVesselNumber(value) }?.let { return it.second }
        // null means the squid profile is valid.
        return null
    }

    /** Blank values pass; otherwise the value must parse as a finite, non-negative number. */
    private fun isVesselNumber(value: String): Boolean = value.isBlank() ||
        value.toDoubleOrNull()?.let { it.isFinite() && it >= 0.0 } == true
}
