/*
 * Converts voyage date/time strings between a whole-hour offset and UTC, and cuts values down to
 * minute precision. Each conversion picks a parse pattern from the input's length, parses strictly
 * in the source zone and formats in the target zone. Unsupported lengths, invalid values and
 * offsets outside UTC-12 to UTC+14 raise IllegalArgumentException.
 */
package com.priviren.fishery.alpha.core.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object VoyageTime {
    private val acceptedPatterns = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    fun localToUtc(value: String, offsetHours: Int): String =
        convert(value, zone(offsetHours), utc())

    fun utcToLocal(value: String, offsetHours: Int): String =
        convert(value, utc(), zone(offsetHours))

    /**
     * Server text is normalised first: "2024-05-01T08:30:00.000Z" becomes "2024-05-01 08:30:00",
     * which at offset 8 gives "2024-05-01 16:30".
     */
    fun serverUtcToLocalMinute(value: String, offsetHours: Int): String =
        toMinutePrecision(
            utcToLocal(
                value.trim().removeSuffix("Z").take(19).replace('T', ' '),
                offsetHours,
            ),
        )

    /** Reformat a supported date/time value to minute precision. */
    fun toMinutePrecision(value: String): String {
        // Parsing and formatting both use UTC, so no shift occurs, and a date-only "2024-05-01"
        // becomes "2024-05-01 00:00".
        val pattern = offsetPattern(value) ?: throw IllegalArgumentException("Unsupported date/time format")
        val parsed = try { formatter(pattern, utc()).parse(value) } catch (e: ParseException) { null }
            ?: throw IllegalArgumentException("Invalid date/time value")
        return formatter("yyyy-MM-dd HH:mm", utc()).format(parsed)
    }

    /** The given moment's date in UTC, as yyyy-MM-dd. */
    fun utcDate(now: Date = Date()): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = utc() }.format(now)

    private fun convert(value: String, source: TimeZone, target: TimeZone): String {
        val pattern = offsetPattern(value) ?: throw IllegalArgumentException("Unsupported date/time format")
        val parsed = try { formatter(pattern, source).parse(value) } catch (e: ParseException) { null }
            ?: throw IllegalArgumentException("Invalid date/time value")
        return formatter("yyyy-MM-dd HH:mm:ss", target).format(parsed)
    }

    /**
     * Chooses by length alone: 16 characters selects the minute pattern, and any length other than
     * 19, 16 or 10 returns null.
     */
    private fun offsetPattern(value: String): String? = acceptedPatterns.firstOrNull {
        value.length == when (it) {
            "yyyy-MM-dd HH:mm:ss" -> 19
            "yyyy-MM-dd HH:mm" -> 16
            else -> 10
        }
    }

    private fun formatter(pattern: String, zone: TimeZone) = SimpleDateFormat(pattern, Locale.ROOT).apply {
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        isLenient = false
        timeZone = zone
    }
    private fun utc() = TimeZone.getTimeZone("UTC")

    private fun zone(offsetHours: Int): TimeZone {
        require(offsetHours in -12..14) { "Time-zone offset must be between UTC-12 and UTC+14" }
        val sign = if (offsetHours >= 0) "+" else "-"
        // An offset of -5 produces "GMT-05:00".
        return TimeZone.getTimeZone("GMT$sign${kotlin.math.abs(offsetHours).toString().padStart(2, '0')}:00")
    }
}
