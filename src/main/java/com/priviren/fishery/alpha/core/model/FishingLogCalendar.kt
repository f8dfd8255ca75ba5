/*
 * Converts between calendar months and zero-based page indexes for a logbook that begins in
 * LOGBOOK_EARLIEST_YEAR, and gives each day a status from local and online records. Page count,
 * page index and the year and month of a page all use twelve pages per year, so they must stay
 * consistent with each other.
 */
package com.priviren.fishery.alpha.core.model

import java.util.Calendar
import java.util.GregorianCalendar

const val LOGBOOK_EARLIEST_YEAR = 2018

fun logbookYearOptions(currentYear: Int): IntProgression = currentYear.coerceAtLeast(LOGBOOK_EARLIEST_YEAR) downTo LOGBOOK_EARLIEST_YEAR

/**
 * A current year below the earliest year is raised to it, so there is always at least one year;
 * with 2020 this gives (2020 - 2018 + 1) * 12 = 36 pages.
 */
fun logbookMonthPageCount(currentYear: Int): Int = (currentYear.coerceAtLeast(LOGBOOK_EARLIEST_YEAR) - LOGBOOK_EARLIEST_YEAR + 1) * 12

fun logbookPageYear(page: Int): Int = LOGBOOK_EARLIEST_YEAR + page / 12

/**
 * Page 13 gives year 2018 + 1 = 2019 and month 13 % 12 + 1 = 2.
 */
fun logbookPageMonth(page: Int): Int = page % 12 + 1

fun logbookDaysInMonth(year: Int, month: Int): Int {
    require(month in 1..12) { "month must be between 1 and 12" }
    // GregorianCalendar months are zero-based, so the month is shifted down by one here.
    return GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
}

/**
 * Inverse of logbookPageYear and logbookPageMonth: 2019 and month 2 give 12 + 2 - 1 = 13.
 */
fun logbookMonthPage(year: Int, month: Int): Int = (year - LOGBOOK_EARLIEST_YEAR) * 12 + month - 1

// Dates are compared by their first 10 characters (the yyyy-MM-dd part).
// An unsubmitted local record wins over any submitted record for the same day.
fun resolveLogDayStatus(
    date: String,
    today: String,
    localRecords: List<LogCalendarRecord>,
    onlineDates: Set<String>,
): LogDayStatus? {
    // Plain string comparison orders dates correctly only for zero-padded yyyy-MM-dd text.
    if (date > today) return null
    when {
        localRecords.any { it.date.take(10) == date && !it.submitted } -> return LogDayStatus.UNSUBMITTED
        onlineDates.any { it.take(10) == date } -> return LogDayStatus.SUBMITTED
        localRecords.any { it.date.take(10) == date && it.submitted } -> return LogDayStatus.SUBMITTED
    }
    return LogDayStatus.UNFILLED
}

/**
 * True when the day has any record at all, online or local, submitted or not.
 */
fun requiresLogSourceChoice(
    date: String,
    localRecords: List<LogCalendarRecord>,
    onlineDates: Set<String>,
): Boolean =
    onlineDates.any { it.take(10) == date } || localRecords.any { it.date.take(10) == date }
