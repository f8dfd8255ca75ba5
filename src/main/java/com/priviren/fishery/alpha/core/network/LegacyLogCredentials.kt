/*
 * Reads a username and password from the bundled api.properties asset, throwing when either
 * setting is missing or blank.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import java.util.Properties

data class LegacyLogCredentials(
    val username: String,
    val password: String,
) {
    companion object {
        fun fromAssets(context: Context): LegacyLogCredentials {
            val properties = Properties()
            // use closes the asset stream after loading, even if load throws.
            context.assets.open("api.properties").use(properties::load)
            return LegacyLogCredentials(
                username = properties.required("server.log_username"),
                password = properties.required("server.log_password"),
            )
        }

        private fun Properties.required(key: String): String {
            // A blank value counts as missing, and error throws an IllegalStateException naming
            // the key.
            return getProperty(key)?.takeIf { it.isNotBlank() }
                ?: error("Missing API setting: $key")
        }
    }
}
