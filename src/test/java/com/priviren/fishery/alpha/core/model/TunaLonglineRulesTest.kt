/*
 * Runs each tuna longline validation rule and each warning rule once against a complete fishing
 * log or transfer log. Every case changes one field of a baseline that passes, so the expected
 * message names exactly one rule. Validation returns the first failing message; warnings return
 * every message, and each case here triggers exactly one.
 */
package com.priviren.fishery.alpha.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tuna rules FishingLogValidatorsTest leaves out: one failing case each. */
class TunaLonglineRulesTest {
    /**
     * The third coordinate part is 0 here, so degrees and minutes alone fix the distances the
     * warnings check.
     */
    private fun dms(degrees: String, minutes: String, hemisphere: Hemisphere) = DmsCoordinate(degrees, minutes, "0", hemisphere)
    private val albacore = TunaCatchDetail(speciesCode = "ALB", speciesName = "长鳍金枪鱼", retainedNumber = "10", retainedWeight = "250")
    /**
     * The baseline fishing log passes validation and raises no warnings; cases below change one
     * field of it.
     */
    private val fishing = TunaLonglineDraft(
        id = "t1", reportDate = "2026-01-05", logNumber = "1", tripNumber = "2026-1", captainName = "Li Hai",
        settingDate = "2026-01-05", settingTime = "06:00", settingLongitude = dms("122", "15", Hemisphere.E), settingLatitude = dms("30", "30", Hemisphere.N),
        haulingDate = "2026-01-05", haulingTime = "08:00", haulingLongitude = dms("122", "30", Hemisphere.E), haulingLatitude = dms("30", "40", Hemisphere.N),
        hookCount = "3000", floatHookCount = "20", branchlineLength = "20", branchlineSpacing = "50", floatLineLength = "20",
        targetSpecies = "长鳍金枪鱼", bait = "鱿鱼", catches = listOf(albacore),
    )
    /**
     * Activity 18 makes this a transfer log, which needs a transport vessel and at least one
     * TRANSFER catch.
     */
    private val transfer = fishing.copy(activity = TunaActivity("18", "转载"), transportVesselName = "Carrier",
        catches = listOf(TunaCatchDetail(catchType = TunaCatchType.TRANSFER, speciesCode = "BET", speciesName = "大眼金枪鱼", retainedWeight = "500")))
    /**
     * An important bycatch with only a discard count, used by the discard rules.
     */
    private val bycatch = TunaCatchDetail(catchType = TunaCatchType.IMPORTANT_BYCATCH, speciesCode = "BSH", speciesName = "大青鲨", discardedNumber = "1")

    /**
     * Signatures are switched off so the checks reach the other rules; other logs stand for
     * already stored logs of the same vessel.
     */
    private fun check(draft: TunaLonglineDraft, others: List<TunaLonglineDraft> = emptyList()) =
        TunaLonglineValidator.validate(draft, submit = true, requireSignature = false, otherLogs = others)

    @Test
    fun validatorRefusesEachIncompleteOrInconsistentField() {
        // Both baselines must pass before the failing cases mean anything.
        assertEquals(listOf<String?>(null, null), listOf(check(fishing), check(transfer)))
        val cases = listOf(
            check(fishing, listOf(TunaLonglineDraft(reportDate = "2026-01-05", activity = TunaActivity("6"), remoteId = "r1"))) to
                "当天已上报靠港日志，不可填报其他日志。 / A port-call log has already been reported for this date; no other log can be entered.",
            check(fishing.copy(tripNumber = "")) to "请选择航次 / Please select a voyage",
            check(fishing.copy(settingLongitude = dms("200", "0", Hemisphere.E))) to "请填写有效开始经纬度",
            check(fishing.copy(haulingTime = "")) to "请填写有效结束日期和时间（小时0-23，分钟0-59）",
            check(fishing.copy(haulingLatitude = dms("30", "30", Hemisphere.E))) to "请填写有效结束经纬度",
            check(fishing.copy(haulingTime = "05:00")) to "结束时间不能早于开始时间 / End time cannot be earlier than start time",
            check(fishing.copy(reportDate = "2999-01-05", settingDate = "2999-01-05", haulingDate = "2999-01-05")) to "不可填写未来时间 / Future time is not allowed",
            check(fishing, listOf(fishing.copy(id = "t2", settingTime = "07:00", haulingTime = "09:00"))) to
                "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time",
            check(fishing.copy(branchlineLength = "")) to "请完整填写支绳长、支绳间距和浮子绳长",
            check(fishing.copy(floatLineLength = "0")) to "支绳长、支绳间距和浮子绳长必须是大于0的数字",
            check(fishing.copy(targetSpecies = "其他")) to "选择其他目标鱼种时，请填写具体名称 / Enter the specific name when Other is selected",
            check(fishing.copy(bait = "")) to "请选择饵料",
            check(fishing.copy(hookCount = "0")) to "下钩数和两浮球间钩数必须是大于0的整数",
            check(fishing.copy(waterTemperature = "warm")) to "水温和气温必须是有效数字",
            check(fishing.copy(catches = emptyList())) to "请至少添加一条渔获记录",
            check(transfer.copy(transportVesselName = "")) to "请填写运输船舶名称",
            check(transfer.copy(catches = listOf(albacore))) to "请至少添加一条转载渔获",
            check(fishing.copy(catches = listOf(albacore.copy(speciesCode = "")))) to "请选择渔获鱼种",
            check(fishing.copy(catches = listOf(bycatch.copy(speciesName = "其他鲨鱼")))) to "请输入其他鲨鱼名称 / Other shark name is required",
            check(transfer.copy(catches = transfer.catches.map { it.copy(speciesCode = "HHYZ") })) to "请选择混合鱼种",
            check(fishing.copy(catches = listOf(albacore.copy(retainedLength = "-1")))) to "渔获数量、重量和长度必须是不小于0的有效数字",
            check(fishing.copy(catches = listOf(bycatch.copy(discardedNumber = "0")))) to
                "请至少填写一项留仓尾数、丢弃尾数-活或丢弃尾数-死 / Enter at least one of Retain no, Discard no live, or Discard no dead",
            check(fishing.copy(catches = listOf(bycatch.copy(deadDiscardNumber = "1")))) to
                "若填写丢弃尾数-死，捕获原因-死、释放方法-死均为必填 / If Discard no dead is entered, Capture reason dead and Release method dead are required",
            check(transfer.copy(catches = transfer.catches.map { it.copy(retainedWeight = "") })) to "转载渔获必须填写有效重量",
        )
        // Each pair is the validator's actual result followed by the expected message.
        cases.forEach { (actual, expected) -> assertEquals(expected, actual) }
    }

    @Test
    fun warningsAskToConfirmUnusualValues() {
        assertEquals(emptyList<String>(), TunaLonglineWarningValidator.warnings(fishing))
        val cases = listOf(
            fishing.copy(haulingTime = "06:05") to "下钩时间与起钩时间间隔必须大于10分钟 / Operation interval must exceed 10 minutes",
            fishing.copy(haulingDate = "2026-01-06") to "下钩和起钩时间间隔超过24小时 / Operation duration exceeds 24 hours",
            fishing.copy(floatHookCount = "5") to "两浮球间钩数应在8-100之间 / Hooks between floats should be 8-100",
            fishing.copy(hookCount = "100") to "下钩数应在500-7000之间 / Hooks set should be 500-7000",
            fishing.copy(branchlineSpacing = "250") to "支绳间距大于200 / Branchline spacing exceeds 200",
            fishing.copy(haulingLongitude = dms("125", "0", Hemisphere.E)) to "下钩经度和起钩经度相差超过2度 / Start and end longitude differ by more than 2 degrees",
            fishing.copy(haulingLatitude = dms("33", "0", Hemisphere.N)) to "下钩纬度和起钩纬度相差超过2度 / Start and end latitude differ by more than 2 degrees",
            fishing.copy(catches = listOf(albacore.copy(retainedWeight = "1000"))) to "长鳍金枪鱼重量均值不在[2,42]范围内 / Average weight is outside the permitted range",
            fishing.copy(catches = listOf(albacore.copy(speciesCode = "DOL", speciesName = "鲯鳅", retainedWeight = "5"))) to "鲯鳅留仓尾数大于留仓重量 / Retained count exceeds retained weight",
            fishing.copy(catches = listOf(bycatch.copy(retainedNumber = "1"))) to "大青鲨填写了留仓尾数，请确认是否留仓 / Confirm retention of important bycatch",
        )
        // Each case must produce exactly that single warning and no other.
        cases.forEach { (draft, expected) -> assertEquals(listOf(expected), TunaLonglineWarningValidator.warnings(draft)) }
        // Only fishing logs are checked.
        assertTrue(TunaLonglineWarningValidator.warnings(transfer.copy(hookCount = "100")).isEmpty())
    }
}
