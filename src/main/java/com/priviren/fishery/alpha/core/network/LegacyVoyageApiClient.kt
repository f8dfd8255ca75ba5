/*
 * Connects the app to a remote voyage service over HTTP, using OkHttp for requests and Gson for
 * JSON, and implements VoyageRemoteDataSource. It can list ports, list or load voyages, and submit
 * voyage changes. Every request goes through execute, which turns HTTP, IO and parse failures into
 * ApiException. Query responses are JSON objects whose "code" must be "200". A submission runs in
 * a fixed order: first it requests a key using a hashed password, then it encrypts the payload
 * from buildVoyagePayload with that key's public key, and finally it posts the result with the
 * key's id. Voyage records returned by the server go through toRemoteVoyage, which sets their
 * status with resolveVoyageStatus.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Context
import com.priviren.fishery.alpha.core.model.VoyageStatus

/**
 * Legacy endpoint flow: requests an SM2 key, encrypts info with secretKey
 * and submits it together with secretId.
 */
class LegacyVoyageApiClient(
    private val endpoints: ApiEndpoints,
    private val credentials: LegacyLogCredentials,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build(),
    private val gson: Gson = Gson(),
) : VoyageRemoteDataSource {
    /**
     * Runs on Dispatchers.IO because execute makes a blocking OkHttp call.
     */
    override suspend fun fetchPorts(): List<String> = withContext(Dispatchers.IO) {
        val root = execute(Request.Builder().url("${endpoints.apiRoot}/trip/port").get().build())
        requireCode200(root, "港口查询失败 / Port query failed")
        // A missing or JSON-null "data" gives an empty list. Names are trimmed, and blank ones are
        // dropped. distinct keeps the first occurrence, so [" A", "A", ""] becomes ["A"].
        root.get("data")?.takeUnless { it.isJsonNull }?.asJsonArray
            ?.mapNotNull { item ->
                (item as? JsonObject)?.string("standPortName")?.trim()?.takeIf { it.isNotEmpty() }
            }
            ?.distinct()
            .orEmpty()
    }

    override suspend fun fetchVoyages(
        mmsi: String,
        operationTypeCode: String,
        startDate: String,
        endDate: String,
    ): List<RemoteVoyage> = withContext(Dispatchers.IO) {
        // The voyage's operation type is sent under the query name "logType".
        val url = "${endpoints.apiRoot}/trip/list".toHttpUrl().newBuilder()
            .addQueryParameter("mmsi", mmsi)
            .addQueryParameter("startDate", startDate)
            .addQueryParameter("endDate", endDate)
            .addQueryParameter("logType", operationTypeCode)
            .build()
        val root = execute(Request.Builder().url(url).get().build())
        requireCode200(root, "航次查询失败 / Voyage query failed")
        // Array entries that are not objects, or that lack an id or trip number, are skipped
        // instead of failing the whole list.
        root.get("data")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull { (it as? JsonObject)?.toRemoteVoyage() }.orEmpty()
    }

    override suspend fun fetchVoyage(remoteId: String): RemoteVoyage = withContext(Dispatchers.IO) {
        val url = "${endpoints.apiRoot}/trip/getById".toHttpUrl().newBuilder()
            .addQueryParameter("id", remoteId)
            .build()
        val root = execute(Request.Builder().url(url).get().build())
        requireCode200(root, "航次查询失败 / Voyage query failed")
        // Unlike the list call, an absent detail object is an error here. It is thrown as
        // non-retryable.
        root.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject?.toRemoteVoyage()
            ?: throw ApiException("未查询到服务端航次详情 / Server voyage not found", false)
    }

    override suspend fun submitVoyage(
        voyage: Voyage,
        mmsi: String,
        operationTypeCode: String,
        mutation: VoyageMutation,
    ): VoyageSubmitResult = submitVoyageRequest(voyage, mmsi, operationTypeCode, mutation, preview = false)

    override suspend fun previewVoyageUpdate(
        voyage: Voyage,
        mmsi: String,
        operationTypeCode: String,
    ): VoyageSubmitResult = submitVoyageRequest(voyage, mmsi, operationTypeCode, VoyageMutation.UPDATE, preview = true)

    private suspend fun submitVoyageRequest(
        voyage: Voyage,
        mmsi: String,
        operationTypeCode: String,
        mutation: VoyageMutation,
        preview: Boolean,
    ): VoyageSubmitResult = withContext(Dispatchers.IO) {
        // The key is requested before the payload is built, so a failed key request stops the
        // submission before anything is encrypted or posted.
        val key = requestSecretKey(mmsi)
        val info = buildVoyagePayload(voyage, mmsi, operationTypeCode, mutation)
        val encryptedBody = linkedMapOf<String, Any?>(
            "info" to Sm2Cipher.encryptC1C3C2(key.publicKey, gson.toJson(info)),
            "secretId" to key.id,
            "secretType" to "SM2",
        )
        // The "tripUpdatePre" flag is only added for previews, so normal submissions carry just
        // the three encrypted-body fields.
        if (preview) encryptedBody["tripUpdatePre"] = "1"
        val path = when (mutation) {
            VoyageMutation.ADD -> "/trip/add"
            VoyageMutation.UPDATE -> "/trip/update"
            VoyageMutation.END -> "/trip/end"
        }
        val root = postJson("${endpoints.apiRoot}$path", gson.toJson(encryptedBody))
        val code = root.get("code")?.asString
        // An update may also be answered with 201, which asks for confirmation.
        if (code != "200" && !(mutation == VoyageMutation.UPDATE && code == "201")) {
            throw ApiException(bilingualServerError(root.serverMessage(), "航次上报失败 / Voyage submit failed"), false)
        }
        // The new id may come as an object, or as the first element of an array. A blank id, JSON
        // null or any other shape gives a null remoteId.
        val resultId = root.get("data")?.let { data ->
            when {
                data.isJsonNull -> null
                data.isJsonObject -> data.asJsonObject.string("id")?.takeIf { it.isNotBlank() }
                data.isJsonArray -> (data.asJsonArray.firstOrNull() as? JsonObject)?.string("id")?.takeIf { it.isNotBlank() }
                else -> null
            }
        }
        // A non-preview update answered with 201 still succeeds, but confirmationRequired stays
        // false because that flag needs both preview and 201.
        VoyageSubmitResult(
            remoteId = resultId,
            message = root.serverMessage(),
            confirmationRequired = preview && code == "201",
        )
    }

    private fun requestSecretKey(mmsi: String): SecretKey {
        // Hashes the password, appends the value from VoyageTime.utcDate() and hashes again, so
        // the submitted hash changes whenever that value changes.
        val passwordHash = md5(md5(credentials.password) + VoyageTime.utcDate())
        val body = mapOf(
            "username" to credentials.username,
            "mmsi" to mmsi,
            "password" to passwordHash,
            "secretType" to "SM2",
        )
        val root = postJson("${endpoints.apiRoot}/fishing/log/secretkey", gson.toJson(body))
        requireCode200(root, "无法获取上报密钥 / Unable to obtain upload key")
        val data = root.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject
            ?: throw ApiException("上报密钥响应中没有数据 / Upload key response has no data", false)
        val publicKey = data.string("secretKey")
        val secretId = data.string("secretId")
        // string() returns "" for absent fields, so in practice this blank check is what rejects a
        // missing key or id.
        if (publicKey.isNullOrBlank() || secretId.isNullOrBlank()) {
            throw ApiException("上报密钥响应不完整 / Upload key response is incomplete", false)
        }
        return SecretKey(secretId, publicKey)
    }

    private fun postJson(url: String, json: String): JsonObject {
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return execute(request)
    }

    /**
     * The body is read before the status check. The use block closes the response on every path,
     * including throws.
     */
    private fun execute(request: Request): JsonObject {
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) {
                    throw ApiException(
                        message = httpRequestFailedMessage(response.code),
                        retryable = response.code == 408 || response.code == 429 || response.code >= 500,
                    )
                }
                // runCatching covers both a parse error and valid JSON that is not an object, such
                // as an array, and reports both as a malformed response.
                return runCatching { JsonParser.parseString(body).asJsonObject }
                    .getOrElse {
                        throw ApiException(
                            message = "服务器响应格式异常 / Malformed server response",
                            retryable = false,
                            cause = it,
                        )
                    }
            }
        } catch (exception: ApiException) {
            // ApiException is rethrown unchanged before the IOException branch, so errors raised
            // in the try block keep their own message and retryable flag.
            throw exception
        } catch (exception: IOException) {
            throw ApiException(
                message = "网络请求失败，请检查网络连接 / Network request failed; check your connection",
                retryable = true,
                cause = exception,
            )
        }
    }

    private fun requireCode200(root: JsonObject, fallbackMessage: String) {
        if (root.get("code")?.asString != "200") {
            // Only "msg" is used for the error text here, while submitVoyageRequest also checks
            // "message" and "error".
            throw ApiException(bilingualServerError(root.string("msg"), fallbackMessage), false)
        }
    }

    private fun JsonObject.toRemoteVoyage(): RemoteVoyage? {
        // The string helper turns an absent or null field into "", so the blank check drops
        // records without an id or trip number.
        val id = string("id")?.takeIf { it.isNotBlank() } ?: return null
        val tripNo = string("tripNo")?.takeIf { it.isNotBlank() } ?: return null
        val entryTime = string("entryTime")
        val entryPort = string("entryPort")
        // A missing or non-numeric time zone falls back to 8.
        return RemoteVoyage(
            remoteId = id,
            tripNumber = tripNo,
            departureUtc = string("departureTime"),
            departurePort = string("departurePort"),
            departureTimeZone = string("departureTimeZone")?.toIntOrNull() ?: 8,
            entryUtc = entryTime,
            entryPort = entryPort,
            entryTimeZone = string("entryTimeZone")?.toIntOrNull() ?: 8,
            status = resolveVoyageStatus(string("status"), entryTime, entryPort),
        )
    }

    /**
     * Hex-encodes each digest byte as two uppercase characters, so a byte 0x0A becomes "0A" and
     * the result always has 32 characters.
     */
    private fun md5(value: String): String = MessageDigest.getInstance("MD5")
        .digest(value.toByteArray())
        .joinToString("") { "%02X".format(it) }

    /**
     * Holds the secretId the server returned and the secretKey text used as the encryption public
     * key.
     */
    private data class SecretKey(val id: String, val publicKey: String)
}

/**
 * Returns the fallback when the field is absent or JSON null. A non-primitive value makes asString
 * throw.
 */
private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeIf { !it.isJsonNull }?.asString ?: fallback

/**
 * Tries "msg", then "message", then "error", and uses the first one that is not blank.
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

/**
 * Uses LinkedHashMap so Gson writes the keys in insertion order. UPDATE and END throw
 * IllegalArgumentException when the voyage has no remoteId.
 */
internal fun buildVoyagePayload(
    voyage: Voyage,
    mmsi: String,
    operationTypeCode: String,
    mutation: VoyageMutation
): LinkedHashMap<String, String> = when (mutation) {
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
        // Entry fields are only added when an entry time exists, so an update to a voyage still at
        // sea leaves them out.
        if (voyage.entryTime.isNotBlank()) {
            put("entryTime", VoyageTime.localToUtc(voyage.entryTime, voyage.entryTimeZone))
            put("entryTimeZone", voyage.entryTimeZone.toString())
            put("entryPort", voyage.entryPort)
        }
    }
    // END always sends entry time, port and zone, even when they are blank.
    VoyageMutation.END -> linkedMapOf(
        "id" to requireNotNull(voyage.remoteId),
        "entryTime" to VoyageTime.localToUtc(voyage.entryTime, voyage.entryTimeZone),
        "entryPort" to voyage.entryPort,
        "entryTimeZone" to voyage.entryTimeZone.toString()
    )
}

/**
 * Loads endpoints and credentials from the app's assets, and keeps the default OkHttp client and
 * Gson.
 */
fun createVoyageRemoteDataSource(context: Context): VoyageRemoteDataSource =
    LegacyVoyageApiClient(
        ApiEndpoints.fromAssets(context),
        LegacyLogCredentials.fromAssets(context)
    )
