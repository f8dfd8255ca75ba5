/*
 * Status of a day's log: SUBMITTED, UNSUBMITTED or UNFILLED.
 */
package com.priviren.fishery.alpha.core.model

enum class LogDayStatus {
    SUBMITTED,
    UNSUBMITTED,
    UNFILLED
}
