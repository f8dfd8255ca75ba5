/*
 * Encodes the rules for activity codes: which codes a dictionary offers and in what order, how
 * each code reads as a label, which form sections it shows, and how free-text labels map back to
 * codes. Dictionary "2009" has its own English names and order, and every other dictionary shares
 * one bilingual set. Lists are ordered with sortedInLegacyFishingActivityOrder and shown with
 * legacyFishingActivityDisplayLabel. A stored label is turned back into a code with
 * legacyFishingActivityCode.
 */
package com.priviren.fishery.alpha.core.model

// Activity names used by the "2009" (tuna purse seine) dictionary
private val legacyTunaPurseSeineActivityNames: Map<String, String> = mapOf(
    "1" to "FISHING SET",
    "2" to "SEARCHING",
    "3" to "TRANSIT",
    "4" to "NO FISHING - BREAKDOWN",
    "5" to "NO FISHING - BAD WEATHER",
    "6" to "IN PORT - PLEASE SPECIFY",
    "7" to "NET CLEANING SET",
    "10" to "DEPLOYING RAFTS, FADS OR PAYAOS",
    "11" to "RETREIVING RAFTS, FADS OR PAYAOS",
    "18" to "TRANSHIPPING",
    "19" to "SERVICING",
    "22" to "BUNKERING"
)

fun legacyFishingActivityTypeOrder(dictionaryTypeId: String): List<String> = if (dictionaryTypeId == "2009") {
    listOf("1", "2", "3", "4", "5", "6", "7", "10", "11", "18", "22", "19")
} else {
    listOf("1", "2", "3", "12", "14", "18", "22", "6")
}

fun <T> Iterable<T>.sortedInLegacyFishingActivityOrder(
    dictionaryTypeId: String,
    activityCode: (T) -> String
): List<T> {
    // Rank is the position in the order list; for any dictionary other than "2009", codes 6, 99, 1
    // come out as 1, 6, 99, because unlisted codes rank last.
    val ranks = legacyFishingActivityTypeOrder(dictionaryTypeId)
        .withIndex()
        .associate { it.value to it.index }
    // Only the first item per code is kept, and the original index breaks ties, so unlisted codes
    // keep their input order.
    return distinctBy(activityCode)
        .withIndex()
        .sortedWith(
            compareBy<IndexedValue<T>>(
                { ranks[activityCode(it.value)] ?: Int.MAX_VALUE },
                { it.index }
            )
        )
        .map { it.value }
}

/**
 * Labels are deduplicated after sorting, so when two codes share a label the higher-ranked one
 * stays.
 */
fun <T> Iterable<T>.legacyFishingActivityChoices(
    dictionaryTypeId: String,
    activityCode: (T) -> String,
    displayLabel: (T) -> String
): List<T> = sortedInLegacyFishingActivityOrder(dictionaryTypeId, activityCode).distinctBy(displayLabel)

fun legacyActivityIsFishing(code: String): Boolean = code == "1"

fun legacyActivityIsTransshipment(code: String): Boolean = code == "18"

fun legacyActivityNeedsEndPosition(code: String): Boolean = code in setOf("1", "18", "22", "6")

fun legacyActivityNeedsLogNumber(code: String): Boolean = code != "6"

/**
 * Code 1 shows every section except the transport vessel; code 18 shows all except the fishing
 * details; code 6 shows the end position but hides the log number and draft save.
 */
fun legacyFishingActivityLayout(code: String): LegacyFishingActivityLayout {
    val fishing = legacyActivityIsFishing(code)
    return LegacyFishingActivityLayout(
        showFishingDetails = fishing,
        showCatchSection = fishing || legacyActivityIsTransshipment(code),
        showTransportVessel = legacyActivityIsTransshipment(code),
        showEndPosition = legacyActivityNeedsEndPosition(code),
        showLogNumber = legacyActivityNeedsLogNumber(code),
        showDraftSave = code != "6"
    )
}

fun legacyFishingActivityLabel(dictionaryTypeId: String, code: String): String = when {
    // Dictionary 2009 codes outside its map, and unknown codes in other dictionaries, fall back to
    // the code itself.
    dictionaryTypeId == "2009" -> legacyTunaPurseSeineActivityNames[code] ?: code
    code == "1" -> "作业/fishing"
    code == "2" -> if (dictionaryTypeId == "2102") "寻找渔场/searching for fish schools" else "找鱼/searching for fish schools"
    code == "3" -> "航行/navigation"
    code == "12" -> "未作业-漂流/drifting"
    code == "14" -> "未作业-其他/other"
    code == "18" -> "转载/transshipment"
    code == "22" -> "加油/bunkering"
    code == "6" -> "靠港/inport"
    else -> code
}

fun legacyFishingActivityDisplayLabel(
    dictionaryTypeId: String,
    code: String,
    dictionaryName: String,
    dictionaryEnglishName: String
): String {
    // A label equal to the code means no localized name exists, so the dictionary names are passed
    // to speciesCardTitle instead.
    val localized = legacyFishingActivityLabel(dictionaryTypeId, code).takeUnless { it == code }
    return localized ?: speciesCardTitle(code, dictionaryName, dictionaryEnglishName, dictionaryName)
}

fun legacyFishingActivityCode(dictionaryTypeId: String, label: String): String {
    val trimmed = label.trim()
    // Checks run in order and the first match wins; each label legacyFishingActivityLabel returns
    // for a listed code parses back to that code, e.g. "NO FISHING - BREAKDOWN" misses the fishing
    // check because it starts with "NO".
    return when {
        // Numeric input passes through unchanged, even codes that no dictionary lists.
        trimmed.toIntOrNull() != null -> trimmed
        trimmed.startsWith("作业", ignoreCase = true) ||
            trimmed.startsWith("Operation", ignoreCase = true) ||
            trimmed.startsWith("FISHING SET", ignoreCase = true) ||
            trimmed.startsWith("fishing", ignoreCase = true) -> "1"
        trimmed.startsWith("寻找", ignoreCase = true) ||
            trimmed.startsWith("找鱼", ignoreCase = true) ||
            trimmed.startsWith("Searching", ignoreCase = true) -> "2"
        trimmed.startsWith("航行", ignoreCase = true) ||
            trimmed.startsWith("Navigation", ignoreCase = true) ||
            trimmed.startsWith("Transit", ignoreCase = true) -> "3"
        trimmed.contains("breakdown", ignoreCase = true) -> "4"
        trimmed.contains("bad weather", ignoreCase = true) -> "5"
        trimmed.contains("漂流", ignoreCase = true) ||
            trimmed.contains("drifting", ignoreCase = true) ||
            trimmed.contains("drift", ignoreCase = true) -> "12"
        trimmed.contains("未作业-其他", ignoreCase = true) ||
            trimmed.contains("其他原因", ignoreCase = true) ||
            trimmed.contains("other reasons", ignoreCase = true) -> "14"
        trimmed.startsWith("转载", ignoreCase = true) ||
            trimmed.contains("transshipment", ignoreCase = true) ||
            trimmed.contains("transhipping", ignoreCase = true) ||
            trimmed.contains("transshipping", ignoreCase = true) -> "18"
        trimmed.startsWith("加油", ignoreCase = true) ||
            trimmed.startsWith("Refueling", ignoreCase = true) ||
            trimmed.startsWith("Bunkering", ignoreCase = true) -> "22"
        trimmed.startsWith("靠港", ignoreCase = true) ||
            trimmed.contains("In-port", ignoreCase = true) ||
            trimmed.contains("Inport", ignoreCase = true) ||
            trimmed.startsWith("IN PORT", ignoreCase = true) -> "6"
        trimmed.contains("net cleaning", ignoreCase = true) -> "7"
        trimmed.contains("deploying rafts", ignoreCase = true) -> "10"
        trimmed.contains("retreiving rafts", ignoreCase = true) ||
            trimmed.contains("retrieving rafts", ignoreCase = true) -> "11"
        trimmed.contains("servicing", ignoreCase = true) -> "19"
        // Text that nothing above matches becomes 5 in dictionary 2009 and 14 elsewhere.
        dictionaryTypeId == "2009" -> "5"
        else -> "14"
    }
}
