/*
 * Fetches vessel data from the backend over OkHttp and turns the JSON replies into dictionary
 * codes, vessel lookups, authorization results and saved-vessel ids. Each public call switches to
 * Dispatchers.IO and builds either a GET or a form POST whose single field s carries
 * Gson-serialized JSON. Every call then goes through the shared execute, which turns HTTP
 * failures, unparsable bodies and I/O errors into ApiException with a retryable flag. Replies are
 * then checked for a success code, which is the string "1" for the onboard services and the number
 * 200 for the MMSI lookup. On failure the server's msg, or a bilingual fallback, becomes the error
 * text.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Vessel client on the older version's endpoints: MMSI lookup on the ship service, authorization
 * codes and vessel save as form posts whose `s` field carries the JSON, and the code dictionary.
 */
class LegacyApiClient(
    private val endpoints: ApiEndpoints,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build(),
    private val gson: Gson = Gson(),
) : VesselRemoteDataSource {
    /**
     * Success needs code "1". A missing or JSON-null data gives an empty list, and array items
     * that are not objects are dropped instead of failing the whole load.
     */
    override suspend fun fetchDictionary(): List<RemoteDictionaryCode> = withContext(Dispatchers.IO) {
        val root = execute(Request.Builder().url("${endpoints.fishServiceRoot}/onboard/code/list").get().build())
        requireCode1(root, "字典加载失败 / Dictionary refresh failed")
        root.get("data")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull { item ->
            (item as? JsonObject)?.let {
                // Absent or null fields become empty strings through the string helper, so every
                // code carries non-null text.
                RemoteDictionaryCode(it.string("typeid"), it.string("value"), it.string("name"), it.string("nameEn"), it.string("classname"))
            }
        }.orEmpty()
    }

    /**
     * This ship service signals success with a numeric code of 200, unlike the onboard services.
     * Any other code, or a missing one, throws a non-retryable ApiException.
     */
    override suspend fun lookupVessel(mmsi: String): VesselLookup? = withContext(Dispatchers.IO) {
        // The MMSI is added as an encoded query parameter. toHttpUrl throws
        // IllegalArgumentException if apiRoot does not form a valid URL.
        val url = "${endpoints.apiRoot}/ship/getShipInfoByMMSI".toHttpUrl().newBuilder()
            .addQueryParameter("mmsi", mmsi)
            .build()
        val root = execute(Request.Builder().url(url).get().build())
        if (root.int("code") != 200) {
            throw ApiException(bilingualServerError(root.string("msg"), "未查询到渔船信息 / Vessel not found"), retryable = false)
        }
        // As in the older version, a vessel without company or ship name counts as not found.
        val data = root.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject ?: return@withContext null
        if (data.string("companyName").isBlank() || data.string("name").isBlank()) return@withContext null
        // IMO and call sign may come back empty; only the name and the company were required
        // above.
        VesselLookup(mmsi, data.string("name"), data.string("companyName"), data.string("imo"), data.string("callSign"))
    }

    /**
     * An authorization request is the shipAuth payload with an empty code. It returns Unit and
     * reports failure only by throwing.
     */
    override suspend fun requestAuthorization(profile: VesselProfile) = withContext(Dispatchers.IO) {
        val root = postForm("${endpoints.fishServiceRoot}/onboard/shipinfo/shipauth/save", gson.toJson(shipAuth(profile, "")))
        requireCode1(root, "授权申请失败 / Authorization request failed")
    }

    /**
     * Sends the same payload as requestAuthorization, but with the user's code and to the check
     * endpoint. Any code other than "1" throws.
     */
    override suspend fun checkAuthorization(profile: VesselProfile, authorizationCode: String) =
        withContext(Dispatchers.IO) {
            val root = postForm(
                "${endpoints.fishServiceRoot}/onboard/shipinfo/shipauth/check",
                gson.toJson(shipAuth(profile, authorizationCode)),
            )
            requireCode1(root, "授权码验证失败 / Authorization code verification failed")
        }

    override suspend fun saveVessel(profile: VesselProfile, operationTypeCode: String, appVersion: String): String? =
        withContext(Dispatchers.IO) {
            // VesselPayloadMapper builds the field map, and Gson serializes it into the single s
            // form field.
            val payload = gson.toJson(VesselPayloadMapper.toMap(profile, operationTypeCode, appVersion))
            val root = postForm("${endpoints.fishServiceRoot}/onboard/shipinfo/save", payload)
            requireCode1(root, "渔船信息上报失败 / Vessel upload failed")
            // Only the first row's id is used; no rows give null.
            (root.get("data")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull() as? JsonObject)
                ?.string("id")?.takeIf { it.isNotBlank() }
        }

    /**
     * linkedMapOf keeps insertion order, so the JSON keys come out in this order. requesttime is
     * the epoch milliseconds at the moment the payload is built.
     */
    private fun shipAuth(profile: VesselProfile, authorizationCode: String): Map<String, Any> = linkedMapOf(
        "shipname" to profile.shipName,
        "mmsi" to profile.mmsi,
        "authcode" to authorizationCode,
        "shipcall" to profile.callSign,
        "requesttime" to System.currentTimeMillis(),
    )

    /**
     * code is read as a string, so both a JSON number 1 and the string "1" pass. A missing code
     * becomes empty and fails.
     */
    private fun requireCode1(root: JsonObject, fallbackMessage: String) {
        // These services answer "1" for success.
        if (root.string("code") != "1") {
            throw ApiException(bilingualServerError(root.string("msg"), fallbackMessage), retryable = false)
        }
    }

    /**
     * FormBody sends an application/x-www-form-urlencoded body with the single field s.
     */
    private fun postForm(url: String, s: String): JsonObject =
        execute(Request.Builder().url(url).post(FormBody.Builder().add("s", s).build()).build())

    /**
     * Returns the parsed top-level JSON object or throws ApiException. Every public call depends
     * on it.
     */
    private fun execute(request: Request): JsonObject {
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) {
                    throw ApiException(
                        httpRequestFailedMessage(response.code),
                        retryable = response.code == 408 || response.code == 429 || response.code >= 500,
                    )
                }
                // A body that is not JSON, or is JSON but not an object (an array, for example),
                // becomes a non-retryable malformed-response error.
                return runCatching { JsonParser.parseString(body).asJsonObject }
                    .getOrElse { throw ApiException(MALFORMED_SERVER_RESPONSE_MESSAGE, retryable = false, cause = it) }
            }
        } catch (error: ApiException) {
            // This handler sits before the IOException one, so an ApiException thrown above keeps
            // its own message and retryable flag.
            throw error
        } catch (error: IOException) {
            // Connection failures and socket timeouts arrive as IOException and are marked
            // retryable.
            throw ApiException(NETWORK_REQUEST_FAILED_MESSAGE, retryable = true, cause = error)
        }
    }
}

/**
 * Missing or JSON-null members give the fallback, and numeric primitives come back as their text.
 */
private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeUnless { it.isJsonNull }?.asString ?: fallback

/**
 * Returns null for missing or JSON-null members. A non-numeric value makes Gson throw.
 */
private fun JsonObject.int(name: String): Int? =
    get(name)?.takeUnless { it.isJsonNull }?.asInt

/**
 * Loads the endpoint roots from the app's assets and keeps the default HTTP client and Gson.
 */
fun createVesselRemoteDataSource(context: Context): VesselRemoteDataSource =
    LegacyApiClient(ApiEndpoints.fromAssets(context))
