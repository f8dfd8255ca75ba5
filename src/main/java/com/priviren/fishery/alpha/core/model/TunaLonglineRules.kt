package com.priviren.fishery.alpha.core.model

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TUNA_MIXED_SPECIES_REMARK_MARKER = "，混合鱼种："
private const val TUNA_IMPORTANT_SPECIES_REMARK_MARKER = "，捕获重要物种："

/**
 * Parses the whole value with the pattern, non-lenient; trailing text or an invalid field gives
 * null.
 */
fun parseStrict(value: String, pattern: String): Date? {
    val parser = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
    val position = ParsePosition(0)
    val date = runCatching { parser.parse(value.trim(), position) }.getOrNull() ?: return null
    return date.takeIf { position.index == value.trim().length }
}

/**
 * "8:5" gives "08:05"; seconds are dropped. Hours 0-23 and minutes 0-59, otherwise null.
 */
fun normalizeTunaClockTime(time: String): String? {
    val parts = time.trim().split(':')
    if (parts.size !in 2..3) return null
    val hour = parts[0].trim().toIntOrNull()?.takeIf { it in 0..23 } ?: return null
    val minute = parts[1].trim().toIntOrNull()?.takeIf { it in 0..59 } ?: return null
    return String.format(Locale.US, "%02d:%02d", hour, minute)
}

fun String.toFiniteNumberOrNull(): Double? = trim().toDoubleOrNull()?.takeIf { it.isFinite() }

fun String.toNonNegativeNumberOrNull(): Double? = toFiniteNumberOrNull()?.takeIf { it >= 0.0 }

fun String.toPositiveNumberOrNull(): Double? = toFiniteNumberOrNull()?.takeIf { it > 0.0 }

fun String.toPositiveIntOrNull(): Int? = trim().toIntOrNull()?.takeIf { it > 0 }

/** True when a filled count, weight or length is not a finite number of at least 0. */
fun TunaCatchDetail.invalidNumericField(): Boolean = listOf(
    retainedWeight, retainedNumber, retainedLength,
    discardedWeight, discardedNumber, discardedLength,
    deadDiscardWeight, deadDiscardNumber, deadDiscardLength,
).any { it.isNotBlank() && it.toNonNegativeNumberOrNull() == null }

/** A retained catch needs both a count and a weight greater than 0. */
fun TunaCatchDetail.hasUsableRetainedPair(): Boolean =
    retainedNumber.toPositiveNumberOrNull() != null && retainedWeight.toPositiveNumberOrNull() != null

/** True when some stroke moves, so a single tap or an empty pad does not count as a signature. */
fun List<SignaturePoint>.hasVisibleSignature(): Boolean =
    groupBy { it.stroke }.values.any { stroke -> stroke.distinctBy { it.x to it.y }.size > 1 }

/**
 * The server id when there is one, else the local id; null for a draft never stored.
 */
fun TunaLonglineDraft.persistedIdentityKey(): String? =
    remoteId?.takeIf { it.isNotBlank() }?.let { "remote:$it" }
        ?: id?.takeIf { it.isNotBlank() }?.let { "local:$it" }

fun TunaLonglineDraft.hasSamePersistedIdentityAs(other: TunaLonglineDraft): Boolean =
    (!id.isNullOrBlank() && id == other.id) || (!remoteId.isNullOrBlank() && remoteId == other.remoteId)

/**
 * Replaces any earlier catch summary in the remark with one built from the current catches: mixed
 * species of the HHYZ transfer rows, then the important bycatch names.
 */
fun TunaLonglineDraft.withLegacyCatchRemark(): TunaLonglineDraft {
    val cut = listOf(",混合鱼种：", "\n混合鱼种：", TUNA_MIXED_SPECIES_REMARK_MARKER, "\n捕获重要物种：", TUNA_IMPORTANT_SPECIES_REMARK_MARKER)
        .map { remark.indexOf(it) }.filter { it >= 0 }.minOrNull() ?: remark.length
    val mixed = catches
        .filter { it.catchType == TunaCatchType.TRANSFER && it.speciesCode.equals("HHYZ", ignoreCase = true) }
        .flatMap { it.otherFish.split(',', '，') }
        .map { it.trim() }.filter { it.isNotBlank() }.distinct()
    val important = catches
        .filter { it.catchType == TunaCatchType.IMPORTANT_BYCATCH }
        .map { it.otherShark.ifBlank { it.speciesName.substringBefore('/').trim() } }
        .filter { it.isNotBlank() }.distinct()
    val summary = buildString {
        if (mixed.isNotEmpty()) append(TUNA_MIXED_SPECIES_REMARK_MARKER).append(mixed.joinToString(","))
        if (important.isNotEmpty()) append(TUNA_IMPORTANT_SPECIES_REMARK_MARKER).append(important.joinToString(","))
    }
    return copy(remark = remark.substring(0, cut) + summary)
}

/** Fills the blank fishing fields with test values, as the vessel profile's test data does. */
fun TunaLonglineDraft.withDevelopmentTestData(): TunaLonglineDraft = copy(
    captainName = captainName.ifBlank { "测试船长" },
    hookCount = hookCount.ifBlank { "1000" },
    floatHookCount = floatHookCount.ifBlank { "10" },
    branchlineLength = branchlineLength.ifBlank { "20" },
    branchlineSpacing = branchlineSpacing.ifBlank { "50" },
    floatLineLength = floatLineLength.ifBlank { "20" },
    targetSpecies = targetSpecies.ifBlank { "测试" },
    bait = bait.ifBlank { "测试" },
)
