/*
 * Reads the autoinput key from the api.properties asset; a missing asset, a read error or a
 * missing key makes the result false.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import java.util.Properties

object RuntimeFeatureFlags {
    private const val API_PROPERTIES_FILE = "api.properties"
    private const val AUTO_INPUT_PROPERTY = "autoinput"

    fun isAutoInputEnabled(context: Context): Boolean = runCatching {
        val properties = Properties()
        context.assets.open(API_PROPERTIES_FILE).use { input ->
            properties.load(input)
        }
        properties.getProperty(AUTO_INPUT_PROPERTY).isEnabledFlag()
    }.getOrDefault(false)

    /**
     * Case-sensitive: only a trimmed "true" enables the flag, so "TRUE" gives false.
     */
    internal fun String?.isEnabledFlag(): Boolean = this?.trim() == "true"
}
