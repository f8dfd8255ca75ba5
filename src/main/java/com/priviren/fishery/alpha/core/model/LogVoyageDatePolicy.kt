/*
 * Checks that a log's operation time, converted to UTC with its hour offset, falls inside the
 * chosen voyage's window from departure to entry. An unknown trip number, an unparsable time or
 * any failed conversion yields the mismatch message. A voyage with a blank entry time has no upper
 * bound.
 */
package com.priviren.fishery.alpha.core.model

object LogVoyageDatePolicy {
    const val MISMATCH_MESSAGE =
        "日志时间与航次时间不匹配，请确认航次号是否填写错误 / Log time does not match the voyage period; please check the voyage number"

    private val ISO_DATE = Regex("\\d{4}-\\d{2}-\\d{2}")

    fun validate(
        operationDate: String,
        operationTime: String,
        operationOffsetHours: Int,
        tripNumber: String,
        voyages: List<Voyage>,
    ): String? {
        // Incomplete input skips the check instead of reporting a mismatch.
        if (operationDate.isBlank() || operationTime.isBlank() || tripNumber.isBlank()) return null
        val voyage = voyages.firstOrNull { it.tripNumber == tripNumber } ?: return MISMATCH_MESSAGE
        val local = normalizeDateTime(operationDate, operationTime) ?: return MISMATCH_MESSAGE
        val operationUtc = runCatching { VoyageTime.localToUtc(local, operationOffsetHours) }.getOrNull() ?: return MISMATCH_MESSAGE
        val departureUtc = runCatching { VoyageTime.localToUtc(voyage.departureTime, voyage.departureTimeZone) }.getOrNull() ?: return MISMATCH_MESSAGE
        val arrivalUtc = voyage.entryTime.takeIf { it.isNotBlank() }?.let {
            // This return exits validate itself, so a nonblank entry time that fails to convert
            // gives the mismatch message.
            runCatching { VoyageTime.localToUtc(it, voyage.entryTimeZone) }.getOrNull() ?: return MISMATCH_MESSAGE
        }
        return if (operationUtc < departureUtc || (arrivalUtc != null && operationUtc > arrivalUtc)) {
            MISMATCH_MESSAGE
        } else {
            null
        }
    }

    // Prefixes the operation date when the time carries none; only "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" lengths pass.
    private fun normalizeDateTime(operationDate: String, operationTime: String): String? {
        // Turning T into a space lets "yyyy-MM-ddTHH:mm" input pass the date-prefix test.
        val trimmed = operationTime.trim().replace('T', ' ')
        // A bare time "08:30" with a yyyy-MM-dd date becomes 10 + 1 + 5 = 16 characters and
        // passes.
        val value = if (ISO_DATE.matches(trimmed.take(10))) trimmed else "$operationDate $trimmed"
        return value.takeIf { it.length == 16 || it.length == 19 }
    }
}
