package com.priviren.fishery.alpha.core.model

/**
 * Three time-zone modes, each pairing a numeric string code with a display label.
 */
enum class TimeZoneMode(val code: String, val label: String) {
    LOCAL("1", "当地时间 / Local"),
    BEIJING("2", "北京时间 / Beijing"),
    UTC("3", "UTC"),
}
