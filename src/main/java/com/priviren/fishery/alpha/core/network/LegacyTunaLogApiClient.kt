package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the legacy fishing-log backend. Log payloads are exchanged with
 * SM2 encryption: uploads are encrypted with a server-issued key, downloads
 * are decrypted with a freshly generated key pair.
 */
class LegacyTunaLogApiClient(
    private val endpoints: ApiEndpoints,
    private val credentials: LegacyLogCredentials,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build(),
    private val gson: Gson = Gson()
) : TunaLogRemoteDataSource {
    override suspend fun fetchSubmittedDates(
        mmsi: String,
        logType: String,
        startDate: String,
        endDate: String
    ): Set<String> = withContext(Dispatchers.IO) {
        require(mmsi.isNotBlank())
        val root = post(
            endpoints.apiRoot + "/fishing/log/date/list",
            gson.toJson(mapOf(
                "logType" to logType,
                "mmsi" to mmsi,
                "startTime" to startDate,
                "endTime" to endDate
            ))
        )
        if (root.string("code") != "200") throw ApiException(
            bilingualServerError(root.string("msg"), "无法加载渔捞日志日期 / Unable to load fishing-log dates"), retryable = false)
        root.getAsJsonArray("data")?.mapNotNull { element ->
            if (!element.isJsonObject) null
            else element.asJsonObject.string("logdate").take(10).takeIf { it.matches(Regex("""\d{4}-\d{2}-\d{2}""")) }
        }?.toSet().orEmpty()
    }

    override suspend fun fetchDaily(mmsi: String, logDate: String): List<TunaLonglineDraft> =
        withContext(Dispatchers.IO) {
            fetchDailyObjects(mmsi, "1", logDate).map { toRemoteTunaDraft(it, logDate) }
        }

    override suspend fun fetchGenericDaily(
        mmsi: String,
        type: FishingLogType,
        logDate: String
    ): List<GenericFishingLogDraft> = withContext(Dispatchers.IO) {
        require(type != FishingLogType.TUNA_LONGLINE)
        fetchDailyObjects(mmsi, type.serverLogType, logDate)
            .mapIndexed { index, item -> toRemoteGenericDraft(item, type, logDate, index) }
    }

    private fun fetchDailyObjects(mmsi: String, logType: String, logDate: String): List<JsonObject> {
        require(mmsi.isNotBlank())
        require(logDate.matches(Regex("""\d{4}-\d{2}-\d{2}""")))
        val keyPair = Sm2Cipher.generateKeyPair()
        val body = gson.toJson(mapOf(
            "mmsi" to mmsi,
            "logType" to logType,
            "responseType" to "list",
            "logDate" to logDate,
            "publicKey" to keyPair.publicKey
        ))
        val root = post(endpoints.apiRoot + "/fishing/log/getFishingLogByMmsiAndLogDate", body)
        if (root.string("code") != "200") throw ApiException(
            bilingualServerError(root.string("msg"), "无法拉取线上渔捞日志 / Unable to pull online fishing logs"),
            retryable = false
        )
        val encrypted = root.string("data")
        if (encrypted.isBlank()) return emptyList()
        val decrypted = runCatching {
            Sm2Cipher.decryptC1C3C2(keyPair.privateKey, encrypted)
        }.getOrElse { error ->
            throw ApiException(
                "无法解密线上渔捞日志 / Unable to decrypt online fishing logs",
                retryable = false,
                cause = error
            )
        }
        return parseFishingLogObjects(decrypted)
    }

    override suspend fun upload(log: TunaLonglineDraft): Unit = withContext(Dispatchers.IO) {
        requireNotNull(log.id) { "日志尚未持久化 / A persisted log id is required" }
        require(log.vessel.mmsi.isNotBlank()) { "日志中的渔船 MMSI 快照缺失 / The vessel MMSI snapshot is missing" }
        val key = requestSecretKey(log.vessel.mmsi)
        val payloadJson = gson.toJson(TunaPayloadMapper.toMap(log))
        val encryptedInfo = Sm2Cipher.encryptC1C3C2(key.publicKey, payloadJson)
        val body = gson.toJson(mapOf("info" to encryptedInfo, "secretId" to key.id, "secretType" to "SM2"))
        val root = post(endpoints.apiRoot + "/fishing/log/upload", body)
        when (root.string("code")) {
            // 318 and 413 mean the server requires the submission to be reviewed.
            "318", "413" -> throw TunaReviewRequiredException(root.string("code"), root.reviewMessage())
            "200" -> Unit
            else -> throw ApiException(
                bilingualServerError(root.string("msg"), "渔捞日志上报失败 / Fishing log upload failed"),
                retryable = false
            )
        }
    }

    override suspend fun uploadGeneric(
        log: GenericFishingLogDraft,
        vessel: VesselProfile,
        appVersion: String,
        equipment: String
    ): Unit = withContext(Dispatchers.IO) {
        require(log.type != FishingLogType.TUNA_LONGLINE) {
            "金枪鱼延绳钓需使用专用上报协议 / Tuna longline uses its dedicated upload contract"
        }
        require(vessel.mmsi.isNotBlank()) { "当前渔船 MMSI 缺失 / The active vessel MMSI is missing" }
        val key = requestSecretKey(vessel.mmsi)
        val payload = GenericFishingLogPayloadMapper.toMap(
            log = log,
            vessel = vessel,
            version = appVersion,
            equipment = equipment
        )
        val encryptedInfo = Sm2Cipher.encryptC1C3C2(key.publicKey, gson.toJson(payload))
        val body = gson.toJson(mapOf(
            "info" to encryptedInfo,
            "secretId" to key.id,
            "secretType" to "SM2"
        ))
        val root = post(endpoints.apiRoot + "/fishing/log/upload", body)
        when (root.string("code")) {
            "318", "413" -> throw TunaReviewRequiredException(root.string("code"), root.reviewMessage())
            "200" -> Unit
            else -> throw ApiException(
                bilingualServerError(root.string("msg"), "渔捞日志上报失败 / Fishing log upload failed"),
                retryable = false
            )
        }
    }

    private fun requestSecretKey(mmsi: String): SecretKey {
        val utcToday = VoyageTime.utcDate()
        val encryptedPassword = md5(md5(credentials.password) + utcToday)
        val body = gson.toJson(mapOf(
            "username" to credentials.username,
            "mmsi" to mmsi,
            "password" to encryptedPassword,
            "secretType" to "SM2"
        ))
        val root = post(endpoints.apiRoot + "/fishing/log/secretkey", body)
        if (root.string("code") != "200") throw ApiException(
            bilingualServerError(root.string("msg"), "无法获取上报密钥 / Unable to obtain upload key"),
            retryable = false
        )
        val data = root.getAsJsonObject("data") ?: throw ApiException(
            "上报密钥响应中没有数据 / Upload key response has no data",
            retryable = false
        )
        val key = SecretKey(data.string("secretId"), data.string("secretKey"))
        if (key.id.isBlank() || key.publicKey.isBlank()) throw ApiException(
            "上报密钥响应不完整 / Upload key response is incomplete",
            retryable = false
        )
        return key
    }

    private fun post(url: String, json: String): JsonObject {
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw ApiException(
                    httpRequestFailedMessage(response.code),
                    retryable = response.code == 408 || response.code == 429 || response.code >= 500
                )
                runCatching { JsonParser.parseString(body).asJsonObject }
                    .getOrElse { cause -> throw ApiException(
                        "服务器响应格式异常 / Malformed server response",
                        retryable = false,
                        cause = cause
                    ) }
            }
        } catch (error: ApiException) {
            throw error
        } catch (error: IOException) {
            throw ApiException(
                "网络请求失败，请检查网络连接 / Network request failed; check your connection",
                retryable = true,
                cause = error
            )
        }
    }

    private fun JsonObject.reviewMessage(): String {
        val messages = getAsJsonArray("data")?.mapNotNull { runCatching { it.asString }.getOrNull() }.orEmpty()
        return (messages.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: string("msg")).ifBlank {
            "需要服务器确认 / Server confirmation is required"
        }
    }

    private fun md5(value: String): String {
        val digest = MessageDigest.getInstance("MD5")
        return digest.digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02X".format(byte) }
    }

    private data class SecretKey(val id: String, val publicKey: String)
}
