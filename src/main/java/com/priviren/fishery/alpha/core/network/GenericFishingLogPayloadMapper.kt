/*
 * Converts a generic fishing log draft and a vessel profile into a flat map of legacy server field
 * names for upload. toMap first picks the UTC offset and decides whether the log is split into
 * several operation units. It then builds the catch rows through toLegacyCatchInfo, which either
 * builds krill rows or puts per-type fixed rows from legacyFixedCatchInfo ahead of the entry rows.
 * Next it writes the header, vessel and type-specific fields, and finally copies specialist
 * values. When the log is split, each unit is also serialized by GenericOperationUnit.toWire into
 * a nested list under a type-dependent key. Free-text values such as weather, sea state, squid
 * fishing way, yes/no flags and numbers are normalized by private String extensions before they
 * are stored.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.priviren.fishery.alpha.core.model.activityDictionaryTypeId
import com.priviren.fishery.alpha.core.model.legacyVesselTypeName
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import com.priviren.fishery.alpha.core.model.legacyFishingActivityCode
import com.priviren.fishery.alpha.core.model.targetSpeciesForUpload
import com.priviren.fishery.alpha.core.model.withLegacyMixedSpeciesRemark
import java.util.UUID

/**
 * Holds no state apart from the two constant lookup lists at the bottom, whose order defines the
 * numeric codes sent to the server.
 */
object GenericFishingLogPayloadMapper {
    /**
     * The specialist-value loop near the end skips any key already in the map, so it must stay
     * after all fixed puts; that way fixed fields always win over a specialist value of the same
     * name.
     */
    fun toMap(
        log: GenericFishingLogDraft,
        vessel: VesselProfile,
        appVersion: String,
        signatureImage: String = GenericSignaturePngEncoder.encode(log),
        equipment: String = ""
    ): Map<String, Any> = buildMap {
        // The offset in hours is used for every time conversion and is also sent as text under
        // "timeZone". Beijing gives 8, UTC gives 0, and local mode uses the draft's own
        // utcOffsetHours.
        val offset = when (log.timeZone) {
            TimeZoneMode.BEIJING -> 8
            TimeZoneMode.UTC -> 0
            TimeZoneMode.LOCAL -> log.utcOffsetHours
        }

        val mainActivityCode = log.activityCode
        // Splitting needs both conditions: an activity code of exactly "1" and a type that
        // supports multiple units. Any other code, including a blank one, produces a single flat
        // record.
        val splitOperation = mainActivityCode == "1" && log.type.supportsMultipleOperationUnits
        // 由日志主字段组成的单个作业单元
        val logUnit = GenericOperationUnit(
            settingTime = log.settingTime,
            settingLongitude = log.settingLongitude,
            settingLatitude = log.settingLatitude,
            haulingTime = log.haulingTime,
            haulingLongitude = log.haulingLongitude,
            haulingLatitude = log.haulingLatitude,
            specialistValues = log.specialistValues,
            catches = log.catches
        )
        // If splitting is on but the draft has no units, the single unit built from the log's main
        // fields is used instead, so operations is never empty and first() below cannot throw.
        val operations = if (splitOperation) {
            log.operationUnits.ifEmpty { listOf(logUnit) }
        } else {
            listOf(logUnit)
        }
        val primary = operations.first()
        val useNestedCatch = splitOperation
        val weatherText = log.weather
        // For squid logs the vessel's own type code is preferred, and the legacy name for the log
        // type is used only when that code is blank.
        val vesselType = if (log.type == FishingLogType.SQUID) {
            vessel.vesselTypeCode.ifBlank { log.type.legacyVesselTypeName }
        } else {
            log.type.legacyVesselTypeName
        }
        // In nested mode, squid sends an empty top-level catchInfo because its catches travel
        // inside each job entry. Other types flatten every unit's rows into one list, each with
        // the unit id as pid and fixed rows included per unit. In flat mode, fixed rows are added
        // only when the activity code is "1".
        val fixedCatchInfo = if (useNestedCatch) {
            if (log.type == FishingLogType.SQUID) {
                emptyList()
            } else {
                operations.flatMap { operation ->
                    operation.toLegacyCatchInfo(
                        log.type,
                        operation.id
                    )
                }
            }
        } else {
            toLegacyCatchInfo(
                type = log.type,
                specialistValues = log.specialistValues,
                catches = if (mainActivityCode == "1") primary.catches else log.catches,
                parentId = log.id,
                includeFixedCatches = mainActivityCode == "1"
            )
        }

        put("logType", log.type.serverLogType)
        put("id", log.id)
        // The three anti-fake fields are always sent as 0 and empty strings.
        put("antifaketime", 0L)
        put("antifakelat", "")
        put("antifakelon", "")
        // The report date is sent with a fixed midnight time, e.g. "<reportDate> 00:00".
        put("logDate", "${log.reportDate} 00:00")
        put("logNum", log.logNumber)
        put(
            "actionType",
            mainActivityCode.ifBlank {
                legacyFishingActivityCode(log.type.activityDictionaryTypeId, log.activityType)
            }
        )
        put("timeType", log.timeZone.code)
        put("timeZone", offset.toString())
        // Start and end come from the first operation, converted from local time to UTC with the
        // offset above; in split mode this is the first unit, not the log's own fields.
        put("startTime", utcDateTime(primary.settingTime, log.reportDate, offset))
        put("startLon", primary.settingLongitude)
        put("startLat", primary.settingLatitude)
        put("endTime", utcDateTime(primary.haulingTime, log.reportDate, offset))
        put("endLon", primary.haulingLongitude)
        put("endLat", primary.haulingLatitude)
        // Trip number, captain and departure port are sent only for activity code "1"; otherwise
        // the keys are present with empty strings.
        put("tripNo", if (mainActivityCode == "1") log.tripNumber else "")
        put("captainName", if (mainActivityCode == "1") log.captainName else "")
        put("departurePort", if (mainActivityCode == "1") log.departurePort else "")
        // Weather goes out three ways: as a numeric code, and as the raw text under both
        // "weatherNme" and "weatherName".
        put("weather", weatherText.legacyWeatherCode())
        put("weatherNme", weatherText)
        put("weatherName", weatherText)
        // Wind force falls back to sea state when blank and is matched against WAVE_NAMES as a
        // zero-based index; for example "≈0.6m" is at index 3 and is sent as "3".
        put("windPower", (log.windForce.ifBlank { log.seaState }).legacyChoiceCode(WAVE_NAMES, zeroBased = true))
        put("windPowerName", log.windForce.ifBlank { log.seaState })
        put("waterTemp", log.waterTemperature)
        put("airTemp", log.specialistValues["airTemp"].orEmpty())
        // The remark is read from the draft returned by withLegacyMixedSpeciesRemark, not from the
        // draft's own remark field.
        put("remark", log.withLegacyMixedSpeciesRemark().remark)
        put("signImageStr", asLegacyPngDataUrl(signatureImage))
        put("isUpdate", if (log.allowDuplicateUpdate) "1" else "0")
        put("isCheck", if (log.acknowledgeServerCheck) "1" else "0")
        put("vesselName", vessel.shipName)
        put("vesselOwner", vessel.companyName)
        put("mmsi", vessel.mmsi)
        put("imo", vessel.imo)
        put("vesselType", vesselType)
        put("fishingLicence", vessel.fishingLicence)
        put("nationCerNo", vessel.nationalityCertificateNumber)
        put("ics", vessel.callSign)
        put("equipment", equipment)
        put("padVersion", appVersion)
        put("catchInfo", fixedCatchInfo)
        // Squid logs carry the full vessel registry. Numeric fields pass through
        // legacyNumericText, so any value that does not parse as a number is sent as "".
        if (log.type == FishingLogType.SQUID) {
            put("regNo", vessel.registrationNumber)
            put("sprfmoRegNo", vessel.sprfmoRegistrationNumber)
            put("squidFishingWay", vessel.squidFishingMode.legacySquidFishingWay())
            put("singleJigmachNum", vessel.singleFishingMachineCount.legacyNumericText())
            put("doubleJigmachNum", vessel.doubleFishingMachineCount.legacyNumericText())
            put("jigPerlineNum", vessel.hooksPerLine.legacyNumericText())
            put("totLightPower", vessel.lightPowerTotal.legacyNumericText())
            put("oldName", vessel.formerName)
            put("crewNum", vessel.crew.legacyNumericText())
            put("fishermanName", vessel.fishingChiefName)
            put("portOfRegistry", vessel.portOfRegistry)
            put("fishingMethods", vessel.fishingMethodCode)
            put("vesselLen", vessel.vesselLength.legacyNumericText())
            put("vesselLenType", vessel.vesselLengthType)
            put("vesselWidth", vessel.vesselWidth.legacyNumericText())
            put("mouldedDepth", vessel.mouldedDepth.legacyNumericText())
            put("grossTonnage", vessel.grossTonnage.legacyNumericText())
            put("grt", vessel.registeredTonnage.legacyNumericText())
            put("cargoHoldCapacity", vessel.cargoHoldCapacity.legacyNumericText())
            put("fishingGear", vessel.fishingGear)
            put("totHostPower", vessel.totalEnginePower.legacyNumericText())
            put("isBycatchSaury", vessel.alsoCatchesSaury.legacyBooleanValue())
            put("bunting", vessel.flag)
            put("oldBunting", vessel.previousFlag)
        }
        // Saury logs add only the registration number and the flag.
        if (log.type == FishingLogType.SAURY) {
            put("regNo", vessel.registrationNumber)
            put("bunting", vessel.flag)
        }

        // Keys starting with "__" are never sent, and keys already written above are skipped. Each
        // value is adjusted by legacySpecialistValue before it is stored.
        if (mainActivityCode == "1") {
            log.specialistValues
                .filterKeys { key -> !key.startsWith("__") && key !in keys }
                .forEach { (key, value) ->
                    put(key, value.legacySpecialistValue(log.type, key, log.specialistValues))
                }
            // The loop above has already copied the raw departurePortTime, because that key was
            // not yet in the map; the put below replaces it with the UTC form and keeps the raw
            // text under a separate key.
            if (log.type == FishingLogType.TUNA_PURSE_SEINE) {
                // 入港时间同时提交 UTC 时间与原始本地时间
                val departurePortTime = log.specialistValues["departurePortTime"].orEmpty()
                put("departurePortTime", utcDateTime(departurePortTime, log.reportDate, offset))
                put("departurePortTimeLocal", departurePortTime)
                // fishhouse is read from the first operation's specialist values, not from the
                // log's own.
                put("fishhouse", primary.specialistValues["fishhouse"].orEmpty())
            }
            if (log.type == FishingLogType.SQUID) {
                // actionName 为活动描述
                put("actionName", log.activityType)
            }
        } else if (log.activityCode == "18") {
            put("transportVesselName", log.specialistValues["transportVesselName"].orEmpty())
        }

        // The nested list key is chosen by operationListKey: "netList" for the two trawl types,
        // "jobList" for squid and "nettimess" for all others.
        if (useNestedCatch) {
            put(
                operationListKey(log.type),
                operations.map { operation -> operation.toWire(log, offset) }
            )
        }
    }

    /**
     * Serializes one operation unit with its own id as tableid and the log id as pid. The unit
     * number is sent as both netNum and jobNum, and its catch rows (fixed rows included) use the
     * unit id as pid. The unit's specialist values are added last with the same filter as the top
     * level, so they cannot override these fields.
     */
    private fun GenericOperationUnit.toWire(log: GenericFishingLogDraft, offset: Int): Map<String, Any> = buildMap {
        put("tableid", id)
        put("pid", log.id)
        put("type", log.type.serverLogType)
        put("netNum", number.toString())
        put("jobNum", number.toString())
        put("startTime", utcDateTime(settingTime, log.reportDate, offset))
        put("startLon", settingLongitude)
        put("startLat", settingLatitude)
        put("endTime", utcDateTime(haulingTime, log.reportDate, offset))
        put("endLon", haulingLongitude)
        put("endLat", haulingLatitude)
        put("timeType", log.timeZone.code)
        put("catchInfo", toLegacyCatchInfo(log.type, id))
        specialistValues
            .filterKeys { key -> !key.startsWith("__") && key !in keys }
            .forEach { (key, value) ->
                put(key, value.legacySpecialistValue(log.type, key, specialistValues))
            }
    }

    // 目标渔获按上传规则取值, 鱿鱼钓的 actualSquidFishingWay 转为旧版作业方式
    private fun String.legacySpecialistValue(
        type: FishingLogType,
        key: String,
        values: Map<String, String>
    ): String = when {
        // targetSpec ignores its own stored value; it is recomputed from the whole value map by
        // targetSpeciesForUpload.
        key == "targetSpec" -> values.targetSpeciesForUpload()
        type == FishingLogType.SQUID && key == "actualSquidFishingWay" -> legacySquidFishingWay()
        else -> this
    }

    // 鱿鱼钓作业方式归一为 混合/手钓/机钓, 无法识别时取斜杠前的名称
    private fun String.legacySquidFishingWay(): String = when {
        // The mixed case must be tested first because "机钓和手钓" contains both "手钓" and "机钓". Hand is
        // tested before machine, so "Hand jigging/手钓" gives "手钓", while an unmatched "X / Y" falls
        // back to "X".
        contains("机钓和手钓", ignoreCase = true) ||
            contains("machine and hand", ignoreCase = true) ||
            contains("mixed", ignoreCase = true) ||
            substringBefore('/').trim() in setOf("混合", "混合钓") -> "混合"
        contains("手钓", ignoreCase = true) ||
            contains("hand", ignoreCase = true) -> "手钓"
        contains("机钓", ignoreCase = true) ||
            contains("machine", ignoreCase = true) -> "机钓"
        else -> substringBefore('/').trim()
    }

    // 是/否类字段提交为 "true"/"false"
    private fun String.legacyBooleanValue(): String = when (trim().lowercase()) {
        "1", "y", "是", "有", "yes", "true" -> "true"
        else -> "false"
    }

    /**
     * Trims the text and keeps it only if it parses as a Double; for example " 12.5 " gives
     * "12.5", while "12 m" and a blank value both give "".
     */
    private fun String.legacyNumericText(): String {
        val value = trim()
        return if (value.toDoubleOrNull() != null) value else ""
    }

    /**
     * Maps a catch entry kind to the legacy catchType, so DISCARD differs by log type. The species
     * code is sent under both speciesCode and fishCode.
     */
    private fun GenericCatchEntry.toWire(
        parentId: String,
        type: FishingLogType
    ): Map<String, Any> {
        val catchType = when (kind) {
            GenericCatchKind.REGULAR -> "yield"
            GenericCatchKind.IMPORTANT -> "importantBycatch"
            // 金枪鱼围网的弃捕记为 bycatch, 其余作业记为 discard
            GenericCatchKind.DISCARD -> if (type == FishingLogType.TUNA_PURSE_SEINE) {
                "bycatch"
            } else {
                "discard"
            }
            GenericCatchKind.TRANSSHIPMENT -> "transport"
        }
        return buildMap {
            put("tableid", id)
            put("pid", parentId)
            put("catchType", catchType)
            put("speciesCode", speciesCode)
            put("fishCode", speciesCode)
            // Species name and otherFish are cut to 100 characters, the same limit used for the
            // krill and fixed rows.
            put("speciesName", species.take(100))
            put("retainNum", retainedCount)
            put("retainWeight", retainedWeight)
            put("retainLen", retainedLength)
            put("discardNum", discardedLive)
            put("discardWeight", discardedLiveWeight)
            put("discardLen", discardedLiveLength)
            put("discardDieNum", discardedDead)
            put("discardDieWeight", discardedDeadWeight)
            put("discardDieLen", discardedDeadLength)
            put("captureReason", captureReasonLive)
            put("releaseMethod", releaseMethodLive)
            put("captureReasonDie", captureReasonDead)
            put("releaseMethodDie", releaseMethodDead)
            put("otherFish", otherFish.take(100))
            put("otherShark", otherShark)
            put("proportion", proportion)
            put("totalWeight", totalWeight)
            put("totalBags", totalBags)
            put("specificationsCodeName", specificationName)
        }
    }

    /**
     * Uses the unit's own specialist values and catches; includeFixedCatches keeps its default of
     * true, so fixed rows are repeated for every unit.
     */
    private fun GenericOperationUnit.toLegacyCatchInfo(
        type: FishingLogType,
        parentId: String
    ): List<Map<String, Any>> {
        return toLegacyCatchInfo(
            type = type,
            specialistValues = specialistValues,
            catches = catches,
            parentId = parentId
        )
    }

    /**
     * Builds the catch rows for one parent id, with any fixed rows first and then the entries in
     * their given order.
     */
    private fun toLegacyCatchInfo(
        type: FishingLogType,
        specialistValues: Map<String, String>,
        catches: List<GenericCatchEntry>,
        parentId: String,
        includeFixedCatches: Boolean = true
    ): List<Map<String, Any>> {
        // Antarctic krill returns early and never uses legacyFixedCatchInfo or
        // GenericCatchEntry.toWire. Its kind mapping differs from the general one: REGULAR becomes
        // "bycatch" and IMPORTANT becomes "fishMammalsDie".
        if (type == FishingLogType.ANTARCTIC_KRILL) {
            val krillCatches = buildList {
                if (includeFixedCatches) {
                    // The fixed KRI row gets a new random UUID on every call, so mapping the same
                    // draft twice gives different tableids for this row. Its weight comes from
                    // krillRetainedWeight and is empty when that key is missing.
                    add(
                        mapOf(
                            "tableid" to UUID.randomUUID().toString(),
                            "pid" to parentId,
                            "speciesCode" to "KRI",
                            "speciesName" to "南极磷虾",
                            "catchType" to "yield",
                            "retainWeight" to specialistValues["krillRetainedWeight"].orEmpty()
                        )
                    )
                }
                catches.forEach { entry ->
                    add(
                        mapOf(
                            "tableid" to entry.id,
                            "pid" to parentId,
                            "speciesCode" to entry.speciesCode,
                            "speciesName" to entry.species.take(100),
                            "catchType" to when (entry.kind) {
                                GenericCatchKind.REGULAR -> "bycatch"
                                GenericCatchKind.IMPORTANT -> "fishMammalsDie"
                                GenericCatchKind.DISCARD -> "discard"
                                GenericCatchKind.TRANSSHIPMENT -> "transport"
                            },
                            "retainWeight" to entry.retainedWeight,
                            "retainNum" to entry.retainedCount,
                            "dieNum" to entry.discardedDead,
                            "otherFish" to entry.otherFish.take(100)
                        )
                    )
                }
            }
            return krillCatches
        }

        // For every type other than krill, fixed rows appear only when requested, and entries are
        // serialized through GenericCatchEntry.toWire.
        val fixedCatches = if (includeFixedCatches) {
            legacyFixedCatchInfo(type, specialistValues, parentId)
        } else {
            emptyList()
        }
        return fixedCatches + catches.map { entry -> entry.toWire(parentId, type) }
    }

    private fun legacyFixedCatchInfo(
        type: FishingLogType,
        specialistValues: Map<String, String>,
        parentId: String
    ): List<Map<String, Any>> {
        // Every fixed row is a "yield" row with a new random tableid and the same code under
        // speciesCode and fishCode.
        fun fixed(
            code: String,
            name: String,
            retain: String,
            discard: String = "",
            specification: String = ""
        ) = mapOf(
            "tableid" to UUID.randomUUID().toString(),
            "pid" to parentId,
            "catchType" to "yield",
            "speciesCode" to code,
            "fishCode" to code,
            "speciesName" to name.take(100),
            "retainWeight" to retain,
            "discardWeight" to discard,
            "specificationsCodeName" to specification
        )

        return when (type) {
            // Tuna purse seine always gets five rows, one per species and size class, even when
            // the weights are missing, in which case the weight is "".
            FishingLogType.TUNA_PURSE_SEINE -> listOf(
                fixed("SJ", "鲣鱼/Skipjack", specialistValues["output_jianyu"].orEmpty()),
                fixed(
                    "YFT",
                    "黄鳍金枪鱼（≤9kg）/Yellowfin tuna (≤9 kg)",
                    specialistValues["output_yellow_small"].orEmpty()
                ),
                fixed(
                    "YFTS",
                    "黄鳍金枪鱼（>9kg）/Yellowfin tuna (>9 kg)",
                    specialistValues["output_yellow_big"].orEmpty()
                ),
                fixed(
                    "BET",
                    "大眼金枪鱼（≤9kg）/Bigeye tuna (≤9 kg)",
                    specialistValues["output_bigeye_small"].orEmpty()
                ),
                fixed(
                    "BETS",
                    "大眼金枪鱼（>9kg）/Bigeye tuna (>9 kg)",
                    specialistValues["output_bigeye_big"].orEmpty()
                )
            )
            // Saury gets up to seven SAP rows. The net-total row is added only when dql_all parses
            // to a value above 0; for example "12" gives discardWeight "12.0", while "0", "" or
            // text adds nothing.
            FishingLogType.SAURY -> buildList {
                // 总提网量大于 0 时记作 discardWeight; 各规格重量逐项提交, 空值记 0.0
                val totalNetWeight = specialistValues["dql_all"].orEmpty().toDoubleOrNull()
                if (totalNetWeight != null && totalNetWeight > 0.0) {
                    add(fixed("SAP", "秋刀鱼船提网", "", discard = totalNetWeight.toString()))
                }
                // The six size rows are always added, and a blank or missing weight is sent as
                // "0.0".
                listOf(
                    "blcl_te" to "特大号",
                    "blcl_1" to "1号",
                    "blcl_2" to "2号",
                    "blcl_3" to "3号",
                    "blcl_4" to "4号",
                    "blcl_5" to "5号"
                ).forEach { (key, weight) ->
                    add(fixed(
                        "SAP",
                        "秋刀鱼船提网",
                        specialistValues[key].orEmpty().ifBlank { "0.0" },
                        specification = weight
                    ))
                }
            }
            else -> emptyList()
        }
    }

    private fun operationListKey(type: FishingLogType): String = when (type) {
        FishingLogType.HIGH_SEAS_TRAWL, FishingLogType.TRANSOCEANIC_TRAWL -> "netList"
        FishingLogType.SQUID -> "jobList"
        else -> "nettimess"
    }

    /**
     * Blank text or text that already parses as an Int is returned unchanged. Otherwise a name
     * matches either in full or by its part before "/", ignoring case. For example "多云" matches
     * WEATHER_NAMES index 1 and gives "2" in the default one-based mode, while unmatched text is
     * returned as is.
     */
    private fun String.legacyChoiceCode(
        names: List<String>,
        zeroBased: Boolean = false
    ): String {
        if (isBlank() || toIntOrNull() != null) return this
        val primary = substringBefore('/').trim()
        val index = names.indexOfFirst { name ->
            name.equals(this, ignoreCase = true) ||
                name.substringBefore('/').trim().equals(primary, ignoreCase = true)
        }
        return if (index < 0) this else (index + if (zeroBased) 0 else 1).toString()
    }

    /**
     * Short weather names are first mapped onto the list's wording. For example "小雨/Drizzle"
     * becomes "细雨", which is at index 2 and is sent as "3".
     */
    private fun String.legacyWeatherCode(): String {
        if (isBlank() || toIntOrNull() != null) return this
        val primary = substringBefore('/').trim()
        val weatherName = mapOf(
            "晴" to "晴朗",
            "小雨" to "细雨",
            "大雨" to "暴雨",
            "雾" to "有雾",
            "雪" to "有雪"
        )[primary] ?: primary
        return weatherName.legacyChoiceCode(WEATHER_NAMES)
    }

    /**
     * A blank value gives "". A value whose first ten characters form a yyyy-MM-dd date is used as
     * is; otherwise the report date is put in front, e.g. "08:30" becomes "<reportDate> 08:30".
     * Only the first 16 characters are converted, and if VoyageTime.localToUtc throws, the
     * unconverted local string is returned.
     */
    private fun utcDateTime(value: String, reportDate: String, offset: Int): String {
        if (value.isBlank()) return ""
        val localValue = if (value.take(10).matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) {
            value
        } else {
            "$reportDate ${value}"
        }
        return runCatching { VoyageTime.localToUtc(localValue.take(16), offset) }.getOrElse { localValue }
    }

    /**
     * The order of this list gives weather codes 1 to 7.
     */
    private val WEATHER_NAMES = listOf(
        "晴朗 / Sunny",
        "多云 / Cloudy",
        "细雨 / Light rain",
        "暴雨 / Heavy rain",
        "有雾 / Fog",
        "有雪 / Snow",
        "其他 / Other"
    )

    /**
     * The order of this list gives zero-based wave codes 0 to 10.
     */
    private val WAVE_NAMES = listOf(
        "0m", "<0.1m", "≈0.2m", "≈0.6m", "1.2m", "1.8m",
        "3m", "4.2m", "5.4m", "6.9m", "8.7m"
    )
}
