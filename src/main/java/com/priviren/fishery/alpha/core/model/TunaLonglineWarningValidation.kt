/*
 * Checks the timing of a log draft and converts its entered local times to UTC epoch milliseconds.
 * operationTimeMillis picks an hour offset from the draft's time-zone mode, shifts through
 * VoyageTime.localToUtc and strictly parses the result as UTC. validateTunaOperationTiming skips
 * incomplete times rather than reporting them, leaving required-field messages to the caller. For
 * fishing logs it also rejects overlap with other same-date fishing logs, excluding the draft
 * itself and reported logs in the same slot.
 */
package com.priviren.fishery.alpha.core.model

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun validateTunaOperationTiming(
    draft: TunaLonglineDraft,
    otherLogs: List<TunaLonglineDraft> = emptyList()
): String? {
    // A half-typed time such as "7:" skips all timing checks instead of raising an error.
    if (!hasCompleteClockInput(draft.settingTime)) {
        return null
    }
    val start = draft.operationTimeMillis(draft.settingDate, draft.settingTime)
        ?: return "请填写有效开始日期和时间（小时0-23，分钟0-59）"
    if (start > System.currentTimeMillis()) {
        return "不可填写未来时间 / Future time is not allowed"
    }
    if (!draft.activity.needsEndPosition || !hasCompleteClockInput(draft.haulingTime)) {
        return null
    }
    val end = draft.operationTimeMillis(draft.haulingDate, draft.haulingTime)
        ?: return "请填写有效结束日期和时间（小时0-23，分钟0-59）"
    // An end equal to the start passes.
    if (end < start) {
        return "结束时间不能早于开始时间 / End time cannot be earlier than start time"
    }
    if (end > System.currentTimeMillis()) {
        return "不可填写未来时间 / Future time is not allowed"
    }
    if (draft.activity.isFishing) {
        // Only same-date fishing logs are compared; a log in the same date, number and activity
        // slot is excluded only when this draft has a remote id or allowDuplicateUpdate is set.
        val overlaps = otherLogs.asSequence().filter { other ->
            other.activity.isFishing &&
                other.reportDate == draft.reportDate &&
                !draft.hasSamePersistedIdentityAs(other) &&
                !draft.isReportedLogSlotDuplicate(other)
        }.any { other ->
            val otherStart = other.operationTimeMillis(other.settingDate, other.settingTime)
                ?: return@any false
            val otherEnd = other.operationTimeMillisForEnd() ?: return@any false
            // Half-open interval test: one log ending at 08:00 and another starting at 08:00 do
            // not overlap; logs whose start or end cannot be parsed are ignored.
            start < otherEnd && end > otherStart
        }
        if (overlaps) {
            return "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time " +
                "overlaps another log's operation time"
        }
    }
    return null
}

private fun TunaLonglineDraft.isReportedLogSlotDuplicate(other: TunaLonglineDraft): Boolean =
    (!remoteId.isNullOrBlank() || allowDuplicateUpdate) &&
        reportDate == other.reportDate &&
        logNumber.isNotBlank() &&
        logNumber == other.logNumber &&
        activity.code == other.activity.code

private fun TunaLonglineDraft.operationTimeMillisForEnd(): Long? =
    operationTimeMillis(haulingDate, haulingTime)

fun TunaLonglineDraft.operationTimeMillis(date: String, time: String): Long? {
    val clock = normalizeTunaClockTime(time) ?: return null
    // The offset is in whole hours: 0 for UTC, 8 for Beijing, otherwise the draft's own
    // utcOffsetHours.
    val offset = when (timeZone) {
        TimeZoneMode.UTC -> 0
        TimeZoneMode.BEIJING -> 8
        TimeZoneMode.LOCAL -> utcOffsetHours
    }
    // Any exception from localToUtc becomes null, just like an invalid time.
    val utcTime = runCatching {
        VoyageTime.localToUtc(
            "$date $clock",
            offset
        )
    }.getOrNull() ?: return null
    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        isLenient = false
        this.timeZone = TimeZone.getTimeZone("UTC")
    }
    val position = ParsePosition(0)
    // Non-lenient parsing rejects out-of-range fields, and the index check rejects trailing text
    // that was left unparsed.
    return parser.parse(utcTime, position)?.takeIf { position.index == utcTime.length }?.time
}

/** Integer-valued Double labels ("379") vs fractional ones ("0.5"). */
internal fun label(value: Double): String =
    if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()

/**
 * Needs at least two colon-separated parts with non-blank hour and minute; "7" and "7:" both count
 * as incomplete.
 */
private fun hasCompleteClockInput(value: String): Boolean {
    val parts = value.split(':')
    return parts.size >= 2 && parts[0].isNotBlank() && parts[1].isNotBlank()
}
