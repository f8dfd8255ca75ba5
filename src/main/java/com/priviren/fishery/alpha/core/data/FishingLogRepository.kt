package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import kotlinx.coroutines.flow.Flow
import org.json.JSONException
import android.content.Context
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.activityDictionaryTypeId
import com.priviren.fishery.alpha.core.model.canonicalChoiceValue
import com.priviren.fishery.alpha.core.model.legacyFishingActivityCode
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

interface FishingLogRepository {
    fun observeDrafts(type: FishingLogType): Flow<List<GenericFishingLogDraft>>
    fun observeDraft(id: String): Flow<GenericFishingLogDraft?>
    suspend fun latest(
        type: FishingLogType,
        activityType: String,
        excludeId: String = "",
    ): GenericFishingLogDraft?
    suspend fun latestOperation(type: FishingLogType, excludeId: String = ""): GenericFishingLogDraft?
    suspend fun get(id: String): GenericFishingLogDraft?
    suspend fun create(type: FishingLogType): GenericFishingLogDraft
    /**
     * The annotation exposes JSONException as a checked exception to Java callers of this suspend
     * method.
     */
    @Throws(JSONException::class)
    suspend fun save(
        draft: GenericFishingLogDraft,
        queueForUpload: Boolean = false,
        allowLocalSequenceCollision: Boolean = false,
    )
    suspend fun markSynced(id: String)
    suspend fun markReviewRequired(id: String, code: String, message: String)
    suspend fun approveReview(id: String)
    suspend fun returnToLocalDraft(id: String, message: String)
    suspend fun markFailed(id: String, message: String)
    suspend fun getRetryableIds(): List<String>
}

private const val ACTIVITY_CODE_KEY = "__activityCode"
private const val OPERATION_UNITS_KEY = "__operationUnits"
private const val TIME_ZONE_MODE_KEY = "__timeZoneMode"
private const val UTC_OFFSET_HOURS_KEY = "__utcOffsetHours"

/**
 * Each call builds a new repository object over the DAO obtained from AlphaDatabase.get(context).
 */
fun createFishingLogRepository(context: Context): FishingLogRepository =
    RoomFishingLogRepository(AlphaDatabase.get(context).genericFishingLogDao())

/**
 * Seeds netCount and netNum to "1", but only for fields the type declares and never for tuna purse
 * seine, saury or Antarctic krill, which get an empty map. Example: a type declaring netNum but
 * not netCount yields {netNum=1}.
 */
fun FishingLogType.initialNetNumberValues(): Map<String, String> = buildMap {
    if (this@initialNetNumberValues !in setOf(FishingLogType.TUNA_PURSE_SEINE, FishingLogType.SAURY, FishingLogType.ANTARCTIC_KRILL)) {
        if (specialistFields.any { it.key == "netCount" }) put("netCount", "1")
        if (specialistFields.any { it.key == "netNum" }) put("netNum", "1")
    }
}

/**
 * Null-safe wrapper, so a DAO lookup that finds no row maps straight to null.
 */
internal fun GenericFishingLogEntity?.toDomainOrNull(): GenericFishingLogDraft? = this?.toDomain()

/**
 * Flattens a draft into its Room row. The reserved keys are put after copying specialistValues
 * into a JSONObject, so they take precedence over any specialist entry with the same name.
 */
internal fun GenericFishingLogDraft.toEntity(): GenericFishingLogEntity = GenericFishingLogEntity(
    id = id,
    type = type.name,
    reportDate = reportDate,
    logNumber = logNumber,
    activityType = activityType,
    tripNumber = tripNumber,
    captainName = captainName,
    departurePort = departurePort,
    settingTime = settingTime,
    settingLongitude = settingLongitude,
    settingLatitude = settingLatitude,
    haulingTime = haulingTime,
    haulingLongitude = haulingLongitude,
    haulingLatitude = haulingLatitude,
    weather = weather,
    windForce = windForce,
    seaState = seaState,
    waterTemperature = waterTemperature,
    remark = remark,
    specialistValuesJson = JSONObject(specialistValues).apply {
        if (operationUnits.isNotEmpty()) put("__operationUnits", operationUnits.toOperationUnitsJson())
        put("__timeZoneMode", timeZone.name)
        put("__utcOffsetHours", utcOffsetHours)
        put("__activityCode", activityCode)
    }.toString(),
    catchesJson = catches.toCatchJson().toString(),
    signatureJson = signature.toSignatureJson().toString(),
    submitted = submitted,
    syncState = syncState.name,
    reviewCode = reviewCode,
    syncMessage = syncMessage,
    allowDuplicateUpdate = allowDuplicateUpdate,
    acknowledgeServerCheck = acknowledgeServerCheck,
    updatedAtMillis = updatedAtMillis
)

internal fun GenericFishingLogEntity.toDomain(): GenericFishingLogDraft {
    // Unknown type names fall back to HIGH_SEAS_PURSE_SEINE rather than failing the load.
    val type = FishingLogType.values().firstOrNull { it.name == this.type } ?: FishingLogType.HIGH_SEAS_PURSE_SEINE
    // Malformed specialist JSON is treated as empty. This also drops the reserved keys, so time
    // zone, offset and stored activity code reset to their fallbacks.
    val values = try {
        JSONObject(specialistValuesJson)
    } catch (_: Throwable) {
        JSONObject()
    }
    // Reserved keys are removed so they never appear as specialist fields; every remaining value
    // is read as a string through optString.
    val specialistValues = values.keys().asSequence()
        .filterNot { it in setOf(OPERATION_UNITS_KEY, TIME_ZONE_MODE_KEY, UTC_OFFSET_HOURS_KEY, ACTIVITY_CODE_KEY) }
        .associateWith(values::optString)
        .toMutableMap()
    // Legacy migration copies airTemperature into airTemp only when airTemp is blank, then removes
    // airTemperature either way. So {airTemperature=21} becomes {airTemp=21}, and {airTemp=20,
    // airTemperature=21} keeps 20.
    if (specialistValues["airTemp"].isNullOrBlank() && !specialistValues["airTemperature"].isNullOrBlank()) {
        specialistValues["airTemp"] = specialistValues.getValue("airTemperature")
    }
    specialistValues.remove("airTemperature")
    specialistValues.normalizeLegacyBoolean("fishDetector")
    val computedSpecialistValues = specialistValues.withCanonicalChoices(type)
    val catches = parseCatches(catchesJson)
    // Stored units are preferred. When they are absent or empty, multi-unit types get one unit
    // copied from the top-level setting and hauling fields, specialist values and catches, and
    // other types get none.
    val parsedOperationUnits = values.optJSONArray("__operationUnits")
        ?.toOperationUnits(type)
        .orEmpty()
    val operationUnits = parsedOperationUnits.ifEmpty {
        if (type.supportsMultipleOperationUnits) {
            listOf(GenericOperationUnit(
                settingTime = settingTime,
                settingLongitude = settingLongitude,
                settingLatitude = settingLatitude,
                haulingTime = haulingTime,
                haulingLongitude = haulingLongitude,
                haulingLatitude = haulingLatitude,
                specialistValues = computedSpecialistValues,
                catches = catches
            ))
        } else emptyList()
    }
    return GenericFishingLogDraft(
        id = id,
        type = type,
        reportDate = reportDate,
        logNumber = logNumber,
        activityCode = values.optString("__activityCode").ifBlank {
            legacyFishingActivityCode(type.activityDictionaryTypeId, activityType)
        },
        activityType = activityType,
        tripNumber = tripNumber,
        captainName = captainName,
        departurePort = departurePort,
        timeZone = TimeZoneMode.values().firstOrNull { it.name == values.optString("__timeZoneMode") } ?: TimeZoneMode.LOCAL,
        utcOffsetHours = values.optInt("__utcOffsetHours", 8).coerceIn(-12, 14),
        settingTime = settingTime,
        settingLongitude = settingLongitude,
        settingLatitude = settingLatitude,
        haulingTime = haulingTime,
        haulingLongitude = haulingLongitude,
        haulingLatitude = haulingLatitude,
        weather = weather,
        windForce = windForce,
        seaState = seaState,
        waterTemperature = waterTemperature,
        remark = remark,
        specialistValues = computedSpecialistValues,
        catches = catches,
        operationUnits = operationUnits,
        signature = JSONArray(signatureJson).objects().map {
            SignaturePoint(it.optDouble("x").toFloat(), it.optDouble("y").toFloat(), it.optInt("stroke"))
        }.toList(),
        submitted = submitted,
        syncState = SyncState.values().firstOrNull { it.name == syncState } ?: if (submitted) SyncState.PENDING_UPLOAD else SyncState.LOCAL_ONLY,
        reviewCode = reviewCode,
        syncMessage = syncMessage,
        allowDuplicateUpdate = allowDuplicateUpdate,
        acknowledgeServerCheck = acknowledgeServerCheck,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * Unparseable catch JSON yields an empty list instead of an exception, but a non-object element
 * still throws from objects().
 */
private fun parseCatches(json: String): List<GenericCatchEntry> =
    try { JSONArray(json) } catch (_: Throwable) { JSONArray() }
        .objects()
        .map { it.toCatchEntry() }
        .toList()

/**
 * Missing fields read as empty strings, and an unknown kind falls back to REGULAR. An entry stored
 * without an id gets a fresh random UUID, and so a different id on each load until it is saved
 * again.
 */
internal fun JSONObject.toCatchEntry(): GenericCatchEntry {
    return GenericCatchEntry(
        id = optString("id").ifBlank { UUID.randomUUID().toString() },
        kind = GenericCatchKind.values().firstOrNull { it.name == optString("kind") } ?: GenericCatchKind.REGULAR,
        speciesCode = optString("speciesCode"),
        species = optString("species"),
        retainedCount = optString("retainedCount"),
        retainedWeight = optString("retainedWeight"),
        retainedLength = optString("retainedLength"),
        discardedLive = optString("discardedLive"),
        discardedLiveWeight = optString("discardedLiveWeight"),
        discardedLiveLength = optString("discardedLiveLength"),
        discardedDead = optString("discardedDead"),
        discardedDeadWeight = optString("discardedDeadWeight"),
        discardedDeadLength = optString("discardedDeadLength"),
        captureReasonLive = optString("captureReasonLive"),
        releaseMethodLive = optString("releaseMethodLive"),
        captureReasonDead = optString("captureReasonDead"),
        releaseMethodDead = optString("releaseMethodDead"),
        otherFish = optString("otherFish"),
        otherShark = optString("otherShark"),
        proportion = optString("proportion"),
        totalWeight = optString("totalWeight"),
        totalBags = optString("totalBags"),
        specificationName = optString("specificationName")
    )
}

/**
 * Each unit nests its own specialist map and catch list, in the same shapes toOperationUnits reads
 * back.
 */
private fun List<GenericOperationUnit>.toOperationUnitsJson(): JSONArray = JSONArray().also { array ->
    forEach { unit ->
        array.put(JSONObject().apply {
            put("id", unit.id)
            put("number", unit.number)
            put("settingTime", unit.settingTime)
            put("settingLongitude", unit.settingLongitude)
            put("settingLatitude", unit.settingLatitude)
            put("haulingTime", unit.haulingTime)
            put("haulingLongitude", unit.haulingLongitude)
            put("haulingLatitude", unit.haulingLatitude)
            put("specialistValues", JSONObject(unit.specialistValues))
            put("catches", unit.catches.toCatchJson())
        })
    }
}

/**
 * Rebuilds units from JSON and repeats the top-level legacy migrations per unit. A missing number
 * defaults to the 1-based position, so a third element without one becomes number 3.
 */
private fun JSONArray.toOperationUnits(type: FishingLogType): List<GenericOperationUnit> = objects()
    .mapIndexed { index, item ->
        val values = item.optJSONObject("specialistValues") ?: JSONObject()
        GenericOperationUnit(
            id = item.optString("id").ifBlank { UUID.randomUUID().toString() },
            number = item.optInt("number", index + 1),
            settingTime = item.optString("settingTime"),
            settingLongitude = item.optString("settingLongitude"),
            settingLatitude = item.optString("settingLatitude"),
            haulingTime = item.optString("haulingTime"),
            haulingLongitude = item.optString("haulingLongitude"),
            haulingLatitude = item.optString("haulingLatitude"),
            specialistValues = values.keys().asSequence().associateWith(values::optString).toMutableMap().apply {
                if (this["airTemp"].isNullOrBlank() && !this["airTemperature"].isNullOrBlank()) {
                    put("airTemp", getValue("airTemperature"))
                }
                remove("airTemperature")
                normalizeLegacyBoolean("fishDetector")
                // Derives the fish-mammals flag only when it is not already set. Any non-blank
                // value other than "N" gives "true", so "Y" becomes "true" and "N" becomes
                // "false".
                if (
                    this["__fishMammalsFlag"].isNullOrBlank() &&
                    !this["fishMammals"].isNullOrBlank()
                ) {
                    put("__fishMammalsFlag", (this["fishMammals"] != "N").toString())
                }
            }.withCanonicalChoices(type),
            catches = (item.optJSONArray("catches") ?: JSONArray()).objects().map { it.toCatchEntry() }.toList()
        )
    }
    .toList()

/**
 * Replaces each value whose key matches a field declared for the type with that field's canonical
 * choice, keeping the original when canonicalChoiceValue returns null. Undeclared keys pass
 * through unchanged into a new mutable map.
 */
private fun Map<String, String>.withCanonicalChoices(type: FishingLogType): Map<String, String> {
    val fields = type.specialistFields.associateBy { it.key }
    return mapValuesTo(mutableMapOf()) { entry ->
        fields[entry.key]?.canonicalChoiceValue(entry.value) ?: entry.value
    }
}

/**
 * Rewrites legacy yes/no text to "true" or "false": 是, 是/…, or yes in any case become true, and 否,
 * 否/…, or no become false. Blank and other values stay as they are, because the else branch
 * returns before the assignment; so "Yes" becomes "true", "否/No" becomes "false", and "unknown" is
 * kept.
 */
private fun MutableMap<String, String>.normalizeLegacyBoolean(key: String) {
    val current = this[key].orEmpty()
    if (current.isBlank()) return
    this[key] = when {
        current.equals("是", ignoreCase = true)
            || current.startsWith("是/")
            || current.equals("yes", ignoreCase = true) -> "true"
        current.equals("否", ignoreCase = true)
            || current.startsWith("否/")
            || current.equals("no", ignoreCase = true) -> "false"
        else -> return
    }
}

/**
 * Writes every catch field, including empty ones, under the same keys toCatchEntry reads back.
 */
private fun List<GenericCatchEntry>.toCatchJson(): JSONArray = JSONArray().also { array ->
    forEach { entry ->
        array.put(JSONObject().apply {
            put("id", entry.id)
            put("kind", entry.kind.name)
            put("speciesCode", entry.speciesCode)
            put("species", entry.species)
            put("retainedCount", entry.retainedCount)
            put("retainedWeight", entry.retainedWeight)
            put("retainedLength", entry.retainedLength)
            put("discardedLive", entry.discardedLive)
            put("discardedLiveWeight", entry.discardedLiveWeight)
            put("discardedLiveLength", entry.discardedLiveLength)
            put("discardedDead", entry.discardedDead)
            put("discardedDeadWeight", entry.discardedDeadWeight)
            put("discardedDeadLength", entry.discardedDeadLength)
            put("captureReasonLive", entry.captureReasonLive)
            put("releaseMethodLive", entry.releaseMethodLive)
            put("captureReasonDead", entry.captureReasonDead)
            put("releaseMethodDead", entry.releaseMethodDead)
            put("otherFish", entry.otherFish)
            put("otherShark", entry.otherShark)
            put("proportion", entry.proportion)
            put("totalWeight", entry.totalWeight)
            put("totalBags", entry.totalBags)
            put("specificationName", entry.specificationName)
        })

    }
}

private fun List<SignaturePoint>.toSignatureJson(): JSONArray = JSONArray().also { array ->
    forEach {
        array.put(JSONObject().apply {
            put("x", it.x.toDouble())
            put("y", it.y.toDouble())
            put("stroke", it.stroke)
        })
    }
}

/**
 * Lazy view of the array's elements. getJSONObject throws JSONException when an element is not an
 * object, so callers get no per-element fallback.
 */
private fun JSONArray.objects() = sequence {
    for (index in 0 until length()) yield(getJSONObject(index))
}
