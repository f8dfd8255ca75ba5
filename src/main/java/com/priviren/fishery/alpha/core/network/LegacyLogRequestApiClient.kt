/*
 * Fetches and submits vessel log supplement and correction requests over HTTP. fetch calls a GET
 * list endpoint and maps its JSON into LogRequestRecord values. submit first calls requestKey to
 * get a fresh key id and public key for the mmsi, then encrypts the draft with that key and posts
 * it. Every call goes through execute, which turns HTTP failures, I/O errors and unparseable
 * bodies into ApiException with a retryable flag. Each parsed body must also carry a "code" of
 * "200" before its data is used, and the public methods switch to Dispatchers.IO because OkHttp's
 * execute blocks.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogRequestRecord
import com.priviren.fishery.alpha.core.model.LogRequestStatus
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

/**
 * 申请补录/申请更正客户端。
 *
 * 旧版接口要求先用用户名和当日口令摘要换取 SM2 密钥，再把完整申请资料用国密加密后提交。
 */
class LegacyLogRequestApiClient(
    private val endpoints: ApiEndpoints,
    private val credentials: LegacyLogCredentials,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build(),
    private val gson: Gson = Gson()
) : LogRequestRemoteDataSource {
    override suspend fun fetch(mmsi: String, kind: LogRequestKind): List<LogRequestRecord> =
        withContext(Dispatchers.IO) {
            // A blank mmsi fails with IllegalArgumentException before any network call is made.
            require(mmsi.isNotBlank())

            // Any kind other than SUPPLEMENT is sent to the correction (update) endpoint.
            val endpoint = if (kind == LogRequestKind.SUPPLEMENT) {
                "getVesselDeclarationSupplementList"
            } else {
                "getVesselDeclarationUpdateList"
            }
            // addQueryParameter percent-encodes the mmsi, so unusual characters cannot break the
            // URL.
            val url = "${endpoints.apiRoot}/fishing/log/$endpoint"
                .toHttpUrl()
                .newBuilder()
                .addQueryParameter("mmsi", mmsi)
                .build()

            val response = execute(Request.Builder().url(url).get().build())
            // A request can succeed at the HTTP level while the body reports failure, so the
            // body's own code is compared as a string; a numeric 200 in the JSON also reads as
            // "200" through asString.
            if (response.string("code") != "200") {
                throw ApiException(
                    bilingualServerError(
                        response.string("msg"),
                        "无法加载申请记录 / Unable to load requests",
                    ),
                    retryable = false,
                )
            }

            // A missing or null "data" yields an empty list, and array entries that are not
            // objects are skipped instead of failing the whole list.
            response.get("data")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull { item ->
                if (!item.isJsonObject) return@mapNotNull null
                val requestJson = item.asJsonObject

                // Company and vessel names try the company and shipName keys before companyName
                // and vesselName, and missing fields become empty strings. Date fields keep only
                // their first 10 characters, so a timestamp with a time part is cut to its date
                // part. A missing status is read as 0.
                LogRequestRecord(
                    kind = kind,
                    submitTime = requestJson.string("submitTime"),
                    companyName = requestJson.string("company", requestJson.string("companyName")),
                    vesselName = requestJson.string("shipName", requestJson.string("vesselName")),
                    mmsi = requestJson.string("mmsi"),
                    startDate = requestJson.string("startDate").take(10),
                    endDate = requestJson.string("endDate").take(10),
                    logDate = requestJson.string("logDate").take(10),
                    phone = requestJson.string("phone"),
                    reason = requestJson.string("reason"),
                    status = LogRequestStatus.from(requestJson.get("status")?.asInt ?: 0),
                )
            }.orEmpty()
        }

    override suspend fun submit(value: LogRequestDraft) = withContext<Unit>(Dispatchers.IO) {
        // A new key is requested on every submit, so each submission takes two round trips and
        // stops before encrypting anything if the key request fails.
        val secret = requestKey(value.mmsi)
        // linkedMapOf keeps insertion order, so the fields are serialized in this fixed order
        // before encryption.
        val info = linkedMapOf(
            "mmsi" to value.mmsi,
            "phone" to value.phone,
            "startDate" to value.startDate,
            "endDate" to value.endDate,
            "reason" to value.reason,
            "shipName" to value.vesselName,
            "company" to value.companyName,
            "logDate" to value.logDate,
        )
        // Only the encrypted JSON of info is sent, together with the key id returned by requestKey
        // for this submission.
        val encryptedBody = mapOf(
            "info" to Sm2Cipher.encryptC1C3C2(secret.publicKey, gson.toJson(info)),
            "secretId" to secret.id,
            "secretType" to "SM2",
        )
        val endpoint = if (value.kind == LogRequestKind.SUPPLEMENT) {
            "addVesselDeclarationSupplement"
        } else {
            "addVesselDeclarationUpdate"
        }

        val response = post("${endpoints.apiRoot}/fishing/log/$endpoint", gson.toJson(encryptedBody))
        if (response.string("code") != "200") {
            throw ApiException(
                bilingualServerError(
                    response.string("msg"),
                    "申请提交失败 / Request submission failed",
                ),
                retryable = false,
            )
        }
    }

    /**
     * Posts the username, mmsi and a password digest to the secretkey endpoint. It throws
     * ApiException if the code is not "200", if data is missing or null, or if either returned
     * field is blank.
     */
    private fun requestKey(mmsi: String): SecretKey {
        // The inner MD5 result, as uppercase hex, is joined with the current UTC date from
        // VoyageTime and hashed again, so the digest changes every UTC day.
        val passwordDigest = md5(md5(credentials.password) + VoyageTime.utcDate())
        val body = mapOf(
            "username" to credentials.username,
            "mmsi" to mmsi,
            "password" to passwordDigest,
            "secretType" to "SM2",
        )
        val response = post("${endpoints.apiRoot}/fishing/log/secretkey", gson.toJson(body))
        if (response.string("code") != "200") {
            throw ApiException(
                bilingualServerError(
                    response.string("msg"),
                    "无法获取申请密钥 / Unable to obtain request key",
                ),
                retryable = false,
            )
        }

        val data = response.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject ?: throw ApiException(
            "申请密钥响应中没有数据 / Request key response has no data",
            retryable = false,
        )
        return SecretKey(
            id = data.string("secretId"),
            publicKey = data.string("secretKey"),
        ).also {
            // The string helper returns "" for absent fields, so this blank check also catches
            // fields the server left out.
            if (it.id.isBlank() || it.publicKey.isBlank()) {
                throw ApiException(
                    "申请密钥响应不完整 / Request key response is incomplete",
                    retryable = false,
                )
            }
        }
    }

    private fun post(url: String, json: String): JsonObject = execute(
        Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build(),
    )

    /**
     * Runs the request synchronously on the calling thread and returns the body parsed as a JSON
     * object.
     */
    private fun execute(request: Request): JsonObject {
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body.string()
                // The body is read before the status check, and use closes the response on every
                // path, including the throws.
                if (!response.isSuccessful) {
                    // Timeouts (408), rate limiting (429) and any 5xx are retryable; other HTTP
                    // errors, such as 404, are not.
                    throw ApiException(
                        httpRequestFailedMessage(response.code),
                        retryable = response.code == 408 || response.code == 429 || response.code >= 500,
                    )
                }

                return try {
                    // A body that is valid JSON but not an object, such as an array, also fails
                    // here because asJsonObject throws.
                    JsonParser.parseString(body).asJsonObject
                } catch (cause: Throwable) {
                    throw ApiException(
                        "服务器响应格式异常 / Malformed server response",
                        retryable = false,
                        cause = cause,
                    )
                }
            }
        } catch (error: ApiException) {
            // ApiException thrown inside the block is passed on unchanged rather than reaching the
            // IOException branch.
            throw error
        } catch (cause: IOException) {
            // Connection failures and socket timeouts arrive as IOException and are marked
            // retryable.
            throw ApiException(
                "网络请求失败，请检查网络连接 / Network request failed; check your connection",
                retryable = true,
                cause = cause,
            )
        }
    }

    private fun md5(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
        // Each byte becomes two uppercase hex digits, giving a 32-character string for any input.
        return digest.joinToString("") { "%02X".format(it) }
    }

    /**
     * Holds the key id and public key from one requestKey call, used for a single submission.
     */
    private data class SecretKey(
        val id: String,
        val publicKey: String,
    )
}

/** 创建旧版申请补录/申请更正客户端。 */
fun createLogRequestRemoteDataSource(context: Context): LogRequestRemoteDataSource =
    LegacyLogRequestApiClient(
        endpoints = ApiEndpoints.fromAssets(context),
        credentials = LegacyLogCredentials.fromAssets(context),
    )

/**
 * 读取 JSON 字段，缺失或 null 时回退为 fallback（默认空串）。
 */
private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeUnless { it.isJsonNull }?.asString ?: fallback
