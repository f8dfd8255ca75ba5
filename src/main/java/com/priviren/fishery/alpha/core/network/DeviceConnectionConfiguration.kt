/*
 * Builds device connection settings from the bundled api.properties asset: three required URLs, an
 * optional comma-separated list of ports to scan, and a scan timeout that fromAssets always leaves
 * at its default.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import java.util.Properties

data class DeviceConnectionConfiguration(
    val fishcomBaseUrl: String,
    val silkRoadTokenUrl: String,
    val silkRoadStateUrl: String,
    val scanPorts: List<Int> = listOf(80, 8080, 8087, 8110),
    val scanTimeoutMillis: Long = 15_000,
) {
    companion object {
        fun fromAssets(context: Context): DeviceConnectionConfiguration {
            val properties = Properties()
            context.assets.open("api.properties").use(properties::load)
            // For scanPorts, entries that are not integers in 1..65535 are dropped and repeats
            // removed; if the key is absent or nothing survives, the default ports apply, so
            // "8080, x, 0, 8080" yields [8080].
            return DeviceConnectionConfiguration(
                fishcomBaseUrl = properties.required("device.fishcom_base_url"),
                silkRoadTokenUrl = properties.required("device.silkroad_token_url"),
                silkRoadStateUrl = properties.required("device.silkroad_state_url"),
                scanPorts = properties.getProperty("device.scan_ports")
                    ?.split(',')
                    ?.mapNotNull { it.trim().toIntOrNull()?.takeIf { port -> port in 1..65535 } }
                    ?.distinct()
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(80, 8080, 8087, 8110),
            )
        }

        /**
         * Returns the trimmed value, or calls error() with the key name when it is missing or
         * blank.
         */
        private fun Properties.required(key: String) =
            getProperty(key)?.trim()?.trimEnd(*charArrayOf()).orEmpty().ifEmpty {
                error("Missing device connection setting: $key")
            }
    }
}
