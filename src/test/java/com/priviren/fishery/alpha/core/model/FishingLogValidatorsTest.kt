/*
 * Checks validators that return the first broken rule as a message string, or null when a draft
 * passes, plus the tuna warning validator, which returns a list of messages. Each case changes one
 * field of an otherwise complete draft, so the message tells which rule fired and the order in
 * which rules are checked.
 */
package com.priviren.fishery.alpha.core.model

import com.priviren.fishery.alpha.feature.vessel.withDevelopmentTestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.util.TimeZone

class FishingLogValidatorsTest {
    /**
     * Builds a coordinate from degrees, minutes and hemisphere, with a fixed third part.
     */
    private fun dms(degrees: String, minutes: String, hemisphere: Hemisphere) = DmsCoordinate(degrees, minutes, "500", hemisphere)

    @Test
    fun tunaLogRulesRejectBadCatchesAndMissingSignature() {
        val draft = TunaLonglineDraft(
            reportDate = "2026-01-05", logNumber = "1", activity = TunaActivity("3", "航行"),
            settingDate = "2026-01-05", settingTime = "6:00",
            settingLongitude = dms("122", "30", Hemisphere.E), settingLatitude = dms("30", "15", Hemisphere.N),
            catches = listOf(TunaCatchDetail(speciesCode = "ALB", speciesName = "长鳍金枪鱼", retainedNumber = "10", retainedWeight = "0")),
        )
        // The date check applies even when not submitting: a month of 13 fails with submit false.
        assertEquals("请填写有效日志日期（YYYY-MM-DD）", TunaLonglineValidator.validate(draft.copy(reportDate = "2026-13-01"), submit = false))
        assertEquals("请填写有效开始日期和时间（小时0-23，分钟0-59）",
            TunaLonglineValidator.validate(draft.copy(settingTime = "24:00"), submit = true))
        // A regular catch weighing 0 fails even though its count is 10.
        assertEquals("普通渔获必须填写有效的留仓尾数和留仓重量", TunaLonglineValidator.validate(draft, submit = true))
        val weighed = draft.copy(catches = draft.catches.map { it.copy(retainedWeight = "250") })
        // A single point is not a usable signature; adding a second, distinct point makes the
        // otherwise complete log pass.
        val tap = listOf(SignaturePoint(1f, 1f, 0))
        assertEquals("请完成有效签名后提交 / Draw a valid signature before submitting",
            TunaLonglineValidator.validate(weighed.copy(signature = tap), submit = true))
        assertNull(TunaLonglineValidator.validate(weighed.copy(signature = tap + SignaturePoint(9f, 4f, 0)), submit = true))
        // A fishing log at 122°E under a UTC+5 offset gets the time-zone warning.
        assertTrue(TunaLonglineWarningValidator.warnings(weighed.copy(activity = TunaActivity(), utcOffsetHours = 5))
            .contains("填写的经度与所选时区不一致 / Longitude does not match the selected time zone"))
    }

    @Test
    fun genericLogRulesCheckTheTypeSpecialistFields() {
        val seine = GenericFishingLogDraft(
            id = "g1", type = FishingLogType.HIGH_SEAS_PURSE_SEINE, reportDate = "2026-01-05", logNumber = "1",
            tripNumber = "2026-1", captainName = "Captain", settingTime = "06:00", haulingTime = "08:00",
            settingLongitude = "122°30.500'E", settingLatitude = "30°15.500'N",
            haulingLongitude = "122°40.000'E", haulingLatitude = "30°20.000'N",
        )
        // Crew count is reported before every other missing specialist field.
        assertEquals("船员人数/Crew不能为空", GenericFishingLogValidator.validate(seine))
        // At 09:00 Beijing time the log's date and times are past, also on a device five hours behind UTC.
        val deviceZone = TimeZone.getDefault()
        // The JVM default zone is global, so it is restored in finally to keep other tests
        // unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
        try {
            assertEquals("船员人数/Crew不能为空", GenericFishingLogValidator.validate(
                seine.copy(timeZone = TimeZoneMode.BEIJING), nowMillis = Instant.parse("2026-01-05T01:00:00Z").toEpochMilli()))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
        // With the crew count filled, net type is the next required purse-seine field.
        assertEquals("网具类型/Net type不能为空",
            GenericFishingLogValidator.validate(seine.copy(specialistValues = mapOf("crewNum" to "20"))))
        // A negative crew count is refused as a number, not as a blank.
        assertEquals("船员人数/Crew必须是有效的非负数",
            GenericFishingLogValidator.validate(seine.copy(specialistValues = mapOf("crewNum" to "-1", "netType" to "罩网/Can"))))
        val squid = seine.copy(
            type = FishingLogType.SQUID, tripNumber = "", captainName = "",
            specialistValues = mapOf("actualSquidFishingWay" to "手钓/Hand", "targetSpec" to "鱿鱼"),
        )
        // For a squid log fished by hand, the hand-line crew count is required.
        assertEquals("手钓船员数/Hand crew不能为空", GenericFishingLogValidator.validate(squid))
    }

    @Test
    fun vesselAndVoyageRulesReportTheirFirstFault() {
        // A five-digit MMSI fails the nine-digit rule.
        assertEquals("请检查MMSI是否为9位数字 / Check if MMSI is 9 digits",
            VesselProfileValidator.validate(VesselProfile(mmsi = "41234")))
        // A squid vessel's blank SPRFMO number is named as such.
        val squid = VesselProfile(fishingLogType = FishingLogType.SQUID, mmsi = "412345678", shipName = "Hai Feng 1",
            companyName = "Ocean Co", imo = "9123456").withDevelopmentTestData()
        assertEquals("SPRFMO登记号不能为空 / SPRFMO registration No cannot be empty",
            VesselProfileValidator.validate(squid.copy(sprfmoRegistrationNumber = "")))
        // A two-digit year fails the departure check.
        assertEquals("请输入四位航次年份 / Enter a four-digit voyage year",
            VoyageValidator.departureError(VoyageDraft(year = "26", sequence = "1")))
    }
}
