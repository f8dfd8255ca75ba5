/*
 * Checks a tuna longline log draft in a fixed order and returns the first failing message, or null
 * when every applicable check passes. The report date and log number are checked first; with
 * submit false the method stops there, so a partial draft can be saved with only those two valid.
 * On submit it goes on to the port-call conflict with other logs, voyage and captain, start and
 * end times and positions, and the timing and overlap rules of validateTunaOperationTiming. It
 * then checks the activity-specific gear and catch fields, each catch row, and finally the
 * signature.
 */
package com.priviren.fishery.alpha.core.model

import java.util.Date

object TunaLonglineValidator {

    fun validate(
        draft: TunaLonglineDraft,
        submit: Boolean,
        requireSignature: Boolean = true,
        otherLogs: List<TunaLonglineDraft> = emptyList()
    ): String? {
        if (parseStrict(draft.reportDate, "yyyy-MM-dd") == null) return "请填写有效日志日期（YYYY-MM-DD）"

        // The second argument is true when the activity does not need a log number; what
        // LogSequencePolicy accepts in that case is decided there.
        val logError = LogSequencePolicy.validate(draft.logNumber, !draft.activity.needsLogNumber)
        if (logError != null) return logError

        // Every check below this line applies only on submit.
        if (!submit) return null

        // Blocks any non-supplement log on a date where another log with activity code 6 already
        // carries a remote id; port-supplement activities are exempt, so they can still be added
        // for that date.
        if (!draft.activity.isPortSupplement && otherLogs.any {
                it.reportDate == draft.reportDate && it.activity.code == "6"
                    && !it.remoteId.isNullOrBlank()
            }) {
            return "当天已上报靠港日志，不可填报其他日志。 / A port-call log has already been reported for this date; no other log can be entered."
        }

        if (draft.activity.isFishing && draft.tripNumber.isBlank()) return "请选择航次 / Please select a voyage"
        if (draft.activity.isFishing && draft.captainName.isBlank()) return "请填写船长姓名"

        // validDateTime needs both a strict yyyy-MM-dd date and a clock that
        // normalizeTunaClockTime accepts, so an empty time fails here even though the timing check
        // below would skip it.
        val start = draft.settingDate.validDateTime(draft.settingTime)
        if (start == null) return "请填写有效开始日期和时间（小时0-23，分钟0-59）"
        // Only parseability matters here and the parsed value is discarded; the flag is true for
        // latitude and false for longitude.
        if (draft.settingLongitude.decimalOrNull(false) == null ||
            draft.settingLatitude.decimalOrNull(true) == null
        ) return "请填写有效开始经纬度"

        if (draft.activity.needsEndPosition) {
            val end = draft.haulingDate.validDateTime(draft.haulingTime)
            if (end == null) return "请填写有效结束日期和时间（小时0-23，分钟0-59）"
            if (draft.haulingLongitude.decimalOrNull(false) == null ||
                draft.haulingLatitude.decimalOrNull(true) == null
            ) return "请填写有效结束经纬度"
        }

        // Runs after the field checks so the timing rules see parseable values; it adds the
        // future-time, end-before-start and overlap rules.
        val timingWarning = validateTunaOperationTiming(draft, otherLogs)
        if (timingWarning != null) return timingWarning

        if (draft.activity.isFishing) {
            if (listOf(
                    draft.branchlineLength,
                    draft.branchlineSpacing,
                    draft.floatLineLength
                ).any { it.isBlank() }
            ) return "请完整填写支绳长、支绳间距和浮子绳长"
            // This second pass catches values that are filled but not positive numbers, such as
            // "0" or "-3"; the blank pass above gives its own message.
            if (listOf(
                    draft.branchlineLength,
                    draft.branchlineSpacing,
                    draft.floatLineLength
                ).any { it.toPositiveNumberOrNull() == null }
            ) return "支绳长、支绳间距和浮子绳长必须是大于0的数字"
            // A blank target species, or the literal Other option itself, is rejected, so a
            // specific name must be stored.
            if (draft.targetSpecies.isBlank() || draft.targetSpecies == "其他")
                return "选择其他目标鱼种时，请填写具体名称 / Enter the specific name when Other is selected"
            if (draft.bait.isBlank()) return "请选择饵料"
            if (draft.hookCount.toPositiveIntOrNull() == null || draft.floatHookCount.toPositiveIntOrNull() == null)
                return "下钩数和两浮球间钩数必须是大于0的整数"
            // Temperatures are optional: only a filled value that is not a finite number fails.
            if (listOf(
                    draft.waterTemperature,
                    draft.airTemperature
                ).any { it.isNotBlank() && it.toFiniteNumberOrNull() == null }
            ) return "水温和气温必须是有效数字"
            if (draft.catches.isEmpty()) return "请至少添加一条渔获记录"
        }
        if (draft.activity.isTransfer) {
            if (draft.transportVesselName.isBlank()) return "请填写运输船舶名称"
            if (draft.catches.isEmpty()) return "请至少添加一条转载渔获"
            // Catch rows of other types alone do not satisfy a transfer log; at least one row must
            // be of type TRANSFER.
            if (draft.catches.none { it.catchType == TunaCatchType.TRANSFER })
                return "请至少添加一条转载渔获"
        }

        // Every row is checked whatever the activity, and the first bad row ends validation.
        for (detail in draft.catches) {
            if (detail.speciesCode.isBlank() || detail.speciesName.isBlank())
                return "请选择渔获鱼种"
            if (detail.catchType == TunaCatchType.IMPORTANT_BYCATCH &&
                detail.speciesName.isOtherSharkSpeciesName() &&
                detail.otherShark.isBlank()
            ) return "请输入其他鲨鱼名称 / Other shark name is required"
            if (detail.catchType == TunaCatchType.TRANSFER &&
                detail.speciesCode.equals(
                    "HHYZ", ignoreCase = true
                ) && detail.otherFish.isBlank()
            ) return "请选择混合鱼种"
            if (detail.invalidNumericField()) return "渔获数量、重量和长度必须是不小于0的有效数字"
            when (detail.catchType) {
                TunaCatchType.RETAINED -> if (!detail.hasUsableRetainedPair())
                    return "普通渔获必须填写有效的留仓尾数和留仓重量"

                TunaCatchType.IMPORTANT_BYCATCH -> {
                    val retained = detail.retainedNumber.toNonNegativeNumberOrNull()
                    val liveDiscard = detail.discardedNumber.toNonNegativeNumberOrNull()
                    val deadDiscard = detail.deadDiscardNumber.toNonNegativeNumberOrNull()
                    // Passes if any of the three counts is above zero, so retained 0 and live
                    // discard 2 passes, while all blank or all "0" fails.
                    val hasQuantity =
                        listOf(retained, liveDiscard, deadDiscard).any { it != null && it > 0.0 }
                    if (!hasQuantity)
                        return "请至少填写一项留仓尾数、丢弃尾数-活或丢弃尾数-死 / " +
                                "Enter at least one of Retain no, Discard no live, or Discard no dead"
                    // Dead discards additionally require both the capture reason and the release
                    // method.
                    if (deadDiscard != null && deadDiscard > 0.0 &&
                        (detail.deadCaptureReason.isBlank() || detail.deadReleaseMethod.isBlank())
                    ) return "若填写丢弃尾数-死，捕获原因-死、释放方法-死均为必填 / " +
                            "If Discard no dead is entered, Capture reason dead and Release method dead are required"
                }

                // A transfer row uses retainedWeight as its transferred weight and needs it above
                // zero; no count is required.
                TunaCatchType.TRANSFER -> if (detail.retainedWeight.toPositiveNumberOrNull() == null)
                    return "转载渔获必须填写有效重量"
            }
        }
        // Callers can pass requireSignature false to run a submit check without the signature
        // step.
        if (requireSignature && !draft.signature.hasVisibleSignature()) {
            return "请完成有效签名后提交 / Draw a valid signature before submitting"
        }
        return null
    }

    /**
     * Joins the receiver date with the normalized clock into one yyyy-MM-dd HH:mm string and
     * parses it strictly; the result is null if either part is invalid.
     */
    private fun String.validDateTime(time: String): Date? {
        val clock = normalizeTunaClockTime(time) ?: return null
        return parseStrict("$this $clock", "yyyy-MM-dd HH:mm")
    }

}
