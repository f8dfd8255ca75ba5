package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.google.gson.JsonObject

/**
 * A JSON null counts as missing and yields the fallback, just as an absent key does.
 */
private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeIf { !it.isJsonNull }?.asString ?: fallback

/**
 * Keys are tried as msg, then message, then error, so a blank msg does not hide a real error text.
 */
private fun JsonObject.serverMessage(fallback: String = ""): String =
    string("msg").ifBlank { string("message") }.ifBlank { string("error") }.ifBlank { fallback }

internal fun resolveVoyageStatus(
    rawStatus: String,
    entryTime: String,
    entryPort: String
): VoyageStatus = if (rawStatus == "1" || (entryTime.isNotBlank() && entryPort.isNotBlank())) {
    VoyageStatus.ENDED
} else {
    VoyageStatus.IN_PROGRESS
}

internal fun buildVoyagePayload(
    voyage: Voyage,
    mmsi: String,
    operationTypeCode: String,
    mutation: VoyageMutation
): LinkedHashMap<String, String> = when (mutation) {
    // linkedMapOf keeps insertion order, so fields go out in the order listed.
    VoyageMutation.ADD -> linkedMapOf(
        "mmsi" to mmsi,
        "tripNo" to voyage.tripNumber,
        "departureTime" to VoyageTime.localToUtc(voyage.departureTime, voyage.departureTimeZone),
        "departurePort" to voyage.departurePort,
        "departureTimeZone" to voyage.departureTimeZone.toString(),
        "logType" to operationTypeCode
    )
    VoyageMutation.UPDATE -> linkedMapOf(
        "id" to requireNotNull(voyage.remoteId),
        "mmsi" to mmsi,
        "tripNo" to voyage.tripNumber,
        "departureTime" to VoyageTime.localToUtc(voyage.departureTime, voyage.departureTimeZone),
        "departureTimeZone" to voyage.departureTimeZone.toString(),
        "departurePort" to voyage.departurePort,
        "logType" to operationTypeCode,
        "status" to if (voyage.status == VoyageStatus.IN_PROGRESS) "0" else "1"
    ).apply {
        // Entry fields are sent only once entryTime is set; entryPort is not checked here.
        if (voyage.entryTime.isNotBlank()) {
            put("entryTime", VoyageTime.localToUtc(voyage.entryTime, voyage.entryTimeZone))
            put("entryTimeZone", voyage.entryTimeZone.toString())
            put("entryPort", voyage.entryPort)
        }
    }
    VoyageMutation.END -> linkedMapOf(
        "id" to requireNotNull(voyage.remoteId),
        "entryTime" to VoyageTime.localToUtc(voyage.entryTime, voyage.entryTimeZone),
        "entryPort" to voyage.entryPort,
        "entryTimeZone" to voyage.entryTimeZone.toString()
    )
}

fun createVoyageRemoteDataSource(context: Context): VoyageRemoteDataSource =
    LegacyVoyageApiClient(
        ApiEndpoints.fromAssets(context),
        LegacyLogCredentials.fromAssets(context)
    )
