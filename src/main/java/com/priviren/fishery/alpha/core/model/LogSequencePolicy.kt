/*
 * Keeps seal log sequence numbers positive and in order: each new number must be one above the
 * highest positive number already recorded. A separate check rejects numbers already present
 * online. Exempt entries and edits that keep their current number skip both checks.
 */
package com.priviren.fishery.alpha.core.model

object LogSequencePolicy {
    const val ONLINE_COLLISION_MESSAGE =
        "当前日志封数线上已存在，请修改封数 / The current seal log number already exists online; please change it"

    fun next(values: Iterable<String>): String {
        // Non-numeric and non-positive values are ignored, so ["2", "x", "-3"] gives "3" and an
        // empty list gives "1".
        val maxValue = values.mapNotNull { it.toIntOrNull() }.filter { it > 0 }.maxOrNull() ?: 0
        return (maxValue + 1).toString()
    }

    fun validate(value: String, exempt: Boolean): String? {
        if (exempt) return null
        if (value.isBlank()) return "请输入日志顺序 / Log sequence is required"
        val number = value.toIntOrNull()
        return if (number == null || number <= 0) "日志顺序必须是大于0的整数 / Log sequence must be a positive integer" else null
    }

    fun validateSubmission(
        value: String,
        existingValues: Iterable<String>,
        existingValue: String? = null,
        exempt: Boolean = false,
    ): String? {
        // Format errors take priority over the order check.
        validate(value, exempt)?.let { return it }
        if (exempt || value == existingValue) return null
        val expected = next(existingValues)
        return if (value == expected) null else "请按照顺序填写第 $expected 封日志信息 / Please submit seal log $expected next"
    }

    fun validateOnlineCollision(
        value: String,
        onlineValues: Iterable<String>,
        existingValue: String? = null,
        exempt: Boolean = false,
    ): String? {
        if (exempt || value == existingValue || value !in onlineValues) return null
        return ONLINE_COLLISION_MESSAGE
    }
}
