/*
 * Maps each FishingLogType to its bilingual titles, dictionary type ids and feature flags, and
 * adds helpers for LogField choices and GenericFishingLogDraft records. Choice labels and stored
 * values are parallel lists matched by index: the label is shown and the value is stored.
 * canonicalChoiceValue turns typed or pasted input into a stored value, and developmentTestValue
 * fills fields with placeholder values. withLegacyMixedSpeciesRemark rebuilds the species summary
 * at the end of a draft's remark, using the marker constants both to strip the old summary and to
 * write the new one.
 */
package com.priviren.fishery.alpha.core.model

import java.util.Locale

/**
 * Written with a full-width comma, and also searched for when the old summary is stripped, so
 * changing it stops older remarks from being cleaned.
 */
private const val GENERIC_IMPORTANT_SPECIES_REMARK_MARKER = "，捕获重要物种："
/**
 * Written with an ASCII comma; stripping also looks for a full-width variant of this marker.
 */
private const val GENERIC_MIXED_SPECIES_REMARK_MARKER = ",混合鱼种："
const val OTHER_TARGET_SPECIES_KEY = "__targetSpecOther"

/**
 * Matched by index with yesNoValues; isBooleanChoice recognises fields that use this pair.
 */
internal val yesNoChoices = listOf("是/Yes", "否/No")

internal val yesNoValues = listOf("true", "false")

/**
 * Matched by index with yesNoUnknownValues; with three choices it does not count as a boolean
 * choice.
 */
internal val yesNoUnknownChoices = listOf("是/Yes", "否/No", "未知/Unknown")

internal val yesNoUnknownValues = listOf("true", "false", "unknown")

internal val purseSeineNetChoices = listOf("敷网/Life", "罩网/Can")

internal val krillCatchMethodChoices = listOf("传统拖网/Conventional trawl", "连续泵吸捕捞/Continuous fishing with pumping")

internal val sauryLightChoices = listOf("LED", "传统/Traditional", "LED+传统/LED + traditional")

val FishingLogType.legacyVesselTypeName: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> "金枪鱼延绳钓"
        FishingLogType.TUNA_PURSE_SEINE -> "金枪鱼围网"
        FishingLogType.SQUID -> "鱿钓"
        FishingLogType.HIGH_SEAS_TRAWL -> "公海拖网"
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> "公海围网"
        FishingLogType.ANTARCTIC_KRILL -> "南极磷虾拖网"
        FishingLogType.SAURY -> "秋刀鱼舷提网"
        FishingLogType.TRANSOCEANIC_TRAWL -> "过洋性拖网"
        FishingLogType.TRANSOCEANIC_SEINE -> "过洋性围网"
        FishingLogType.TRANSOCEANIC_OTHER -> "过洋性其他"
    }

val FishingLogType.logbookTitle: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> "金枪鱼延绳钓渔捞日志\nTuna longline fishing logbook"
        FishingLogType.TUNA_PURSE_SEINE -> "金枪鱼围网渔捞日志\nTuna purse seine fishing logbook"
        FishingLogType.SQUID -> "鱿钓渔捞日志\nSquid jigging fishing logbook"
        FishingLogType.HIGH_SEAS_TRAWL -> "公海拖网渔捞日志\nHigh seas trawl fishing logbook"
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> "公海围网渔捞日志\nHigh seas purse seine fishing logbook"
        FishingLogType.ANTARCTIC_KRILL -> "南极磷虾拖网渔捞日志\nAntarctic krill trawl logbook"
        FishingLogType.SAURY -> "秋刀鱼舷提网渔捞日志\nSaury stick-held dip net fishing logbook"
        FishingLogType.TRANSOCEANIC_TRAWL -> "过洋性拖网\nTransoceanic trawl"
        FishingLogType.TRANSOCEANIC_SEINE -> "过洋性围网\nTransoceanic seine"
        FishingLogType.TRANSOCEANIC_OTHER -> "过洋性其他\nTransoceanic other"
    }

/**
 * Needs exactly two choices whose stored values are "true" then "false" in that order, ignoring
 * case, so a false/true ordering is not recognised.
 */
val LogField.isBooleanChoice: Boolean
    get() = choices.size == 2 && choiceValues.map { it.lowercase(Locale.ROOT) } == listOf("true", "false")

fun LogField.developmentTestValue(
    dictionarySpeciesName: String = "",
    dictionarySpeciesCode: String = ""
): String {
    // Branch order matters: speciesCode and __fishMammalsFlag are checked before the generic
    // choice branch, and hidden and numeric are checked after it, so a hidden field with choices
    // still gets a choice. For example, with values ["true","false"] the flag gets "false" and
    // other fields get "true".
    return when {
        key == "speciesCode" -> dictionarySpeciesCode
        key in setOf("targetSpec", "speciesName") && choices.isEmpty() -> dictionarySpeciesName
        key == "__fishMammalsFlag" -> choiceValues.getOrNull(1) ?: "false"
        choices.isNotEmpty() -> choiceValues.firstOrNull().orEmpty().ifBlank { choices.first() }
        hidden -> ""
        key == "fishMammals" -> ""
        numeric -> "1"
        else -> "测试"
    }
}

/**
 * Tries an exact, case-insensitive match on stored values first, then matches labels as a whole,
 * by the part before '/', or by the part after it. For example, with the yes/no lists, "yes"
 * matches the suffix of "是/Yes" and gives "true", and "否" matches a prefix and gives "false".
 * Input that matches nothing comes back trimmed.
 */
fun LogField.canonicalChoiceValue(rawValue: String): String {
    val value = rawValue.trim()
    if (value.isEmpty()) return value
    if (choices.isEmpty()) return value

    val valueMatch = choiceValues.indexOfFirst { it.equals(value, ignoreCase = true) }
    if (valueMatch >= 0) return choiceValues[valueMatch]

    val valuePrefix = value.substringBefore('/').trim()
    // With no '/', substringAfter returns the whole value, so a single word is compared against
    // both halves of each label.
    val valueSuffix = value.substringAfter('/', value).trim()
    val index = choices.indexOfFirst { label ->
        if (label.equals(value, ignoreCase = true)) {
            return@indexOfFirst true
        }
        val labelPrefix = label.substringBefore('/').trim()
        val labelSuffix = label.substringAfter('/', label).trim()
        val samePrefix = valuePrefix.isNotEmpty() && labelPrefix.equals(valuePrefix, ignoreCase = true)
        val sameSuffix = valueSuffix.isNotEmpty() && labelSuffix.isNotEmpty() && labelSuffix.equals(valueSuffix, ignoreCase = true)
        samePrefix || sameSuffix
    }
    if (index < 0) return value
    // A missing or blank stored value falls back to the label itself.
    return choiceValues.getOrNull(index)?.takeIf { it.isNotBlank() } ?: choices[index]
}

/**
 * A wider set than allowsMultipleOperationUnits, which allows more than one unit for only three
 * types.
 */
val FishingLogType.supportsMultipleOperationUnits: Boolean
    get() = this in setOf(
        FishingLogType.TUNA_PURSE_SEINE,
        FishingLogType.SQUID,
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE,
        FishingLogType.SAURY,
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER
    )

/**
 * The navigator follows the narrower three-type set, not supportsMultipleOperationUnits.
 */
val FishingLogType.showsOperationUnitNavigator: Boolean
    get() = allowsMultipleOperationUnits

val FishingLogType.allowsMultipleOperationUnits: Boolean
    get() = this in setOf(
        FishingLogType.SQUID,
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.TRANSOCEANIC_TRAWL
    )

val FishingLogType.usesRetainedDiscardWeightCatches: Boolean
    get() = this in setOf(
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE,
        FishingLogType.SAURY,
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER
    )

val FishingLogType.supportsMixedCatchTotals: Boolean
    get() = this in setOf(
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE
    )

/**
 * The ids are opaque dictionary keys, and the three transoceanic types share one.
 */
val FishingLogType.regularCatchDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> "2032"
        FishingLogType.TUNA_PURSE_SEINE -> "8888"
        FishingLogType.SQUID -> "2008"
        FishingLogType.HIGH_SEAS_TRAWL -> "2007"
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> "2006"
        FishingLogType.ANTARCTIC_KRILL -> "2089"
        FishingLogType.SAURY -> "2109"
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER -> "2888"
    }

/**
 * Only the two high-seas types have a separate target-species dictionary; every other type reuses
 * its regular catch id.
 */
val FishingLogType.targetSpeciesDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.HIGH_SEAS_TRAWL -> "2017"
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> "2016"
        else -> regularCatchDictionaryTypeId
    }

/**
 * Every type except krill returns the same id as TUNA_LONGLINE's regular catch dictionary.
 */
val FishingLogType.importantCatchDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.ANTARCTIC_KRILL -> "2088"
        else -> "2032"
    }

/**
 * Tuna purse seine discards share the id used for important catches; every other type reuses its
 * regular id.
 */
val FishingLogType.discardCatchDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.TUNA_PURSE_SEINE -> "2032"
        else -> regularCatchDictionaryTypeId
    }

val FishingLogType.transshipmentCatchDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> "2043"
        FishingLogType.TUNA_PURSE_SEINE -> "8889"
        FishingLogType.ANTARCTIC_KRILL -> "2089"
        FishingLogType.SAURY -> "2110"
        else -> regularCatchDictionaryTypeId
    }

val FishingLogType.activityDictionaryTypeId: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE,
        FishingLogType.SQUID,
        FishingLogType.SAURY,
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER -> "2002"
        FishingLogType.TUNA_PURSE_SEINE -> "2009"
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> "2202"
        FishingLogType.ANTARCTIC_KRILL -> "2102"
    }

/**
 * An unsynced draft still counts as server-backed when allowDuplicateUpdate is set.
 */
val GenericFishingLogDraft.isServerBacked: Boolean
    get() = syncState == SyncState.SYNCED || allowDuplicateUpdate

/**
 * A blank log number never matches, so two drafts of the same type and date with empty numbers are
 * not treated as the same slot.
 */
fun GenericFishingLogDraft.hasSameLogSlotAs(other: GenericFishingLogDraft): Boolean {
    return type == other.type &&
        reportDate == other.reportDate &&
        logNumber.isNotBlank() &&
        logNumber == other.logNumber
}

fun String.includesOtherTargetSpecies(): Boolean {
    // Splits on commas and matches the Chinese, English or bilingual forms of "other". For
    // example, "鲣鱼, 其他/Other" gives true, and an empty string gives one empty item and so false.
    return split(',').any { item ->
        val trimmed = item.trim()
        trimmed == "其他" ||
            trimmed.equals("Other", ignoreCase = true) ||
            trimmed.startsWith("其他/") ||
            trimmed.startsWith("其他 /") ||
            trimmed.endsWith("/Other", ignoreCase = true) ||
            trimmed.endsWith("/ Other", ignoreCase = true)
    }
}

/**
 * Returns targetSpec as stored, or empty when it is absent; the OTHER_TARGET_SPECIES_KEY entry is
 * not merged in.
 */
fun Map<String, String>.targetSpeciesForUpload(): String {
    return this["targetSpec"].orEmpty()
}

// Strips any previously appended species summary from the remark and appends a fresh one.
fun GenericFishingLogDraft.withLegacyMixedSpeciesRemark(): GenericFishingLogDraft {
    // Cuts at the earliest marker found, so any text after it, user text included, is dropped; if
    // no marker is found, the whole remark is kept.
    val marker = listOf(
        remark.indexOf(GENERIC_MIXED_SPECIES_REMARK_MARKER),
        remark.indexOf("，混合鱼种："),
        remark.indexOf(GENERIC_IMPORTANT_SPECIES_REMARK_MARKER)
    ).filter { it >= 0 }.minOrNull() ?: remark.length
    val sanitizedRemark = remark.substring(0, marker)
    // Draft-level catches come first, so when a unit holds the same id, distinctBy keeps the
    // draft-level entry.
    val catches = (this.catches + operationUnits.flatMap { it.catches }).distinctBy { it.id }
    val importantSpecies = catches
        .filter { it.kind == GenericCatchKind.IMPORTANT }
        .map { it.otherShark.ifBlank { it.species.substringBefore("/").trim() } }
        .filter { it.isNotBlank() }
        .distinct()
    val mixedSpecies = catches
        .filter { it.kind == GenericCatchKind.TRANSSHIPMENT && it.speciesCode.equals("HHYZ", ignoreCase = true) && it.otherFish.isNotBlank() }
        .flatMap { it.otherFish.split(',').map { name -> name.trim() } }
        .filter { it.isNotBlank() }
        .distinct()
    // The important section always comes before the mixed one. Because the old suffix is stripped
    // first, calling this again on the same catches gives the same remark.
    val appendedRemark = buildString {
        if (importantSpecies.isNotEmpty()) {
            append(GENERIC_IMPORTANT_SPECIES_REMARK_MARKER)
            append(importantSpecies.joinToString(","))
        }
        if (mixedSpecies.isNotEmpty()) {
            append(GENERIC_MIXED_SPECIES_REMARK_MARKER)
            append(mixedSpecies.joinToString(","))
        }
    }
    // Returns a copy in which only the remark changes; when there are no species, the remark is
    // just the stripped prefix.
    return copy(remark = sanitizedRemark + appendedRemark)
}
