/*
 * Checks a fishing-log draft and returns the first failing rule as a bilingual message, or null
 * when every rule passes. validate runs the checks in a fixed order. First come the report date
 * and log number. Submit mode then adds the same-day port-log block, per-unit time and position
 * checks, unit ordering, overlap with other logs, specialist fields and catch rules. Wall times
 * are parsed in the device zone by parseDateTime, and "now" is shifted by logZoneNowMillis so the
 * two compare directly. Cross-log comparisons go through operationTimeMillis, and
 * effectiveValidationUnits gives every step the same unit list.
 */
package com.priviren.fishery.alpha.core.model

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object GenericFishingLogValidator {
    /**
     * Every check returns as soon as it fails, so the caller sees only the first problem.
     * otherLogs feeds only the port-log block and the overlap check; nowMillis can be fixed so
     * tests are repeatable.
     */
    fun validate(
        draft: GenericFishingLogDraft,
        mode: GenericLogValidationMode = GenericLogValidationMode.SUBMIT,
        otherLogs: List<GenericFishingLogDraft> = emptyList(),
        nowMillis: Long = System.currentTimeMillis(),
    ): String? {
        if (draft.reportDate.isBlank()) return "请选择报告日期 / Report date is required"
        // Any message from the sequence policy is returned unchanged. The second argument tells
        // the policy whether this draft is itself a port-call log.
        LogSequencePolicy.validate(draft.logNumber, draft.activityCode == PORT_ACTIVITY)
            ?.let { return it }
        // DRAFT mode stops here, so a draft can be saved once its date and number are valid, even
        // if its times, positions and catches are incomplete.
        if (mode == GenericLogValidationMode.DRAFT) return null
        // Only server-backed port logs of the same type and date block. A port-call draft is never
        // blocked by this rule.
        if (otherLogs.hasReportedPortLogOnSameDate(draft)) {
            return "当天已上报靠港日志，不可填报其他日志。 / A port-call log has already been reported for this date; no other log can be entered."
        }

        val logNowMillis = draft.logZoneNowMillis(nowMillis)
        // The report date is read at midnight, so today's date passes against logNowMillis and
        // only later dates fail.
        val reportDate = parseDateTime("${draft.reportDate} 00:00") ?: return "日志日期格式不正确 / Invalid report date"
        if (reportDate > logNowMillis) return "日志日期不能晚于当前日期 / Report date cannot be in the future"
        val isOperationLog = draft.activityCode == OPERATION_ACTIVITY
        // There is always at least one unit for non-operation activities, so the empty check below
        // can only fail for multi-unit operation logs.
        val operationUnits = draft.effectiveValidationUnits()
        if (operationUnits.isEmpty()) return "至少需要一条作业信息 / At least one operation is required"

        operationUnits.forEachIndexed { index, unit ->
            val prefix = if (operationUnits.size > 1) "第 ${index + 1} 网次：" else ""
            validatePosition(prefix, unit, draft.reportDate, draft.type, draft.activityCode, logNowMillis)?.let { return it }
        }
        // Ordering runs after every unit has passed its own checks, so the times it reads are
        // known to parse.
        operationUnits.validateOperationUnitTimeOrder(draft)?.let { return it }
        draft.validateOtherOperationOverlap(otherLogs)?.let { return it }

        // Non-operation activities skip voyage, captain, specialist and squid checks and go
        // straight to catch checks. Transshipment also needs a transport vessel and at least one
        // transshipment catch.
        if (!isOperationLog) {
            if (draft.activityCode == TRANSSHIPMENT_ACTIVITY) {
                if (draft.specialistValues["transportVesselName"].isNullOrBlank()) {
                    return "运输船船名不能为空 / Transport vessel name is required"
                }
                // Catches are collected from the units and from the draft level, so an entry
                // placed at either level satisfies the rule.
                val catches = operationUnits.flatMap { it.catches } + draft.catches
                if (catches.none { it.kind == GenericCatchKind.TRANSSHIPMENT }) {
                    return "转载渔获不能为空 / Transshipment catch is required"
                }
            }
            return validateCatches(draft.type, operationUnits.flatMap { it.catches } + draft.catches)
        }
        // Squid logs are exempt from the voyage and captain requirements.
        if (draft.type != FishingLogType.SQUID && draft.tripNumber.isBlank()) {
            return "请选择航次 / Voyage is required"
        }
        if (draft.type != FishingLogType.SQUID && draft.captainName.isBlank()) {
            return "船长不能为空 / Captain is required"
        }
        // The legacy visible fields are joined with every numeric field. distinctBy keeps the
        // first entry per key, so a key in both lists keeps its legacy setting.
        val specialistFieldsForValidation =
            draft.type.legacyVisibleSpecialistFields +
                draft.type.specialistFields.filter { it.numeric }
        specialistFieldsForValidation.distinctBy { it.key }.forEach { setting ->
            val values = if (draft.type.supportsMultipleOperationUnits && setting.operationScoped) {
                operationUnits.map { it.specialistValues[setting.key].orEmpty() }
            } else {
                listOf(draft.specialistValues[setting.key].orEmpty())
            }
            values.forEachIndexed { index, value ->
                val prefix = if (values.size > 1) "第 ${index + 1} 网次：" else ""
                // For high-seas purse seine, when the net type contains the matching Chinese term,
                // the netLen field is reported under a different label. Only the wording of the
                // message changes.
                val label = if (
                    draft.type == FishingLogType.HIGH_SEAS_PURSE_SEINE &&
                    setting.key == "netLen" &&
                    (draft.specialistValues["netType"].orEmpty()).contains("罩网")
                ) {
                    "网口长(m)/Net Mouth Length"
                } else {
                    "${setting.zh}/${setting.en}"
                }
                // This message has only the Chinese suffix after the bilingual label.
                if (setting.required && value.isBlank()) return prefix + label + "不能为空"
                // For tuna longline, a target-species value that includes "other" needs the hidden
                // __targetSpecOther value. That value is read from the same unit index or from the
                // draft, matching where the value itself came from.
                if (setting.key == "targetSpec" && draft.type == FishingLogType.TUNA_LONGLINE && value.includesOtherTargetSpecies()) {
                    val otherValue = if (draft.type.supportsMultipleOperationUnits && setting.operationScoped) {
                        operationUnits.getOrNull(index)?.specialistValues?.get("__targetSpecOther")
                    } else {
                        draft.specialistValues["__targetSpecOther"]
                    }
                    if (otherValue.isNullOrBlank()) {
                        return prefix + "请输入其他目标鱼种名称 / Other target species name is required"
                    }
                }
                validateNumber(prefix, setting, value)?.let { return it }
            }
        }
        // Numeric fields that are not operation-scoped can still appear inside raw units. Each one
        // present there is range-checked, and missing keys are skipped. This pass reads
        // draft.operationUnits directly, not the effective units.
        draft.type.specialistFields.filter { it.numeric && !it.operationScoped }.forEach { setting ->
            draft.operationUnits.forEachIndexed { index, unit ->
                val value = unit.specialistValues[setting.key] ?: return@forEachIndexed
                val prefix = if (draft.operationUnits.size > 1) "第 ${index + 1} 网次：" else ""
                validateNumber(prefix, setting, value)?.let { return it }
            }
        }
        if (draft.type == FishingLogType.SQUID) {
            operationUnits.forEachIndexed { index, unit ->
                validateSquid(index, operationUnits.size, unit)?.let { return it }
            }
        }
        // For these types each unit needs its own REGULAR catch; catches held only at the draft
        // level do not count.
        if (draft.type in CATCH_REQUIRED_PER_OPERATION) {
            operationUnits.forEachIndexed { index, unit ->
                val prefix = if (operationUnits.size > 1) "第 ${index + 1} 网次：" else ""
                if (unit.catches.none { it.kind == GenericCatchKind.REGULAR }) {
                    return prefix + "渔获信息不能为空 / Catch information is required"
                }
            }
        }
        // Catch rules run last, over unit catches plus draft-level catches.
        return validateCatches(draft.type, operationUnits.flatMap { it.catches } + draft.catches)
    }

    /**
     * Validates one unit in this order: start time, start position, start not in the future, then
     * end time, end position, end not in the future, and end not before start. nowMillis must
     * already be shifted to the log zone.
     */
    private fun validatePosition(
        prefix: String,
        unit: GenericOperationUnit,
        reportDate: String,
        type: FishingLogType,
        activityCode: String,
        nowMillis: Long,
    ): String? {
        // A bare time such as "08:30" is completed with the report date before parsing, so units
        // may omit the date.
        val settingTime = parseDateTime(
            normalizeDateTime(unit.settingTime, reportDate),
        ) ?: return prefix + "请输入有效作业开始日期和时间 / Valid start date and time are required"
        if (!validCoordinate(unit.settingLongitude, latitude = false) ||
            !validCoordinate(unit.settingLatitude, latitude = true)
        ) {
            return prefix + "请输入有效作业开始经纬度 / Valid start position is required"
        }
        if (settingTime > nowMillis) return prefix + "不可填写未来时间 / Future time is not allowed"
        // Activities outside END_POSITION_ACTIVITIES need only a start, so they pass here.
        if (activityCode !in END_POSITION_ACTIVITIES) return null
        // A saury operation that leaves all three end fields blank passes. Filling any one of them
        // means the full end data is required.
        val bundledSauryOperation = activityCode == "1" && type == FishingLogType.SAURY
        if (
            bundledSauryOperation &&
            unit.haulingTime.isBlank() &&
            unit.haulingLongitude.isBlank() &&
            unit.haulingLatitude.isBlank()
        ) {
            return null
        }
        val haulingTime = parseDateTime(
            normalizeDateTime(unit.haulingTime, reportDate),
        ) ?: return prefix + "请输入有效作业结束日期和时间 / Valid end date and time are required"
        // Tuna purse seine operations still need a valid end time, but their end coordinates are
        // not checked.
        val tunaPurseSeineSingleNetCompatibility =
            !bundledSauryOperation && activityCode == "1" && type == FishingLogType.TUNA_PURSE_SEINE
        if (
            !tunaPurseSeineSingleNetCompatibility &&
            (!validCoordinate(unit.haulingLongitude, latitude = false) ||
                !validCoordinate(unit.haulingLatitude, latitude = true))
        ) {
            return prefix + "请输入有效作业结束经纬度 / Valid end position is required"
        }
        if (haulingTime > nowMillis) return prefix + "不可填写未来时间 / Future time is not allowed"
        // Equal start and end times pass; only a strictly earlier end fails.
        if (haulingTime < settingTime) return prefix + "结束时间不能早于开始时间 / End time cannot be earlier than start time"
        return null
    }

    /**
     * Applies only to operation logs with two or more units. Each start is compared with the
     * latest end seen among earlier units. Example: net 1 runs 08:00–10:00 and net 2 starts 09:30,
     * so the message names net 2.
     */
    private fun List<GenericOperationUnit>.validateOperationUnitTimeOrder(draft: GenericFishingLogDraft): String? {
        if (draft.activityCode != "1" || size < 2) return null
        var previousEndMillis: Long? = null
        forEachIndexed { index, unit ->
            val netNumber = index + 1
            // A unit whose start cannot be converted is skipped. It neither fails nor changes the
            // running end.
            val startMillis = draft.operationTimeMillis(unit.settingTime) ?: return@forEachIndexed
            if (previousEndMillis != null && startMillis < previousEndMillis!!) {
                return "第 $netNumber 网次开始时间不得早于前序网次结束时间 / Net $netNumber start time cannot be earlier than previous net end time"
            }
            val endMillis = draft.operationTimeMillis(unit.haulingTime)
            // A missing end keeps the previous maximum. Using maxOf means a long early net still
            // blocks a later net that only clears a shorter middle one.
            previousEndMillis = when {
                endMillis == null -> previousEndMillis
                previousEndMillis == null -> endMillis
                else -> maxOf(previousEndMillis!!, endMillis)
            }
        }
        return null
    }

    /**
     * Compares this operation log's units with those of other operation logs that share its type
     * and report date and have a different id. Units missing either time are left out on both
     * sides.
     */
    private fun GenericFishingLogDraft.validateOtherOperationOverlap(otherLogs: List<GenericFishingLogDraft>): String? {
        if (activityCode != "1") return null
        val currentOperations = effectiveValidationUnits().mapNotNull { unit ->
            val startMillis = operationTimeMillis(unit.settingTime)
            val endMillis = operationTimeMillis(unit.haulingTime)
            if (startMillis == null || endMillis == null) {
                null
            } else {
                startMillis to endMillis
            }
        }
        val otherOperations = otherLogs
            .asSequence()
            .filter { other ->
                other.type == type &&
                    other.activityCode == "1" &&
                    other.reportDate == reportDate &&
                    other.id != id
            }
            .flatMap { other ->
                other.effectiveValidationUnits().asSequence().mapNotNull { unit ->
                    val startMillis = other.operationTimeMillis(unit.settingTime)
                    val endMillis = other.operationTimeMillis(unit.haulingTime)
                    if (startMillis == null || endMillis == null) {
                        null
                    } else {
                        startMillis to endMillis
                    }
                }
            }
            .toList()
        // The overlap test is strict, so touching intervals pass. Example: 08:00–10:00 and
        // 10:00–12:00 do not overlap, but 08:00–10:01 and 10:00–12:00 do.
        val overlaps = currentOperations.any { (startMillis, endMillis) ->
            otherOperations.any { (otherStartMillis, otherEndMillis) ->
                startMillis < otherEndMillis && endMillis > otherStartMillis
            }
        }
        return if (overlaps) {
            "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time"
        } else {
            null
        }
    }

    // Converts the operation time from the log's time zone to UTC milliseconds.
    private fun GenericFishingLogDraft.operationTimeMillis(value: String): Long? {
        // Only the first 16 characters, "yyyy-MM-dd HH:mm", are kept, so seconds or a zone suffix
        // are dropped before conversion.
        val localDateTime = normalizeDateTime(value, reportDate).take(16)
        // UTC and Beijing use fixed offsets of 0 and 8; LOCAL takes the draft's own
        // utcOffsetHours.
        val offsetHours = when (timeZone) {
            TimeZoneMode.UTC -> 0
            TimeZoneMode.BEIJING -> 8
            TimeZoneMode.LOCAL -> utcOffsetHours
        }
        // Any failure inside the conversion gives null, which callers treat as a missing time. The
        // converted string is parsed like every other time, so values from different logs compare
        // on one scale.
        val utcDateTime = runCatching { VoyageTime.localToUtc(localDateTime, offsetHours) }.getOrNull() ?: return null
        return parseDateTime(utcDateTime)
    }

    // Shifts now so it compares directly with log-zone wall times parsed in the device zone.
    private fun GenericFishingLogDraft.logZoneNowMillis(nowMillis: Long): Long {
        // The log zone's offset is chosen the same way as in operationTimeMillis.
        val offsetHours = when (timeZone) {
            TimeZoneMode.UTC -> 0
            TimeZoneMode.BEIJING -> 8
            TimeZoneMode.LOCAL -> utcOffsetHours
        }
        // Example: the device is at UTC+8 and the log zone is UTC. A wall time W in the log zone
        // parses to the instant W−8h, and the log-zone wall time now is N, which parses to N−8h.
        // The formula gives N + 0 − 8h, so both sides shift by the same amount.
        return nowMillis + offsetHours * 3_600_000L - TimeZone.getDefault().getOffset(nowMillis)
    }

    /**
     * A 'T' separator becomes a space, so ISO-style values parse too. Any value whose first ten
     * characters are not a date gets the fallback date in front of it.
     */
    private fun normalizeDateTime(value: String, fallbackDate: String): String {
        val trimmed = value.trim().replace('T', ' ')
        return if (DATE_PATTERN.matches(trimmed.take(10))) {
            trimmed
        } else {
            "$fallbackDate $trimmed"
        }
    }

    /**
     * Parsing is strict (non-lenient) in the device's default zone, so out-of-range fields such as
     * hour 25 give null rather than rolling over. Any exception also becomes null.
     */
    private fun parseDateTime(value: String): Long? =
        runCatching {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false }
                .parse(value.take(16))
                ?.time
        }.getOrNull()

    /**
     * Returns false outright when the draft is itself a port-call log.
     */
    private fun List<GenericFishingLogDraft>.hasReportedPortLogOnSameDate(
        draft: GenericFishingLogDraft,
    ): Boolean =
        draft.activityCode != PORT_ACTIVITY &&
            any { other ->
                other.type == draft.type &&
                    other.reportDate == draft.reportDate &&
                    other.activityCode == PORT_ACTIVITY &&
                    other.isServerBacked
            }

    /**
     * The fishing method picks the required keys. Mixed requires both the machine and hand sets; a
     * method matching neither set, including a blank one, requires neither. Matching accepts the
     * Chinese term or the English word, ignoring case.
     */
    private fun validateSquid(index: Int, operationCount: Int, unit: GenericOperationUnit): String? {
        val prefix = if (operationCount > 1) "第 ${index + 1} 网次：" else ""
        val specialistValues = unit.specialistValues
        val method = specialistValues["actualSquidFishingWay"].orEmpty()
        val mixed = method.contains("混合") || method.contains("Mixed", ignoreCase = true)
        val machine = mixed || method.contains("机钓") || method.contains("Machine", ignoreCase = true)
        val hand = mixed || method.contains("手钓") || method.contains("Hand", ignoreCase = true)
        val requiredKeys = buildList {
            if (machine) addAll(
                listOf(
                    "actualCrewNum",
                    "actualSingleJigmachNum",
                    "actualDoubleJigmachNum",
                    "actualJigPerlineNum",
                    "jigRetainWeight",
                ),
            )
            if (hand) addAll(
                listOf(
                    "actualHandCrewNum",
                    "actualHandPerlineNum",
                    "handRetainWeight",
                ),
            )
        }
        val fieldsByKey = FishingLogType.SQUID.specialistFields.associateBy { it.key }
        requiredKeys.forEach { key ->
            if (specialistValues[key].isNullOrBlank()) {
                // getValue throws if a required key is missing from the squid field settings, so
                // every key listed above must exist there.
                val field = fieldsByKey.getValue(key)
                return prefix + field.zh + "/" + field.en + "不能为空"
            }
        }
        if (specialistValues["speciesCode"].isNullOrBlank()) return prefix + "请选择捕获鱼种 / Select catch species"
        // When the important-bycatch flag is "true", fishMammals must be neither blank nor "N".
        val importantRequired = specialistValues["__fishMammalsFlag"] == "true"
        if (importantRequired && specialistValues["fishMammals"].orEmpty() in setOf("", "N")) {
            return prefix + "请填写重要兼捕物种名称 / Important bycatch species is required"
        }
        return null
    }

    /**
     * Non-numeric settings and blank values always pass. "NaN" and "Infinity" parse but fail
     * isFinite, negatives fail, and "0" passes.
     */
    private fun validateNumber(prefix: String, setting: LogField, value: String): String? {
        if (!setting.numeric || value.isBlank()) return null
        val number = value.toDoubleOrNull()
        return if (number == null || !number.isFinite() || number < 0) {
            prefix + setting.zh + "/" + setting.en + "必须是有效的非负数"
        } else {
            null
        }
    }

    /**
     * True only for the four listed high-seas and transoceanic types, for regular or transshipment
     * entries whose code matches a listed code, ignoring case.
     */
    private fun requiresOtherSpeciesName(type: FishingLogType, item: GenericCatchEntry): Boolean {
        val highSeasOtherType = type in setOf(
            FishingLogType.HIGH_SEAS_PURSE_SEINE,
            FishingLogType.HIGH_SEAS_TRAWL,
            FishingLogType.TRANSOCEANIC_SEINE,
            FishingLogType.TRANSOCEANIC_TRAWL,
        )
        val otherInputKind = item.kind == GenericCatchKind.REGULAR || item.kind == GenericCatchKind.TRANSSHIPMENT
        return highSeasOtherType && otherInputKind &&
            item.speciesCode.uppercase() in setOf("QT", "QTGYX")
    }

    /**
     * Multi-unit types on operation logs use the raw unit list. When that list is empty, one unit
     * is built from the draft-level fields. Every other case always yields exactly one unit from
     * the draft-level fields and ignores operationUnits.
     */
    private fun GenericFishingLogDraft.effectiveValidationUnits(): List<GenericOperationUnit> =
        if (activityCode == "1" && type.supportsMultipleOperationUnits) {
            operationUnits.ifEmpty {
                listOf(
                    GenericOperationUnit(
                        settingTime = settingTime,
                        settingLongitude = settingLongitude,
                        settingLatitude = settingLatitude,
                        haulingTime = haulingTime,
                        haulingLongitude = haulingLongitude,
                        haulingLatitude = haulingLatitude,
                        specialistValues = specialistValues,
                        catches = catches,
                    ),
                )
            }
        } else {
            listOf(
                GenericOperationUnit(
                    settingTime = settingTime,
                    settingLongitude = settingLongitude,
                    settingLatitude = settingLatitude,
                    haulingTime = haulingTime,
                    haulingLongitude = haulingLongitude,
                    haulingLatitude = haulingLatitude,
                    specialistValues = specialistValues,
                    catches = catches,
                ),
            )
        }

    /**
     * Items are checked in list order, and each item goes through every rule before the next item
     * starts, so the message refers to the first bad item.
     */
    private fun validateCatches(type: FishingLogType, catches: List<GenericCatchEntry>): String? {
        catches.forEach { item ->
            if (item.species.isBlank() || item.speciesCode.isBlank()) return "请选择有效鱼种 / Select a valid species"
            // IMPORTANT entries have a shorter set of numeric fields; lengths, dead weight,
            // proportion and totals are not checked for them. Blank fields are filtered out, so
            // only filled values must be finite and non-negative.
            val numericValues =
                if (item.kind == GenericCatchKind.IMPORTANT) {
                    listOf(
                        item.retainedCount,
                        item.retainedWeight,
                        item.discardedLive,
                        item.discardedLiveWeight,
                        item.discardedDead,
                    )
                } else {
                    listOf(
                        item.retainedCount,
                        item.retainedWeight,
                        item.retainedLength,
                        item.discardedLive,
                        item.discardedLiveWeight,
                        item.discardedLiveLength,
                        item.discardedDead,
                        item.discardedDeadWeight,
                        item.discardedDeadLength,
                        item.proportion,
                        item.totalWeight,
                        item.totalBags,
                    )
                }.filter { it.isNotBlank() }
            if (numericValues.any { value ->
                    val number = value.toDoubleOrNull()
                    number == null || !number.isFinite() || number < 0
                }
            ) return "渔获数量、重量和长度必须是有效的非负数 / Catch values must be valid non-negative numbers"
            if (item.species.isOtherSharkSpeciesName() && item.otherShark.isBlank()) return "请输入其他鲨鱼名称 / Other shark name is required"
            if (item.kind == GenericCatchKind.TRANSSHIPMENT && item.retainedWeight.isBlank()) return "转载重量不能为空 / Transfer weight is required"
            if (item.kind == GenericCatchKind.TRANSSHIPMENT && item.speciesCode.equals("HHYZ", ignoreCase = true) && item.otherFish.isBlank()) {
                return "请选择混合鱼种 / Select mixed species"
            }
            if (
                type == FishingLogType.TUNA_PURSE_SEINE &&
                item.kind == GenericCatchKind.REGULAR &&
                item.retainedWeight.isBlank()
            ) return "渔获重量不能为空 / Catch weight is required"
            if (
                type == FishingLogType.TUNA_PURSE_SEINE &&
                item.kind == GenericCatchKind.DISCARD &&
                listOf(item.discardedLive, item.discardedLiveWeight, item.discardedDead, item.discardedDeadWeight)
                    .all { it.isBlank() }
            ) return "请填写活体或死亡丢弃数量 / Enter live or dead discard data"
            if (
                type == FishingLogType.ANTARCTIC_KRILL &&
                item.kind == GenericCatchKind.REGULAR &&
                (item.retainedCount.isBlank() || item.retainedWeight.isBlank())
            ) return "兼捕鱼必须填写保留尾数和保留重量 / Krill bycatch requires retained count and retained weight"
            if (
                type == FishingLogType.ANTARCTIC_KRILL &&
                item.kind == GenericCatchKind.IMPORTANT &&
                item.discardedDead.isBlank()
            ) return "请输入意外死亡尾数 / Accidental mortality count is required"
            // For types with mixed totals, a regular entry with this code needs total weight,
            // total bags and proportion.
            if (
                type.supportsMixedCatchTotals &&
                item.kind == GenericCatchKind.REGULAR &&
                item.speciesCode.equals("MAPIL", ignoreCase = true) &&
                (item.totalWeight.isBlank() || item.totalBags.isBlank() || item.proportion.isBlank())
            ) return "混杂渔必须填写总重量、总袋数和鲐鱼占比 / Mixed catch requires total weight, total bags, and mackerel ratio"
            // For types that use retained and discarded weights, a regular entry needs both
            // weights. Entries with the mixed-total code on mixed-total types are exempt, and so
            // is the MAA code on any such type.
            if (
                type.usesRetainedDiscardWeightCatches &&
                item.kind == GenericCatchKind.REGULAR &&
                (!type.supportsMixedCatchTotals || !item.speciesCode.equals("MAPIL", ignoreCase = true)) &&
                !item.speciesCode.equals("MAA", ignoreCase = true) &&
                (item.retainedWeight.isBlank() || item.discardedLiveWeight.isBlank())
            ) return "渔获必须填写保留重量和丢弃重量 / Catch requires retained and discarded weight"
            if (requiresOtherSpeciesName(type, item) && item.otherFish.isBlank()) return "请输入其他鱼种名称 / Other fish name is required"
            // Antarctic krill is excluded here because its IMPORTANT entries are handled by the
            // accidental-mortality rule above.
            if (item.kind == GenericCatchKind.IMPORTANT && type != FishingLogType.ANTARCTIC_KRILL) {
                if (
                    listOf(item.retainedCount, item.discardedLive, item.discardedDead).all { it.isBlank() }
                ) return "请至少填写一项留仓尾数、丢弃尾数-活或丢弃尾数-死 / Enter at least one of Retain no, Discard no live, or Discard no dead"
                // A positive dead-discard count makes both the dead capture reason and the dead
                // release method required.
                if (
                    item.discardedDead.isPositiveNumber() &&
                    (item.captureReasonDead.isBlank() || item.releaseMethodDead.isBlank())
                ) return "若填写丢弃尾数-死，捕获原因-死、释放方法-死均为必填 / If Discard no dead is entered, Capture reason dead and Release method dead are required"
            }
        }
        return null
    }

    private val DATE_PATTERN = Regex("""\d{4}-\d{2}-\d{2}""")
    /**
     * Matches degrees, "°", whole minutes, optional decimal minutes, an optional minute mark and a
     * hemisphere letter, ignoring case. Because find is used, surrounding text is allowed around
     * the match.
     */
    private val COORDINATE_PATTERN =
        Regex("""(\d+)°\s*(\d+)(?:\.([0-9]+))?['′]?\s*([NSEW])""", RegexOption.IGNORE_CASE)
    private const val TRANSSHIPMENT_ACTIVITY = "18"
    private const val PORT_ACTIVITY = "6"
    private const val OPERATION_ACTIVITY = "1"
    /**
     * Activities in this set require end time and end position in validatePosition.
     */
    private val END_POSITION_ACTIVITIES = setOf("1", "18", "6", "22")

    /**
     * Types in this set need at least one REGULAR catch in every unit.
     */
    private val CATCH_REQUIRED_PER_OPERATION = setOf(
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE,
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER,
    )

    /**
     * Latitude allows 0–90 with N or S; longitude allows 0–180 with E or W. Minutes must be 0–59,
     * and the decimal part is read as an integer that must be at most 999, so "12.3456" fails. The
     * maximum degree is valid only with zero minutes and no fraction: "180°00.0'E" passes, while
     * "180°01'E" and "90°30'N" fail.
     */
    private fun validCoordinate(value: String, latitude: Boolean): Boolean {
        val match = COORDINATE_PATTERN.find(value.trim()) ?: return false
        val degrees = match.groupValues[1].toIntOrNull() ?: return false
        val minutes = match.groupValues[2].toIntOrNull() ?: return false
        val minuteFraction = match.groupValues[3].ifBlank { "0" }.toIntOrNull() ?: return false
        val direction = match.groupValues[4].uppercase()
        val maxDegrees = if (latitude) 90 else 180
        val allowedDirections = if (latitude) setOf("N", "S") else setOf("E", "W")
        return degrees in 0..maxDegrees &&
            minutes in 0..59 &&
            minuteFraction in 0..999 &&
            direction in allowedDirections &&
            (degrees != maxDegrees || (minutes == 0 && minuteFraction == 0))
    }
}
