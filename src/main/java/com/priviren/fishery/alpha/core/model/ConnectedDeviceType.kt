/*
 * Lists the kinds of connected device with Chinese and English names; requiresIp is set for four
 * types and requiresSerial only for the ZXG one, while FISHCOM needs neither.
 */
package com.priviren.fishery.alpha.core.model

enum class ConnectedDeviceType(
    val zhName: String,
    val enName: String,
    val requiresIp: Boolean = false,
    val requiresSerial: Boolean = false
) {
    FISHCOM("渔讯通", "Fishcom"),
    VSAT("VSAT", "VSAT", requiresIp = true),
    OCEAN_SILK_ROAD_10("海丝10", "Ocean Silk Road 10", requiresIp = true),
    GUIDERSTAR("丝路", "Guiderstar", requiresIp = true),
    OCEAN_SILK_ROAD_60("海丝60", "Ocean Silk Road 60", requiresIp = true),
    SILK_ROAD_ZXG("丝路（中星光）", "Silk Road (ZXG)", requiresSerial = true);

    val bilingualName: String
        get() = "$zhName / $enName"

    /**
     * Any language except exactly "en" gets fixed combined strings, which differ from
     * bilingualName's spaced slash.
     */
    fun legacyWireName(language: String): String = when (language) {
        "en" -> enName
        else -> when (this) {
            FISHCOM -> "渔讯通/Fishcom"
            VSAT -> "VSAT"
            OCEAN_SILK_ROAD_10 -> "海丝10/Ocean Silk Road 10"
            GUIDERSTAR -> "丝路/Guiderstar"
            OCEAN_SILK_ROAD_60 -> "海丝60/Haisi 60"
            SILK_ROAD_ZXG -> "丝路(中星光)\nSilk Road (ZXG)"
        }
    }
}
