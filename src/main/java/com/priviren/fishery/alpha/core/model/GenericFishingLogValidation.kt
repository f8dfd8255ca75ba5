/*
 * Holds the bilingual validation messages, each a Chinese text then its English form after " / ",
 * and a check for positive numeric text.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Joins both rules in one note: any one of the three counts is enough, and a dead-discard count
 * also needs its capture reason and release method.
 */
const val IMPORTANT_BYCATCH_NOTE_MESSAGE =
    "留仓尾数、丢弃尾数-活、丢弃尾数-死三项填其一即可。若填写丢弃尾数-死，捕获原因-死、释放方法-死均为必填。 / " +
        "Enter one of Retain no, Discard no live, or Discard no dead. " +
        "If Discard no dead is entered, Capture reason dead and Release method dead are required."

const val IMPORTANT_BYCATCH_REQUIRED_MESSAGE =
    "请至少填写一项留仓尾数、丢弃尾数-活或丢弃尾数-死 / " +
        "Enter at least one of Retain no, Discard no live, or Discard no dead"

const val IMPORTANT_BYCATCH_DEAD_REQUIRED_MESSAGE =
    "若填写丢弃尾数-死，捕获原因-死、释放方法-死均为必填 / " +
        "If Discard no dead is entered, Capture reason dead and Release method dead are required"

const val OPERATION_TIME_OVERLAP_MESSAGE =
    "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time"

const val PORT_LOG_DATE_BLOCK_MESSAGE =
    "当天已上报靠港日志，不可填报其他日志。 / A port-call log has already been reported for this date; no other log can be entered."

/**
 * Blank or non-numeric text gives false, and so do NaN, zero, negatives and overflow, since
 * "1e400" parses to Infinity and fails the finite check; "2.5" passes.
 */
internal fun String.isPositiveNumber(): Boolean {
    val number = toDoubleOrNull() ?: return false
    return number.isFinite() && number > 0.0
}
