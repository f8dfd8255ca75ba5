/*
 * Access check result; requiredRequest defaults to null and message to an empty string.
 */
package com.priviren.fishery.alpha.core.model

data class LogEntryAccessDecision(
    val allowed: Boolean,
    val requiredRequest: LogRequestKind? = null,
    val message: String = "",
)
