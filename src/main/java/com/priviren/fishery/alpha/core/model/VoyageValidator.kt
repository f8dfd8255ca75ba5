/*
 * Validates voyage drafts for creating, saving and ending a voyage. Each check returns null when
 * it passes, or a Chinese/English message for the first rule that fails. saveError runs the
 * departure, arrival, sequence and conflict checks in a fixed order, so only the earliest failure
 * is reported. Times go through VoyageTime.localToUtc and are compared as strings. Trip numbers
 * are read as a year and a sequence, split at the last hyphen.
 */
package com.priviren.fishery.alpha.core.model

import java.text.SimpleDateFormat
import java.util.Locale

object VoyageValidator {
    fun creationError(existing: List<Voyage>): String? {
        // Any in-progress record blocks a new voyage, and an empty list passes.
        if (existing.any { it.status == VoyageStatus.IN_PROGRESS }) return "当前有未结束航次，不可新增航次 / Cannot add a voyage while another voyage is in progress"
        return null
    }

    fun departureError(draft: VoyageDraft): String? {
        if (draft.year.length != 4 || draft.year.toIntOrNull() == null) return "请输入四位航次年份 / Enter a four-digit voyage year"
        if (draft.sequence.isBlank() || draft.sequence.toIntOrNull() == null) return "航次数不能为空且只能为数字 / Voyage sequence must be numeric"
        if (draft.departureTime.isBlank() || draft.departurePort.isBlank()) return "请填写出港时间/港口 / Please enter departure time/port"
        if (draft.departureTimeZone !in -12..14) return "出港时区无效 / Invalid departure time zone"
        if (!validDateTime(draft.departureTime)) return "出港时间格式应为 yyyy-MM-dd HH:mm / Invalid departure time"
        if (draft.departurePort.isBlank()) return "出港港口不能为空 / Departure port is required"
        return null
    }

    // Sequences of one year, together with the draft's, must form the gap-free range 1..n.
    fun sequenceError(draft: VoyageDraft, existing: List<Voyage>): String? {
        val current = existing.firstOrNull { it.hasSameIdentityAs(draft) }
        // Editing a record without changing its trip number skips the ordering check entirely.
        if (current?.tripNumber == draft.tripNumber) return null
        val others = existing
            .filterNot { it.hasSameIdentityAs(draft) }
            .mapNotNull { record ->
                val sep = record.tripNumber.lastIndexOf('-')
                // Records are dropped here when they have no hyphen, a hyphen at index 0, another
                // year, or a non-numeric sequence.
                if (sep <= 0) return@mapNotNull null
                val year = record.tripNumber.substring(0, sep)
                if (year != draft.year) return@mapNotNull null
                record.tripNumber.substring(sep + 1).toIntOrNull()
            }.toMutableList()
        draft.sequence.toIntOrNull()?.let(others::add)
        val unique = others.distinct().sorted()
        // Example: stored 1, 2, 4 plus draft 5 gives [1, 2, 4, 5]. The first gap is 3, so the
        // message suggests 3. With no gap, the suggestion falls back to size + 1.
        val nextValidSequence = (1..unique.size).firstOrNull { it !in unique } ?: (unique.size + 1)
        return when {
            // Duplicates make the distinct list shorter. For example, stored 1, 2 plus draft 2
            // gives 3 entries against 2 distinct ones, and no gap in 1..2 means the suggestion is
            // 3.
            others.size != unique.size -> "航次数应按顺序填写，当前应为 $nextValidSequence / Voyage sequence must be $nextValidSequence"
            unique != (1..unique.size).toList() -> "航次数应按顺序填写，当前应为 $nextValidSequence / Voyage sequence must be $nextValidSequence"
            else -> null
        }
    }

    fun endRequestError(draft: VoyageDraft): String? =
        if (draft.entryTime.isBlank() || draft.entryPort.isBlank()) "请填写进港时间/港口 / Please enter arrival time/port" else null

    fun optionalEntryError(draft: VoyageDraft): String? {
        if (draft.entryTime.isBlank()) return null
        if (draft.entryTimeZone !in -12..14) return "进港时区无效 / Invalid arrival time zone"
        if (!validDateTime(draft.entryTime)) return "进港时间格式应为 yyyy-MM-dd HH:mm / Invalid arrival time"
        val departure = VoyageTime.localToUtc(draft.departureTime, draft.departureTimeZone)
        val entry = VoyageTime.localToUtc(draft.entryTime, draft.entryTimeZone)
        // Both times are converted to UTC first, so arrivals in a different zone still compare
        // correctly. An arrival equal to the departure also fails.
        if (entry <= departure) return "进港时间必须晚于出港时间 / Arrival time must be later than departure"
        return null
    }

    fun saveError(draft: VoyageDraft, existing: List<Voyage>): String? {
        departureError(draft)?.let { return it }
        if (draft.status == VoyageStatus.ENDED) endRequestError(draft)?.let { return it }
        optionalEntryError(draft)?.let { return it }
        // An in-progress voyage may not be saved with any arrival field filled, even a partial
        // one.
        if (draft.status == VoyageStatus.IN_PROGRESS && (draft.entryTime.isNotBlank() || draft.entryPort.isNotBlank())) {
            return "填写进港信息后请点击结束航次 / Use End voyage after entering arrival information"
        }
        sequenceError(draft, existing)?.let { return it }
        return conflictError(draft, existing, ending = false)
    }

    fun entryError(draft: VoyageDraft): String? {
        if (draft.id == null) return "请先保存航次 / Save the voyage before ending it"
        optionalEntryError(draft)?.let { return it }
        if (draft.entryPort.isBlank()) return "进港港口不能为空 / Arrival port is required"
        return null
    }

    fun conflictError(draft: VoyageDraft, existing: List<Voyage>, ending: Boolean): String? {
        val others = existing.filterNot { it.hasSameIdentityAs(draft) }
        if (others.any { it.tripNumber == draft.tripNumber }) return "航次数不可与已有航次数重复 / Voyage number already exists"
        val start = VoyageTime.localToUtc(draft.departureTime, draft.departureTimeZone)
        val end = when {
            ending -> VoyageTime.localToUtc(draft.entryTime, draft.entryTimeZone)
            // When not ending, an arrival that is blank or does not parse leaves the voyage open,
            // extending it to OPEN_END.
            draft.entryTime.isNotBlank() && validDateTime(draft.entryTime) -> VoyageTime.localToUtc(draft.entryTime, draft.entryTimeZone)
            else -> OPEN_END
        }
        val overlaps = others.any { other ->
            val otherStart = VoyageTime.localToUtc(other.departureTime, other.departureTimeZone)
            val otherEnd = other.entryTime.takeIf(String::isNotBlank)?.let { VoyageTime.localToUtc(it, other.entryTimeZone) } ?: OPEN_END
            // The test uses closed intervals, so touching endpoints count as overlap. For example,
            // another voyage arriving at 10:00 conflicts with this one departing at 10:00.
            start <= otherEnd && end >= otherStart
        }
        if (overlaps) return "出港时间不可与其他航次时间重叠 / Departure time must not overlap another voyage"
        return null
    }

    fun validDateTime(value: String): Boolean = runCatching {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false }
        val parsed = requireNotNull(format.parse(value))
        // Non-lenient parsing rejects dates such as 2024-02-30. Re-formatting and comparing
        // rejects loose input the parser still accepts, such as 2024-1-05 10:00 or trailing text.
        // Any exception yields false.
        format.format(parsed) == value
    }.getOrElse { false }

    // Stand-in end time for voyages without an arrival.
    private const val OPEN_END = "9999-12-31 23:59:59"
}
