/*
 * Describes each vessel log type: the ship type value the server uses, the older version's screen
 * name, and the specialist fields that the editor and validators look up by key. Small factory
 * functions at the bottom build the fields several types share, such as crew count, fish detector
 * and target species, so those keep one key, label and set of flags everywhere. A field marked
 * operationScoped is kept on each operation unit rather than on the whole log. Hidden fields are
 * stored but left out of the form. legacyDisplayOrder fixes the order in which the types are
 * listed.
 */
package com.priviren.fishery.alpha.core.model

/**
 * The vessel's log type. serverLogType is the ship type value of dictionary type "2001", and
 * legacyEntry names the older version's log screen that the 2001 row's class name points at.
 * specialistFields holds every key the legacy field layout and the validators look up.
 */
enum class FishingLogType(
    val serverLogType: String,
    val legacyEntry: String,
    val specialistFields: List<LogField>
) {
    /**
     * Its list adds no specialist fields at all.
     */
    TUNA_LONGLINE("1", "TunaLonglineActivity", emptyList()),
    /**
     * Net type is required and limited to purseSeineNetChoices. No field here is operationScoped,
     * so every value applies to the whole log.
     */
    HIGH_SEAS_PURSE_SEINE(
        "2", "HighsealogActivity",
        listOf(
            crewField(),
            LogField("netCount", "网次", "Net count", numeric = true),
            LogField("netType", "网具类型", "Net type", required = true, choices = purseSeineNetChoices),
            LogField("netWidth", "网宽(m)", "Net width", "m", numeric = true),
            LogField("netLen", "网长(m)", "Net length", "m", numeric = true),
            LogField("waterLightPower", "水上灯功率(kW)", "Above-water light power", "kW", numeric = true),
            LogField("underWaterLightPower", "水下灯功率(kW)", "Underwater light power", "kW", numeric = true),
            fishDetectorField(),
            targetSpeciesField()
        )
    ),
    /**
     * Has the same trawl fields as TRANSOCEANIC_TRAWL, plus a target species field kept per
     * operation unit.
     */
    HIGH_SEAS_TRAWL("3", "TrawlLogActivity", trawlFields(withTarget = true)),
    /**
     * Nearly every field is operationScoped, so on a multi-unit operation log each unit carries
     * its own method, gear counts, bycatch and weights. __fishMammalsFlag is a yes/no field stored
     * through yesNoValues and goes with the free-text fishMammals field. speciesCode is hidden
     * because the editor fills it when a species is picked for speciesName.
     */
    SQUID(
        "4", "SquidLogActivityNew",
        listOf(
            LogField(
                "actualSquidFishingWay", "作业方式", "Fishing method", required = true, operationScoped = true,
                choices = listOf("机钓/Machine", "手钓/Hand", "机钓和手钓/Machine and hand")
            ),
            squidNumber("actualCrewNum", "机钓船员数", "Machine crew"),
            squidNumber("actualHandCrewNum", "手钓船员数", "Hand crew"),
            squidNumber("actualSingleJigmachNum", "单头钓机数", "Single jigging machines"),
            squidNumber("actualDoubleJigmachNum", "双头钓机数", "Double jigging machines"),
            squidNumber("actualJigPerlineNum", "机钓每线钩数", "Hooks per machine line"),
            squidNumber("actualHandPerlineNum", "手钓每线钩数", "Hooks per hand line"),
            squidNumber("operatingDepth", "作业水深(m)", "Operating depth", "m"),
            squidNumber("actualTotLightPower", "集鱼灯总功率(kW)", "Total light power", "kW"),
            fishDetectorField(operationScoped = true),
            LogField(
                "__fishMammalsFlag", "是否捕获重要兼捕物种", "Important bycatch caught", operationScoped = true,
                choices = yesNoChoices, choiceValues = yesNoValues
            ),
            LogField("fishMammals", "重要兼捕物种", "Important bycatch species", operationScoped = true),
            targetSpeciesField(operationScoped = true),
            LogField("speciesCode", "捕获鱼种代码", "Catch species code", operationScoped = true, hidden = true),
            LogField("speciesName", "捕获鱼种", "Catch species", operationScoped = true),
            LogField("bycatchSpec", "兼捕物种", "Bycatch species", operationScoped = true),
            squidNumber("jigRetainWeight", "机钓保留量(kg)", "Machine retained weight", "kg"),
            squidNumber("handRetainWeight", "手钓保留量(kg)", "Hand retained weight", "kg"),
            squidNumber("discardWeight", "丢弃量(kg)", "Discarded weight", "kg")
        )
    ),
    /**
     * fishSchoolType and roll are log-wide free text, while the five catch weights, in tonnes, are
     * kept per operation unit.
     */
    TUNA_PURSE_SEINE(
        "5", "TunaTailNetListActivity",
        listOf(
            LogField("fishSchoolType", "鱼群类型", "School type"),
            LogField("roll", "卷号", "Roll"),
            LogField("netNum", "网次", "Net number", numeric = true),
            LogField("output_jianyu", "鲣鱼产量(t)", "Skipjack catch", "t", numeric = true, operationScoped = true),
            LogField("output_yellow_big", "黄鳍金枪鱼(大)产量(t)", "Yellowfin catch (large)", "t", numeric = true, operationScoped = true),
            LogField("output_yellow_small", "黄鳍金枪鱼(小)产量(t)", "Yellowfin catch (small)", "t", numeric = true, operationScoped = true),
            LogField("output_bigeye_big", "大眼金枪鱼(大)产量(t)", "Bigeye catch (large)", "t", numeric = true, operationScoped = true),
            LogField("output_bigeye_small", "大眼金枪鱼(小)产量(t)", "Bigeye catch (small)", "t", numeric = true, operationScoped = true)
        )
    ),
    /**
     * Retained weights by size class, blcl_te to blcl_5, and the discarded weight dql_all are kept
     * per operation unit. The crew, net and light fields are log-wide.
     */
    SAURY(
        "9", "AntkrlogActivity",
        listOf(
            crewField(),
            LogField("netCount", "网次", "Net count", numeric = true),
            LogField("lightType", "集鱼灯类型", "Light type", choices = sauryLightChoices),
            LogField("waterLightNum", "集鱼灯数量", "Number of lights", numeric = true),
            LogField("waterLightPower", "集鱼灯功率(kW)", "Light power", "kW", numeric = true),
            LogField("blcl_te", "保留产量特大(kg)", "Retained weight, extra large", "kg", numeric = true, operationScoped = true),
            LogField("blcl_1", "保留产量1号(kg)", "Retained weight, size 1", "kg", numeric = true, operationScoped = true),
            LogField("blcl_2", "保留产量2号(kg)", "Retained weight, size 2", "kg", numeric = true, operationScoped = true),
            LogField("blcl_3", "保留产量3号(kg)", "Retained weight, size 3", "kg", numeric = true, operationScoped = true),
            LogField("blcl_4", "保留产量4号(kg)", "Retained weight, size 4", "kg", numeric = true, operationScoped = true),
            LogField("blcl_5", "保留产量5号(kg)", "Retained weight, size 5", "kg", numeric = true, operationScoped = true),
            LogField("dql_all", "丢弃量(kg)", "Discarded weight", "kg", numeric = true, operationScoped = true)
        )
    ),
    /**
     * Declared with server value "7" after SAURY with "9", so server values do not follow
     * declaration order. fishDetectorType is a free-text field, separate from the yes/no
     * fishDetector field that other types use.
     */
    ANTARCTIC_KRILL(
        "7", "KrillActivity",
        listOf(
            crewField(),
            targetSpeciesField(),
            LogField("catchZone", "捕捞区域", "Catch zone"),
            LogField("catchMethod", "捕捞方式", "Catch method", required = true, choices = krillCatchMethodChoices),
            LogField("catchDepth", "捕捞水深(m)", "Catch depth", "m", numeric = true),
            LogField("netCount", "网次", "Net count", numeric = true),
            LogField("fishDetectorType", "探鱼仪型号", "Fish detector type"),
            LogField("krillRetainedWeight", "磷虾保留量(kg)", "Krill retained weight", "kg", numeric = true)
        )
    ),
    /**
     * Built with withTarget = false, so it has the trawl fields without a target species.
     */
    TRANSOCEANIC_TRAWL("10", "TransoceanicTrawlActivity", trawlFields(withTarget = false)),
    /**
     * netType here is free text, unlike HIGH_SEAS_PURSE_SEINE where it is required and picked from
     * choices. netHeight stands where that type has netLen.
     */
    TRANSOCEANIC_SEINE(
        "11", "TransoceanicSeineActivity",
        listOf(
            crewField(),
            LogField("netCount", "网次", "Net count", numeric = true),
            LogField("netType", "网具类型", "Net type"),
            LogField("netWidth", "网宽(m)", "Net width", "m", numeric = true),
            LogField("netHeight", "网高(m)", "Net height", "m", numeric = true),
            fishDetectorField()
        )
    ),
    /**
     * Has only crew count and the yes/no fish detector field.
     */
    TRANSOCEANIC_OTHER("12", "TransoceanicOtherActivity", listOf(crewField(), fishDetectorField()));

    /**
     * legacyDisplayOrder is listed by hand. Reordering the constants above does not change it, and
     * a new constant appears in that order only once it is added here.
     */
    companion object {
        /** The order of the older version's ship type list (dictionary "2001"). */
        val legacyDisplayOrder: List<FishingLogType> = listOf(
            TUNA_LONGLINE,
            HIGH_SEAS_PURSE_SEINE,
            HIGH_SEAS_TRAWL,
            SQUID,
            TUNA_PURSE_SEINE,
            SAURY,
            ANTARCTIC_KRILL,
            TRANSOCEANIC_TRAWL,
            TRANSOCEANIC_SEINE,
            TRANSOCEANIC_OTHER
        )
    }
}

/**
 * Required numeric crew count under key crewNum; each call builds a new field with the same
 * settings.
 */
private fun crewField() = LogField("crewNum", "船员人数", "Crew", required = true, numeric = true)

/**
 * Yes/no field under key fishDetector. Its stored value is the yesNoValues entry at the same index
 * as the picked yesNoChoices label. It is log-wide unless operationScoped is passed as true, as
 * SQUID does.
 */
private fun fishDetectorField(operationScoped: Boolean = false) = LogField(
    "fishDetector", "是否使用探鱼仪", "Fish detector used",
    operationScoped = operationScoped, choices = yesNoChoices, choiceValues = yesNoValues
)

/**
 * Required targetSpec field with no choices, which the editor turns into a species picker that
 * stores "name/nameEn".
 */
private fun targetSpeciesField(operationScoped: Boolean = false) =
    LogField("targetSpec", "目标鱼种", "Target species", required = true, operationScoped = operationScoped)

/**
 * Shorthand for SQUID's numbers: always numeric and operationScoped, with an optional unit.
 */
private fun squidNumber(key: String, zh: String, en: String, unit: String? = null) =
    LogField(key, zh, en, unit, numeric = true, operationScoped = true)

/**
 * listOfNotNull drops the null entry when withTarget is false, giving 7 fields instead of 8. Warp
 * length and towing speed are per operation unit; gear size is log-wide.
 */
private fun trawlFields(withTarget: Boolean): List<LogField> = listOfNotNull(
    crewField(),
    LogField("netType", "网具类型", "Net type"),
    LogField("netWidth", "网口宽(m)", "Net mouth width", "m", numeric = true),
    LogField("netHeight", "网口高(m)", "Net mouth height", "m", numeric = true),
    LogField("dragSteelLen", "曳纲长度(m)", "Warp length", "m", numeric = true, operationScoped = true),
    LogField("dragSpeed", "拖速(kn)", "Towing speed", "kn", numeric = true, operationScoped = true),
    fishDetectorField(),
    if (withTarget) targetSpeciesField(operationScoped = true) else null
)
