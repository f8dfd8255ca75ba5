/*
 * Pairs a date string with whether that day's log was submitted.
 */
package com.priviren.fishery.alpha.core.model

data class LogCalendarRecord(val date: String, val submitted: Boolean)
