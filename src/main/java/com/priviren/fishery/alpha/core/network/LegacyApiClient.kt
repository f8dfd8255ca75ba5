package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.google.gson.JsonObject

private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeUnless { it.isJsonNull }?.asString ?: fallback

private fun JsonObject.int(name: String): Int? =
    get(name)?.takeUnless { it.isJsonNull }?.asInt

fun createVesselRemoteDataSource(context: Context): VesselRemoteDataSource =
    LegacyApiClient(ApiEndpoints.fromAssets(context))
