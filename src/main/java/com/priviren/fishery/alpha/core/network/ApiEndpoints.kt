/*
 * Reads the API and fish service roots from the bundled api.properties asset, failing with an
 * IllegalStateException when either key is absent or blank.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import java.util.Properties

data class ApiEndpoints(
    val apiRoot: String,
    val fishServiceRoot: String,
) {
    companion object {
        fun fromAssets(context: Context): ApiEndpoints {
            val properties = Properties()
            context.assets.open("api.properties").use(properties::load)
            return ApiEndpoints(
                apiRoot = properties.required("server.base_url"),
                fishServiceRoot = properties.required("server.fishser_url"),
            )
        }

        /**
         * Trims the stored value; a missing or whitespace-only value becomes empty and hits
         * error() with the key name.
         */
        private fun Properties.required(key: String) =
            getProperty(key)?.trim()?.trimEnd(*charArrayOf()).orEmpty().ifEmpty {
                error("Missing API setting: $key")
            }
    }
}
