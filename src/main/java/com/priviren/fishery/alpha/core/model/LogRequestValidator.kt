/*
 * Checks a log request draft rule by rule and returns the first failing rule's bilingual message,
 * or null when all pass; supplements also need ordered start and end dates, and modifications a
 * log date.
 */
package com.priviren.fishery.alpha.core.model

object LogRequestValidator {
    fun validate(value: LogRequestDraft): String? {
        if (value.mmsi.isBlank()) return "MMSI 不可为空 / MMSI is required"
        if (value.kind == LogRequestKind.SUPPLEMENT && value.startDate.isBlank()) return "请选择开始日期 / Select a start date"
        if (value.kind == LogRequestKind.SUPPLEMENT && value.endDate.isBlank()) return "请选择结束日期 / Select an end date"
        // Compares date strings as text, so the order holds for zero-padded yyyy-MM-dd values.
        if (value.kind == LogRequestKind.SUPPLEMENT && value.startDate > value.endDate) {
            return "结束日期不可早于开始日期 / End date cannot precede start date"
        }
        if (value.kind == LogRequestKind.MODIFICATION && value.logDate.isBlank()) return "请选择修改日期 / Select a log date"
        // Needs exactly 11 digits: a 1, then 3 to 9, then nine more, e.g. 13912345678.
        if (!Regex("^1[3-9]\\d{9}$").matches(value.phone)) {
            return "请输入正确的手机号码 / Enter a valid mobile number"
        }
        if (value.reason.isBlank()) return "情况说明不可为空 / Description is required"
        return null
    }
}
