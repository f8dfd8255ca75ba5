/*
 * Decides whether a log for a yyyy-MM-dd date may be entered. It parses both dates and rejects
 * malformed or future ones. It allows online reads and entries within the last seven days, and
 * otherwise requires a matching approved request. The returned decision names which request kind
 * is missing.
 */
package com.priviren.fishery.alpha.core.model

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LogEntryAccessPolicy {
    fun evaluate(
        logDate: String,
        today: String,
        reported: Boolean,
        source: LogReadSource,
        requests: List<LogRequestRecord>
    ): LogEntryAccessDecision {
        val entryDate = parseDate(logDate)
            ?: return denied(null, "日志日期格式无效 / Invalid log date")
        val businessToday = parseDate(today)
            ?: return denied(null, "系统日期格式无效 / Invalid system date")
        if (entryDate.after(businessToday)) {
            return denied(
                null,
                "不可填写未来日期的日志 / Future logs cannot be entered"
            )
        }

        // The window start is today minus six days, so today and six earlier days make seven; with
        // today on day 10 the start is day 4, and a day-3 entry falls outside.
        val recentStart = Calendar.getInstance().apply {
            time = businessToday
            add(Calendar.DATE, -6)
        }.time
        val outsideFillingWindow = entryDate.before(recentStart)
        // Online reads are allowed once the date checks pass, whatever the entry's age.
        if (source == LogReadSource.ONLINE || !outsideFillingWindow) {
            return LogEntryAccessDecision(true)
        }

        // Reported logs need a modification approval, and unreported ones need a supplement
        // approval.
        val requiredKind = if (reported) {
            LogRequestKind.MODIFICATION
        } else {
            LogRequestKind.SUPPLEMENT
        }
        val approved = requests.any { request ->
            request.kind == requiredKind &&
                request.status == LogRequestStatus.APPROVED &&
                when (requiredKind) {
                    // A modification approval must name exactly this log date.
                    LogRequestKind.MODIFICATION -> request.logDate == logDate
                    // The range is inclusive and compared as strings, which orders correctly only
                    // for zero-padded yyyy-MM-dd values.
                    LogRequestKind.SUPPLEMENT ->
                        logDate >= request.startDate && logDate <= request.endDate
                }
        }
        if (approved) return LogEntryAccessDecision(true)

        // The denial carries the missing request kind so the caller can offer the right
        // application.
        return if (reported) {
            denied(
                requiredKind,
                "当前日期已超过7天，无法直接修改上报。如需修改该天日志，请提交日志修改申请，审核通过后方可上报。" +
                    " / This log is more than 7 days old and cannot be modified and resubmitted directly. " +
                    "To amend this day's log, submit an amended log application and resubmit after approval."
            )
        } else {
            denied(
                requiredKind,
                "该日期已超过七天填报期限，请先提交日志补报申请并等待审核通过 / Submit an approved supplement request before entering this historical log"
            )
        }
    }

    private fun parseDate(value: String): Date? {
        // The regex forces four-two-two digit fields before parsing.
        if (!value.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) return null
        val position = ParsePosition(0)
        // Non-lenient parsing rejects values such as month 13 instead of rolling them over.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
        // The index check ensures the whole string was consumed; otherwise null is returned.
        return formatter.parse(value, position)?.takeIf { position.index == value.length }
    }

    private fun denied(kind: LogRequestKind?, message: String) =
        LogEntryAccessDecision(false, kind, message)
}
