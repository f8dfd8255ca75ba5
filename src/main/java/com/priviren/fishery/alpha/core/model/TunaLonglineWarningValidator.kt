/*
 * Builds advisory warnings for a tuna longline catch draft. Fishing drafts are checked against
 * fixed limits on time zone, operation interval, hook counts, line lengths and position drift, and
 * then each catch is checked. `warnings` gathers these messages in an insertion-ordered set and
 * adds the output of `catchWarnings` for each catch. Fields that do not parse are skipped rather
 * than flagged.
 */
package com.priviren.fishery.alpha.core.model

import kotlin.math.abs
import kotlin.math.roundToInt

object TunaLonglineWarningValidator {
    fun warnings(draft: TunaLonglineDraft): List<String> {
        // Non-fishing activities get no checks at all.
        if (!draft.activity.isFishing) return emptyList()

        // The set keeps first-seen order and drops repeats, so identical messages from several
        // catches appear once.
        val warnings = linkedSetOf<String>()
        val start = draft.settingLongitude.decimalOrNull(isLatitude = false)
        val startLat = draft.settingLatitude.decimalOrNull(isLatitude = true)
        val end = draft.haulingLongitude.decimalOrNull(isLatitude = false)
        val endLat = draft.haulingLatitude.decimalOrNull(isLatitude = true)
        // A null time means the date or time could not be resolved, and the interval checks below
        // are then skipped.
        val settingMillis = draft.operationTimeMillis(draft.settingDate, draft.settingTime)
        val haulingMillis = draft.operationTimeMillis(draft.haulingDate, draft.haulingTime)

        // One hour of offset per 15 degrees of longitude
        if (draft.timeZone == TimeZoneMode.LOCAL && start != null && (start / 15.0).roundToInt() != draft.utcOffsetHours) {
            warnings += "填写的经度与所选时区不一致 / Longitude does not match the selected time zone"
        }
        if (settingMillis != null && haulingMillis != null) {
            // Integer division truncates, so 10 min 59 s gives 10 and still warns. A negative
            // interval, where hauling comes before setting, matches neither range.
            val intervalMinutes = (haulingMillis - settingMillis) / 60_000L
            if (intervalMinutes in 0..10) {
                warnings += "下钩时间与起钩时间间隔必须大于10分钟 / Operation interval must exceed 10 minutes"
            }
            if (intervalMinutes > 1_440) {
                warnings += "下钩和起钩时间间隔超过24小时 / Operation duration exceeds 24 hours"
            }
        }
        // A blank or non-numeric count is skipped. Values within the bounds, inclusive, pass.
        draft.floatHookCount.toIntOrNull()?.let {
            if (it !in 8..100) {
                warnings += "两浮球间钩数应在8-100之间 / Hooks between floats should be 8-100"
            }
        }
        draft.hookCount.toIntOrNull()?.let {
            if (it !in 500..7_000) {
                warnings += "下钩数应在500-7000之间 / Hooks set should be 500-7000"
            }
        }
        // Unparsable text counts as 0.0 and so never warns, and exactly 200 passes.
        listOf(
            draft.floatLineLength to "浮子绳长大于200 / Float line length exceeds 200",
            draft.branchlineLength to "支绳长大于200 / Branchline length exceeds 200",
            draft.branchlineSpacing to "支绳间距大于200 / Branchline spacing exceeds 200",
        ).forEach { (text, message) ->
            if ((text.toDoubleOrNull() ?: 0.0) > 200.0) warnings += message
        }
        // The plain difference of the decimal coordinates is compared, so 120.0 and 122.5 give 2.5
        // and warn.
        if (start != null && end != null && abs(end - start) > 2.0) {
            warnings += "下钩经度和起钩经度相差超过2度 / Start and end longitude differ by more than 2 degrees"
        }
        if (startLat != null && endLat != null && abs(endLat - startLat) > 2.0) {
            warnings += "下钩纬度和起钩纬度相差超过2度 / Start and end latitude differ by more than 2 degrees"
        }
        draft.catches.forEach { warnings += catchWarnings(it) }
        return warnings.toList()
    }

    /**
     * Returns a plain list, which the caller de-duplicates.
     */
    fun catchWarnings(detail: TunaCatchDetail): List<String> {
        val warnings = mutableListOf<String>()
        if (detail.catchType == TunaCatchType.RETAINED) {
            val count = detail.retainedNumber.toIntOrNull()
            val weight = detail.retainedWeight.toDoubleOrNull()
            // Only positive, parseable count and weight are checked, which also keeps the division
            // below from dividing by zero.
            if (count != null && count > 0 && weight != null && weight > 0.0) {
                val range = AVERAGE_WEIGHT_RANGES[detail.speciesCode]
                if (range != null) {
                    // For example, 100.0 over 4 fish gives 25.0, which passes the 2.0–42.0 band
                    // and fails the 3.0–200.0 band.
                    val average = weight / count
                    if (average < range.min || average > range.max) {
                        warnings += "${range.name}重量均值不在[${label(range.min)},${label(range.max)}]范围内 / Average weight is outside the permitted range"
                    }
                } else if (count > weight) {
                    val speciesName = detail.speciesName.ifBlank { detail.speciesCode.ifBlank { "该鱼种" } }
                    warnings += "${speciesName}留仓尾数大于留仓重量 / Retained count exceeds retained weight"
                }
            }
        }
        // An unparsable retained number counts as 0, so no prompt is raised.
        if (detail.catchType == TunaCatchType.IMPORTANT_BYCATCH && (detail.retainedNumber.toIntOrNull() ?: 0) > 0) {
            val name = detail.speciesName.ifBlank { detail.speciesCode.ifBlank { "重要兼捕物种" } }
            warnings += "${name}填写了留仓尾数，请确认是否留仓 / Confirm retention of important bycatch"
        }
        return warnings
    }

    /**
     * Inclusive average-weight band per fish, with the display name used in the message.
     */
    private data class WeightRange(val name: String, val min: Double, val max: Double)

    /**
     * Keyed by species code, and codes not listed here use the count-versus-weight check.
     */
    private val AVERAGE_WEIGHT_RANGES = mapOf(
        "ALB" to WeightRange("长鳍金枪鱼", 2.0, 42.0),
        "YFT" to WeightRange("黄鳍金枪鱼", 3.0, 180.0),
        "BET" to WeightRange("大眼金枪鱼", 3.0, 200.0),
        "WAH" to WeightRange("沙氏刺鲅", 2.0, 90.0),
        "LAG" to WeightRange("斑点月鱼", 0.0, 270.0),
        "MLS" to WeightRange("条纹四鳍旗鱼", 3.0, 200.0),
        "BUM" to WeightRange("蓝枪鱼", 10.0, 900.0),
        "TST" to WeightRange("凹尾长鳍乌鲂", 10.0, 15.0),
        "SWO" to WeightRange("箭（剑）鱼", 10.0, 540.0),
        "BLM" to WeightRange("白枪鱼", 10.0, 700.0),
        "SSP" to WeightRange("小吻四鳍旗鱼", 0.0, 52.0),
    )
}
