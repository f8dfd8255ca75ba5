/*
 * Builds bilingual Chinese/English error text for the network layer. It has fixed messages for
 * malformed responses and connection failures, and a message for a failed HTTP status. Server
 * business errors are mapped through a substring translation table, returned as they are, or given
 * a bilingual prefix line.
 */
package com.priviren.fishery.alpha.core.network

internal const val MALFORMED_SERVER_RESPONSE_MESSAGE =
    "服务器响应格式异常 / Malformed server response"

internal const val NETWORK_REQUEST_FAILED_MESSAGE =
    "网络请求失败，请检查网络连接 / Network request failed; check your connection"

/**
 * Puts the status code into both language halves; for example, 404 gives a message ending in
 * "(HTTP 404)".
 */
internal fun httpRequestFailedMessage(code: Int): String =
    "服务器请求失败（HTTP $code）/ Server request failed (HTTP $code)"

/**
 * 给服务器返回的业务错误消息加中文/英文双语说明。已知常见错误用预置译文；已是中英混杂则
 * 原样返回；否则在原文前加一行双语说明前缀。
 */
internal fun bilingualServerError(message: String?, fallback: String): String {
    // A null or blank message after trimming is replaced by fallback, which is then matched and
    // classified exactly like a server message.
    val text = message?.trim().orEmpty().ifBlank { fallback }
    // Matches by substring in list order, so the first listed pattern found in the text wins even
    // when the server adds words around it.
    val known = SERVER_ERROR_TRANSLATIONS.firstOrNull { (pattern, _) -> text.contains(pattern) }
    if (known != null) return known.second
    // Only the CJK Unified Ideographs range counts as Chinese and only ASCII letters count as
    // English, so text such as "HTTP 500" alone gets the prefix line.
    val hasChinese = text.any { it.code in 0x4E00..0x9FFF }
    val hasEnglish = text.any { it in 'A'..'Z' || it in 'a'..'z' }
    return if (hasChinese && hasEnglish) {
        text // 服务器本身已中英混杂，原样返回
    } else {
        "服务器返回错误 / Server returned an error\n$text"
    }
}

// 常见业务错误的预置双语译文（按子串匹配）。
private val SERVER_ERROR_TRANSLATIONS: List<Pair<String, String>> = listOf(
    "只能补报七天前的日志记录" to
        "只能补报七天前的日志记录 / Only logs from more than seven days ago can be supplemented",
    "只能修改七天前的日志记录" to
        "只能修改七天前的日志记录 / Only logs from more than seven days ago can be modified",
    "当前日期已超过7天,无法直接修改上报" to
        "当前日期已超过7天，无法直接修改上报。如需修改该天日志，请提交日志修改申请，审核通过后方可上报。" +
            " / This log is more than 7 days old and cannot be modified and resubmitted directly. " +
            "To amend this day's log, submit an amended log application and resubmit after approval.",
    "当前日期已超过7天，无法直接修改上报" to
        "当前日期已超过7天，无法直接修改上报。如需修改该天日志，请提交日志修改申请，审核通过后方可上报。" +
            " / This log is more than 7 days old and cannot be modified and resubmitted directly. " +
            "To amend this day's log, submit an amended log application and resubmit after approval.",
    "当前日期已超过7天，请提交日志补报申请" to
        "当前日期已超过7天，请提交日志补报申请，审核通过后，方可上报。" +
            " / This log is more than 7 days old. Submit a retroactive log application and resubmit after approval.",
    "当前日志作业时间与其他日志作业时间出现重叠" to
        "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time",
    "当前作业开始时间不得早于上封日志的结束时间" to
        "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time",
    "当前日志开始时间不得早于上条作业日志结束时间" to
        "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time"
)
