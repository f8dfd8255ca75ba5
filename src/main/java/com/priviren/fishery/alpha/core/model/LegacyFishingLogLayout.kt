/*
 * Describes how the legacy fishing log form is laid out for each FishingLogType: the operation
 * section title, where the time zone goes, the markers and labels of the position block, and which
 * specialist field keys appear around it. The two activity-aware functions use the type's own
 * fishing layout only when legacyActivityIsFishing(activityCode) is true, and fall back to generic
 * choices otherwise. legacyVisibleSpecialistFields joins the key lists from legacyFieldLayout and
 * resolves each key against specialistFields, so every key written in a layout must match a
 * defined field. The when expressions have no else branch, so a new FishingLogType constant must
 * be added to each of them.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Only TUNA_PURSE_SEINE with a fishing activity moves the time zone before basic information; the
 * same type with a non-fishing code, and every other type, keeps it inside the operation section.
 */
internal fun FishingLogType.legacyTimeZonePlacementFor(activityCode: String): LegacyFishingTimeZonePlacement =
    if (this == FishingLogType.TUNA_PURSE_SEINE && legacyActivityIsFishing(activityCode)) {
        LegacyFishingTimeZonePlacement.BEFORE_BASIC_INFORMATION
    } else {
        LegacyFishingTimeZonePlacement.INSIDE_OPERATION_SECTION
    }

/**
 * Unset arguments mean no markers, end date-time and end coordinates shown, and GENERIC labels.
 * For example, TUNA_LONGLINE takes every default, while TUNA_PURSE_SEINE hides the end coordinates
 * but still shows the end date-time.
 */
internal val FishingLogType.legacyFishingPositionLayout: LegacyFishingPositionLayout
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> LegacyFishingPositionLayout()
        FishingLogType.TUNA_PURSE_SEINE -> LegacyFishingPositionLayout(
            showEndCoordinates = false,
            labelMode = LegacyFishingPositionLabelMode.NET,
        )
        FishingLogType.SQUID -> LegacyFishingPositionLayout(
            startMarker = "开始信息 / Start info",
            endMarker = "结束信息 / End info",
            labelMode = LegacyFishingPositionLabelMode.SQUID,
        )
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE,
        -> LegacyFishingPositionLayout(labelMode = LegacyFishingPositionLabelMode.FISHING_OPERATION)
        FishingLogType.ANTARCTIC_KRILL -> LegacyFishingPositionLayout(
            startMarker = "开始 / Start",
            endMarker = "结束 / End",
        )
        FishingLogType.SAURY -> LegacyFishingPositionLayout(labelMode = LegacyFishingPositionLabelMode.SAURY)
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER,
        -> LegacyFishingPositionLayout(
            startMarker = "放网 / Set net",
            endMarker = "起网 / Haul net",
            labelMode = LegacyFishingPositionLabelMode.NET,
        )
    }

/**
 * Three types use the operation title, six use the net casting title, and SAURY alone uses the
 * hook title.
 */
internal val FishingLogType.legacyFishingOperationSectionTitle: String
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE,
        FishingLogType.SQUID,
        FishingLogType.ANTARCTIC_KRILL,
        -> "作业信息 / Operation info"
        FishingLogType.TUNA_PURSE_SEINE,
        FishingLogType.HIGH_SEAS_TRAWL,
        FishingLogType.HIGH_SEAS_PURSE_SEINE,
        FishingLogType.TRANSOCEANIC_TRAWL,
        FishingLogType.TRANSOCEANIC_SEINE,
        FishingLogType.TRANSOCEANIC_OTHER,
        -> "下网信息 / Net casting info"
        FishingLogType.SAURY -> "下钩信息 / Hook info"
    }

/**
 * Non-fishing activities ignore the type's own layout and use start/end info markers with GENERIC
 * labels; end date-time and end coordinates are shown or hidden together, following
 * legacyActivityNeedsEndPosition.
 */
internal fun FishingLogType.legacyPositionLayoutFor(activityCode: String): LegacyFishingPositionLayout {
    if (legacyActivityIsFishing(activityCode)) return legacyFishingPositionLayout
    val needsEnd = legacyActivityNeedsEndPosition(activityCode)
    return LegacyFishingPositionLayout(
        startMarker = "开始信息 / Start info",
        endMarker = "结束信息 / End info",
        showEndDateTime = needsEnd,
        showEndCoordinates = needsEnd,
    )
}

/**
 * Entries are specialistFields keys. legacyVisibleSpecialistFields reads beforePosition,
 * operationBeforePosition and afterPosition in that order, so a mistyped key here fails there and
 * not in this getter.
 */
internal val FishingLogType.legacyFieldLayout: LegacyFishingLogFieldLayout
    get() = when (this) {
        FishingLogType.TUNA_LONGLINE -> LegacyFishingLogFieldLayout(listOf())
        FishingLogType.TUNA_PURSE_SEINE -> LegacyFishingLogFieldLayout(
            listOf("fishSchoolType", "roll"),
            listOf("netNum"),
            listOf("output_jianyu", "output_yellow_big", "output_yellow_small", "output_bigeye_big", "output_bigeye_small"),
        )
        FishingLogType.SQUID -> LegacyFishingLogFieldLayout(
            beforePosition = listOf("actualSquidFishingWay", "actualCrewNum", "actualHandCrewNum", "actualSingleJigmachNum", "actualDoubleJigmachNum", "actualJigPerlineNum", "actualHandPerlineNum", "operatingDepth", "actualTotLightPower", "fishDetector", "__fishMammalsFlag", "fishMammals", "targetSpec"),
            afterPosition = listOf("speciesName", "bycatchSpec", "jigRetainWeight", "handRetainWeight", "discardWeight"),
        )
        FishingLogType.HIGH_SEAS_TRAWL -> LegacyFishingLogFieldLayout(listOf("crewNum", "netType", "netWidth", "netHeight", "dragSteelLen", "dragSpeed", "fishDetector", "targetSpec"))
        FishingLogType.HIGH_SEAS_PURSE_SEINE -> LegacyFishingLogFieldLayout(listOf("crewNum", "netCount", "netType", "netWidth", "netLen", "waterLightPower", "underWaterLightPower", "fishDetector", "targetSpec"))
        FishingLogType.ANTARCTIC_KRILL -> LegacyFishingLogFieldLayout(
            beforePosition = listOf("crewNum", "targetSpec", "catchZone", "catchMethod", "catchDepth", "netCount", "fishDetectorType"),
            afterPosition = listOf("krillRetainedWeight"),
        )
        FishingLogType.SAURY -> LegacyFishingLogFieldLayout(
            beforePosition = listOf("crewNum", "netCount", "lightType", "waterLightNum", "waterLightPower"),
            afterPosition = listOf("blcl_te", "blcl_1", "blcl_2", "blcl_3", "blcl_4", "blcl_5", "dql_all"),
        )
        FishingLogType.TRANSOCEANIC_TRAWL -> LegacyFishingLogFieldLayout(listOf("crewNum", "netType", "netWidth", "netHeight", "dragSteelLen", "dragSpeed", "fishDetector"))
        FishingLogType.TRANSOCEANIC_SEINE -> LegacyFishingLogFieldLayout(listOf("crewNum", "netCount", "netType", "netWidth", "netHeight", "fishDetector"))
        FishingLogType.TRANSOCEANIC_OTHER -> LegacyFishingLogFieldLayout(listOf("crewNum", "fishDetector"))
    }

// Specialist fields in layout order; every key in the layout must exist among the specialist fields.
internal val FishingLogType.legacyVisibleSpecialistFields: List<LogField>
    get() {
        // associateBy keeps the last field when two fields share a key.
        val fieldsByKey = specialistFields.associateBy { it.key }
        val layout = legacyFieldLayout
        // Concatenation keeps layout order, so a key listed twice yields the same field twice.
        // getValue throws NoSuchElementException for a key with no field.
        return (layout.beforePosition + layout.operationBeforePosition + layout.afterPosition)
            .map { fieldsByKey.getValue(it) }
    }
