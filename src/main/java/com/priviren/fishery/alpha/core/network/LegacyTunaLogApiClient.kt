/*
 * Wraps the legacy fishing-log HTTP backend behind TunaLogRemoteDataSource and turns its loosely
 * keyed JSON into the app's tuna longline and generic log drafts. Every request goes through post,
 * which sends JSON, reads the body into a JsonObject and maps HTTP or IO failures to ApiException
 * with a retryable flag. Each call then checks the envelope's "code" field before reading "data".
 * Uploads first call requestSecretKey for a key id and public key, while downloads send a fresh
 * public key and decrypt the reply. Top-level mapping functions accept several alias keys per
 * field, normalise coordinates, times and choice values, and fold some catch rows into specialist
 * fields. The file also renders a signature drawing into a watermarked Base64 PNG.
 */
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
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Base64
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.LogField
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaCatchType
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import com.priviren.fishery.alpha.core.model.activityDictionaryTypeId
import com.priviren.fishery.alpha.core.model.legacyFishingActivityLabel
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round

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
    /**
     * Returns the set of report dates that already have a submitted log of logType for the vessel
     * within the requested range.
     */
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
        // A "code" other than "200" in the envelope counts as a failure even when HTTP succeeded;
        // the server message is combined with a fixed bilingual fallback.
        if (root.string("code") != "200") throw ApiException(
            bilingualServerError(root.string("msg"), "无法加载渔捞日志日期 / Unable to load fishing-log dates"), retryable = false)
        // A JSON-null or missing data yields an empty set. Only the first ten characters of
        // "logdate" are kept, so "yyyy-MM-dd HH:mm:ss" becomes its date part. Non-object entries
        // and values that don't match yyyy-MM-dd are dropped, and repeated dates collapse in the
        // set.
        root.get("data")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull { element ->
            if (!element.isJsonObject) null
            else element.asJsonObject.string("logdate").take(10).takeIf { it.matches(Regex("""\d{4}-\d{2}-\d{2}""")) }
        }?.toSet().orEmpty()
    }

    override suspend fun fetchDaily(mmsi: String, logDate: String): List<TunaLonglineDraft> =
        withContext(Dispatchers.IO) {
            // Server log type "1" selects tuna longline records; each decoded object is mapped
            // with the requested date as a fallback report date.
            fetchDailyObjects(mmsi, "1", logDate).map { it.toRemoteTunaDraft(logDate) }
        }

    override suspend fun fetchGenericDaily(
        mmsi: String,
        type: FishingLogType,
        logDate: String
    ): List<GenericFishingLogDraft> = withContext(Dispatchers.IO) {
        // Tuna longline has its own mapping through fetchDaily, so it is rejected here.
        require(type != FishingLogType.TUNA_LONGLINE)
        // The list position is passed on so that records without any id still get a distinct
        // fallback id.
        fetchDailyObjects(mmsi, type.serverLogType, logDate)
            .mapIndexed { index, item -> item.toRemoteGenericDraft(type, logDate, index) }
    }

    /**
     * Shared download path for fetchDaily and fetchGenericDaily: validates inputs, asks the server
     * for the day's logs encrypted to a one-off public key, decrypts them and splits the JSON
     * array into objects.
     */
    private fun fetchDailyObjects(mmsi: String, logType: String, logDate: String): List<JsonObject> {
        require(mmsi.isNotBlank())
        require(logDate.matches(Regex("""\d{4}-\d{2}-\d{2}""")))
        // A new key pair is generated on every call; only its public half is sent, and the private
        // half stays in this method to decrypt the reply.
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
        // Here "data" is expected to be a ciphertext string rather than a JSON structure.
        val encrypted = root.string("data")
        // A blank ciphertext means no logs exist for that date and is not treated as an error.
        if (encrypted.isBlank()) return emptyList()
        // Any decryption failure is rethrown as a non-retryable ApiException with the original
        // error kept as cause.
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

    /**
     * Uploads one tuna longline log: fetch a one-time key for the vessel, encrypt the mapped
     * payload with it and post the ciphertext with the key id.
     */
    override suspend fun upload(log: TunaLonglineDraft): Unit = withContext(Dispatchers.IO) {
        // Only logs that were already saved locally may be uploaded; the MMSI from the vessel
        // snapshot stored in the log selects the key.
        requireNotNull(log.id) { "日志尚未持久化 / A persisted log id is required" }
        require(log.vessel.mmsi.isNotBlank()) { "日志中的渔船 MMSI 快照缺失 / The vessel MMSI snapshot is missing" }
        // A key is requested for every upload, so each upload makes two HTTP calls and fails
        // before posting if the key request fails.
        val key = requestSecretKey(log.vessel.mmsi)
        val payloadJson = gson.toJson(TunaPayloadMapper.toMap(log))
        val encryptedInfo = Sm2Cipher.encryptC1C3C2(key.publicKey, payloadJson)
        // The body carries the ciphertext as "info" plus "secretId" so the server can pick the
        // matching private key.
        val body = gson.toJson(mapOf("info" to encryptedInfo, "secretId" to key.id, "secretType" to "SM2"))
        val root = post(endpoints.apiRoot + "/fishing/log/upload", body)
        // Review codes raise TunaReviewRequiredException carrying the server's review text; any
        // other non-"200" code is a plain non-retryable ApiException.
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

    /**
     * Generic counterpart of upload: the vessel profile, app version and equipment come from the
     * caller instead of from a snapshot inside the log.
     */
    override suspend fun uploadGeneric(
        log: GenericFishingLogDraft,
        vessel: VesselProfile,
        appVersion: String,
        equipment: String
    ): Unit = withContext(Dispatchers.IO) {
        // The tuna longline payload shape differs, so that type must go through upload.
        require(log.type != FishingLogType.TUNA_LONGLINE) {
            "金枪鱼延绳钓需使用专用上报协议 / Tuna longline uses its dedicated upload contract"
        }
        require(vessel.mmsi.isNotBlank()) { "当前渔船 MMSI 缺失 / The active vessel MMSI is missing" }
        val key = requestSecretKey(vessel.mmsi)
        val payload = GenericFishingLogPayloadMapper.toMap(
            log = log,
            vessel = vessel,
            appVersion = appVersion,
            equipment = equipment
        )
        // Same encryption and envelope as upload; the payload map is serialised with the shared
        // Gson instance.
        val encryptedInfo = Sm2Cipher.encryptC1C3C2(key.publicKey, gson.toJson(payload))
        val body = gson.toJson(mapOf(
            "info" to encryptedInfo,
            "secretId" to key.id,
            "secretType" to "SM2"
        ))
        val root = post(endpoints.apiRoot + "/fishing/log/upload", body)
        // Result codes are handled exactly as in upload, including the review-required codes.
        when (root.string("code")) {
            "318", "413" -> throw TunaReviewRequiredException(root.string("code"), root.reviewMessage())
            "200" -> Unit
            else -> throw ApiException(
                bilingualServerError(root.string("msg"), "渔捞日志上报失败 / Fishing log upload failed"),
                retryable = false
            )
        }
    }

    /**
     * Obtains a server key for one MMSI. The credentials are sent with a password hash that
     * changes with the UTC day.
     */
    private fun requestSecretKey(mmsi: String): SecretKey {
        val utcToday = VoyageTime.utcDate()
        // The password is hashed twice: md5(md5(password) + utcToday), each step as 32 uppercase
        // hex characters. The result changes when the UTC date changes, even for the same
        // password.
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
        // A missing or JSON-null "data" object is treated as an error rather than an empty key.
        val data = root.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject ?: throw ApiException(
            "上报密钥响应中没有数据 / Upload key response has no data",
            retryable = false
        )
        val key = SecretKey(data.string("secretId"), data.string("secretKey"))
        // Both the key id and the public key must be non-blank, because encryption and the upload
        // envelope each need one of them.
        if (key.id.isBlank() || key.publicKey.isBlank()) throw ApiException(
            "上报密钥响应不完整 / Upload key response is incomplete",
            retryable = false
        )
        return key
    }

    /**
     * Synchronous POST used by every endpoint. Callers run it inside withContext(Dispatchers.IO),
     * because execute() blocks the thread.
     */
    private fun post(url: String, json: String): JsonObject {
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            // use closes the response. The body is read before the status check, so it is consumed
            // on every path.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // Only 408, 429 and 5xx are marked retryable. For example, 503 may be retried,
                // while 400 or 404 may not.
                if (!response.isSuccessful) throw ApiException(
                    httpRequestFailedMessage(response.code),
                    retryable = response.code == 408 || response.code == 429 || response.code >= 500
                )
                // The body must be a JSON object; an array, a primitive or unparsable text becomes
                // a non-retryable "malformed response" error.
                runCatching { JsonParser.parseString(body).asJsonObject }
                    .getOrElse { cause -> throw ApiException(
                        "服务器响应格式异常 / Malformed server response",
                        retryable = false,
                        cause = cause
                    ) }
            }
        } catch (error: ApiException) {
            // An ApiException raised inside the block is rethrown as is, ahead of the IOException
            // handler.
            throw error
        } catch (error: IOException) {
            // Transport failures such as timeouts or connection resets are the retryable case.
            throw ApiException(
                "网络请求失败，请检查网络连接 / Network request failed; check your connection",
                retryable = true,
                cause = error
            )
        }
    }

    /**
     * Builds the text shown when the server asks for review: string entries of the "data" array
     * joined by newlines, else "msg", else a fixed bilingual prompt.
     */
    private fun JsonObject.reviewMessage(): String {
        // Array elements that can't be read as strings are skipped instead of failing the whole
        // message.
        val messages = get("data")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull { runCatching { it.asString }.getOrNull() }.orEmpty()
        return (messages.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: string("msg")).ifBlank {
            "需要服务器确认 / Server confirmation is required"
        }
    }

    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes with two uppercase digits per byte, so every
     * result is 32 characters long.
     */
    private fun md5(value: String): String {
        val digest = MessageDigest.getInstance("MD5")
        return digest.digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02X".format(byte) }
    }

    /**
     * secretId and secretKey from the key response, as used by the upload envelope.
     */
    private data class SecretKey(val id: String, val publicKey: String)
}

private const val MAX_LEGACY_SPECIES_TEXT_LENGTH = 100

/**
 * Splits the decrypted payload into its JSON objects. Blank text or a JSON null gives an empty
 * list, unparsable text or a non-array is an error, and non-object elements are dropped.
 */
fun parseFishingLogObjects(decrypted: String): List<JsonObject> {
    if (decrypted.isBlank()) return emptyList()
    val element = try {
        JsonParser.parseString(decrypted)
    } catch (cause: Throwable) {
        throw ApiException("解密后的渔捞日志列表格式异常 / Malformed decrypted fishing-log list", false, cause)
    }
    if (element.isJsonNull) return emptyList()
    if (!element.isJsonArray) throw ApiException("解密后的渔捞日志列表格式异常 / Malformed decrypted fishing-log list", false)
    return element.asJsonArray.mapNotNull { if (it.isJsonObject) it.asJsonObject else null }
}

/**
 * Maps one decoded server object to a generic draft. Each field is read from the first non-blank
 * of several alias keys. Times are shifted to the record's display offset, and coordinates become
 * degree-minute strings. Yield rows for some types are moved into specialist values. For types
 * with several operation units, nets become units, and the draft's own catches are those of the
 * first unit.
 */
fun JsonObject.toRemoteGenericDraft(
    type: FishingLogType,
    fallbackDate: String,
    index: Int,
): GenericFishingLogDraft {
    // Returns the value of the first alias key that is present and non-blank, or an empty string.
    fun text(vararg names: String): String =
        names.firstNotNullOfOrNull { string(it).takeIf(String::isNotBlank) }.orEmpty()
    // An unknown or missing "timeType" falls back to LOCAL, and a missing or non-numeric
    // "timeZone" to +8. Offsets are clamped to -12..14, so "20" becomes 14.
    val timeMode = TimeZoneMode.entries.firstOrNull { it.code == text("timeType") } ?: TimeZoneMode.LOCAL
    val timezone = text("timeZone").toIntOrNull()?.coerceIn(-12, 14) ?: 8
    // Converts a UTC "yyyy-MM-dd HH:mm:ss" string to the record's display offset. Values that
    // don't start with a date, or that fail to convert, are returned unchanged.
    fun displayTime(raw: String): String {
        if (raw.isBlank() || !Regex("\\d{4}-\\d{2}-\\d{2}").matches(raw.take(10))) return raw
        val offset = when (timeMode) {
            TimeZoneMode.LOCAL -> timezone
            TimeZoneMode.BEIJING -> 8
            TimeZoneMode.UTC -> 0
        }
        return runCatching { VoyageTime.utcToLocal(raw.take(19), offset) }.getOrDefault(raw)
    }
    val voyageStart = displayTime(text("startTime", "settingTime", "beginTime"))
    val voyageStartLon = legacyCoordinate(text("startLon", "settingLongitude", "beginLon"), false)
    val voyageStartLat = legacyCoordinate(text("startLat", "settingLatitude", "beginLat"), true)
    val voyageEnd = displayTime(text("endTime", "haulingTime", "overTime"))
    val voyageEndLon = legacyCoordinate(text("endLon", "haulingLongitude", "overLon"), false)
    val voyageEndLat = legacyCoordinate(text("endLat", "haulingLatitude", "overLat"), true)
    val initialRemark = text("remark", "remarks")
    val catches = objectRows("catchInfo", "catchInfos", "catches")
    // Fixed yield rows such as purse-seine tuna sizes or saury grades become specialist keys;
    // withoutFixedYields later removes the same rows from the catch list so they are not shown
    // twice.
    val legacyFixedYields = legacyFixedCatchValues(catches, type)
    // For Antarctic krill only the first "yield" row with species code KRI is used, and its
    // retained weight is stored under krillRetainedWeight.
    val antarcticYieldRow = if (type == FishingLogType.ANTARCTIC_KRILL) {
        catches.firstOrNull { detail ->
            detail.string("catchType").equals("yield", ignoreCase = true) &&
                detail.string("speciesCode").equals("KRI", ignoreCase = true)
        }
    } else null
    val derivedAntarcticRetainedWeight = antarcticYieldRow?.string("retainWeight").orEmpty()
    // Keeps only specialist fields that have a non-blank value after choice normalisation; the
    // yield values added next replace same-named keys.
    val specialtyValues = type.specialistFields.associate { field ->
        field.key to normalizeRemoteChoice(field, text(field.key))
    }.filterValues(String::isNotBlank).toMutableMap()
    specialtyValues.putAll(legacyFixedYields)
    if (type == FishingLogType.ANTARCTIC_KRILL && derivedAntarcticRetainedWeight.isNotBlank()) {
        specialtyValues["krillRetainedWeight"] = derivedAntarcticRetainedWeight
    }
    // For purse seine, a ready-made local departure time is preferred over converting the UTC
    // "departurePortTime".
    if (type == FishingLogType.TUNA_PURSE_SEINE) {
        val localDeparture = text("departurePortTimeLocal").ifBlank {
            displayTime(text("departurePortTime"))
        }
        if (localDeparture.isNotBlank()) specialtyValues["departurePortTime"] = localDeparture
    }
    // Drops catch rows whose values were already moved into specialist fields. For krill, KRI rows
    // are dropped only when a KRI yield row was found. For purse seine and saury, only REGULAR
    // rows of the listed species are dropped.
    fun List<GenericCatchEntry>.withoutFixedYields() = filter { catch ->
            when (type) {
                FishingLogType.ANTARCTIC_KRILL -> antarcticYieldRow == null ||
                    !catch.speciesCode.equals("KRI", ignoreCase = true)
                FishingLogType.TUNA_PURSE_SEINE -> catch.kind != GenericCatchKind.REGULAR ||
                    catch.speciesCode.uppercase(Locale.ROOT) !in setOf("SJ", "YFT", "YFTS", "BET", "BETS")
                FishingLogType.SAURY -> catch.kind != GenericCatchKind.REGULAR ||
                    !catch.speciesCode.equals("SAP", ignoreCase = true)
                else -> true
            }
        }
    // The top-level record's own catch rows, used directly when there are no net rows and as a
    // fallback for a single net.
    val parsedCatches = genericCatchRows(type, initialRemark).withoutFixedYields()
    // The first alias key present decides which net list is used; a JSON string holding an array
    // is accepted as well.
    val netRows = objectRows("netList", "jobList", "nettimess", "netTimes", "nettimes", "nettimes_sons", "nettimesSons")
    val operationUnits = if (type.supportsMultipleOperationUnits) {
        // Without net rows, the record itself is treated as the only operation unit, so multi-unit
        // types always get at least one unit.
        val effectiveRows = if (netRows.isNotEmpty()) netRows else listOf(this)
        effectiveRows.mapIndexed { rowIndex, row ->
            fun unitText(vararg names: String): String =
                names.firstNotNullOfOrNull { row.string(it).takeIf(String::isNotBlank) }.orEmpty()
            // Each unit's specialist value comes from the net row, else from the record-level
            // value, and is then normalised again.
            val unitValues = type.specialistFields.associate { field ->
                val raw = unitText(field.key).ifBlank { specialtyValues[field.key].orEmpty() }
                field.key to normalizeRemoteChoice(field, raw)
            }.filterValues(String::isNotBlank).toMutableMap()
            // For squid, a missing internal flag is derived from fishMammals: "N" gives "false",
            // and any other non-blank value gives "true". An explicit flag is kept as is.
            if (type == FishingLogType.SQUID) {
                val mammalsFlag = unitValues["__fishMammalsFlag"]
                if (mammalsFlag.isNullOrBlank()) {
                    val fishMammals = unitValues["fishMammals"]
                    if (!fishMammals.isNullOrBlank()) {
                        unitValues["__fishMammalsFlag"] = if (unitValues["fishMammals"] == "N") "false" else "true"
                    }
                }
            }
            // Missing unit fields fall back to the record-level voyage values. A unit without an
            // id gets a fixed id built from type, date and row index, so the same download yields
            // the same id. A missing or non-numeric net number becomes the row index plus one.
            GenericOperationUnit(
                id = unitText("id", "tableid", "netId").ifBlank { "online-unit-${type.name}-$fallbackDate-$rowIndex" },
                number = unitText("netNum", "jobNum", "netNo", "number").toIntOrNull() ?: rowIndex + 1,
                settingTime = displayTime(unitText("startTime", "settingTime", "beginTime")).ifBlank { voyageStart },
                settingLongitude = legacyCoordinate(unitText("startLon", "settingLongitude", "beginLon"), false).ifBlank { voyageStartLon },
                settingLatitude = legacyCoordinate(unitText("startLat", "settingLatitude", "beginLat"), true).ifBlank { voyageStartLat },
                haulingTime = displayTime(unitText("endTime", "haulingTime", "overTime")).ifBlank { voyageEnd },
                haulingLongitude = legacyCoordinate(unitText("endLon", "haulingLongitude", "overLon"), false).ifBlank { voyageEndLon },
                haulingLatitude = legacyCoordinate(unitText("endLat", "haulingLatitude", "overLat"), true).ifBlank { voyageEndLat },
                specialistValues = unitValues,
                catches = when {
                    // With net rows, each unit uses its own catches. If a unit has none and it is
                    // the only net row, the record-level catches are used. With several nets, a
                    // unit without catches stays empty.
                    netRows.isEmpty() -> parsedCatches
                    else -> row.genericCatchRows(type, unitText("remark", "remarks").ifBlank { initialRemark })
                        .withoutFixedYields().ifEmpty { if (netRows.size == 1) parsedCatches else emptyList() }
                },
            )
        }
    } else emptyList()
    // Code "1" always takes its label from the activity dictionary. Other codes prefer the
    // server's activity name and fall back to the dictionary label.
    val rawActivityCode = text("actionType", "activityType")
    val legacyActivityText = if (rawActivityCode == "1") {
        legacyFishingActivityLabel(type.activityDictionaryTypeId, rawActivityCode)
    } else text("actionName", "activityName").ifBlank {
        legacyFishingActivityLabel(type.activityDictionaryTypeId, rawActivityCode)
    }
    // Drafts built here are marked submitted and SYNCED. A missing id gets a fixed fallback from
    // type, date and list index, and a missing or malformed logDate becomes the requested date.
    return GenericFishingLogDraft(
        id = text("id", "pid", "tableid").ifBlank { "online-${type.name}-$fallbackDate-$index" },
        type = type,
        reportDate = text("logDate", "logdate").take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) } ?: fallbackDate,
        logNumber = text("logNum", "logNumber"),
        activityCode = rawActivityCode.ifBlank { "1" },
        activityType = legacyActivityText.ifBlank { legacyFishingActivityLabel(type.activityDictionaryTypeId, rawActivityCode.ifBlank { "1" }) },
        tripNumber = text("tripNo", "voyageNo"),
        captainName = text("captainName", "captain"),
        departurePort = text("departurePort", "portName"),
        timeZone = timeMode,
        utcOffsetHours = timezone,
        settingTime = voyageStart,
        settingLongitude = voyageStartLon,
        settingLatitude = voyageStartLat,
        haulingTime = voyageEnd,
        haulingLongitude = voyageEndLon,
        haulingLatitude = voyageEndLat,
        weather = remoteWeatherName(text("weatherName", "weatherNme"), text("weather")),
        windForce = remoteWaveName(text("windPowerName", "windForce"), text("windPower")),
        seaState = remoteWaveName(text("waveName", "seaState", "waveHeight"), text("windPower")),
        waterTemperature = text("waterTemp", "waterTemperature", "seaSurfaceTemperature", "temperature"),
        remark = initialRemark,
        specialistValues = specialtyValues,
        catches = if (type.supportsMultipleOperationUnits) operationUnits.firstOrNull()?.catches.orEmpty() else parsedCatches,
        operationUnits = operationUnits,
        submitted = true,
        syncState = SyncState.SYNCED,
    )
}

/**
 * Collects yield weights that the app keeps as specialist values instead of catch rows. Only purse
 * seine and saury produce entries. If several rows map to the same key, the last one wins.
 */
private fun legacyFixedCatchValues(catches: List<JsonObject>, type: FishingLogType): Map<String, String> {
    val values = linkedMapOf<String, String>()
    when (type) {
        FishingLogType.TUNA_PURSE_SEINE -> catches.forEach { detail ->
            if (detail.string("catchType").equals("yield", ignoreCase = true)) {
                // Species codes map to fixed output keys; other species codes add nothing.
                val key = when (detail.string("speciesCode").uppercase(Locale.ROOT)) {
                    "SJ" -> "output_jianyu"
                    "BET" -> "output_bigeye_small"
                    "YFT" -> "output_yellow_small"
                    "BETS" -> "output_bigeye_big"
                    "YFTS" -> "output_yellow_big"
                    else -> null
                }
                if (key != null) values[key] = detail.string("retainWeight")
            }
        }
        FishingLogType.SAURY -> catches.forEach { detail ->
            if (detail.string("speciesCode").equals("SAP", ignoreCase = true) &&
                detail.string("catchType").equals("yield", ignoreCase = true)
            ) {
                // The saury grade is read from the specification label: "特大" is tested first, then
                // the leading digit. For example, a label starting with "3" maps to blcl_3, and an
                // unrecognised label adds no grade.
                val spec = detail.string("specificationsCodeName")
                    .ifBlank { detail.string("specificationName") }
                    .trim()
                val key = when {
                    spec.contains("特大") -> "blcl_te"
                    spec.startsWith("1") -> "blcl_1"
                    spec.startsWith("2") -> "blcl_2"
                    spec.startsWith("3") -> "blcl_3"
                    spec.startsWith("4") -> "blcl_4"
                    spec.startsWith("5") -> "blcl_5"
                    else -> null
                }
                if (key != null) values[key] = detail.string("retainWeight")
                // The discard weight of any matching SAP yield row goes into one shared key, so
                // the last non-blank value is kept.
                detail.string("discardWeight").takeIf(String::isNotBlank)?.let { values["dql_all"] = it }
            }
        }
        else -> Unit
    }
    return values
}

/**
 * Formats a coordinate as degrees, minutes and three-digit thousandths of a minute plus a
 * hemisphere letter. A blank value gives an empty string, and non-numeric text is returned
 * unchanged. For example, longitude 72450000 is out of range, so 72450000 / 600000 = 120.75 gives
 * "120°45.000′ E", while latitude -12.25 gives "12°15.000′ S".
 */
fun legacyCoordinate(raw: String, latitude: Boolean): String {
    if (raw.isBlank()) return ""
    val value = raw.toDoubleOrNull() ?: return raw
    // Values outside the degree range are legacy integers in 1/10000 minute units.
    val decimal = if (abs(value) > if (latitude) 90.0 else 180.0) value / 600_000.0 else value
    val parts = legacyCoordinateParts(decimal, latitude)
    return "${parts.degrees}°${parts.minutes}.${parts.fraction}′ ${parts.hemisphere.name}"
}

/**
 * Splits a decimal degree into whole degrees, whole minutes and rounded thousandths. The
 * hemisphere follows the sign and whether the value is a latitude.
 */
private fun legacyCoordinateParts(decimal: Double, latitude: Boolean): LegacyCoordinateParts {
    val absolute = abs(decimal)
    var degrees = floor(absolute).toInt()
    // Rounding to nine decimals first removes floating-point noise. For example, 0.5 degrees
    // becomes exactly 30 minutes instead of 29.999999….
    val minuteFloat = round((absolute - degrees) * 60.0 * 1_000_000_000.0) / 1_000_000_000.0
    var minutes = floor(minuteFloat).toInt()
    var thousandths = round((minuteFloat - minutes) * 1000.0).toInt()
    // Rounding can produce 1000 thousandths or 60 minutes, which carry over. For example,
    // 10.99999999 gives 59.9999994 minutes, which rounds to 59 and 1000 thousandths, becomes 60
    // minutes and ends as 11°0.000′.
    if (thousandths == 1000) {
        minutes += 1
        thousandths = 0
    }
    if (minutes == 60) {
        degrees += 1
        minutes = 0
    }
    val hemisphere = when {
        latitude && decimal < 0 -> Hemisphere.S
        latitude -> Hemisphere.N
        decimal < 0 -> Hemisphere.W
        else -> Hemisphere.E
    }
    // The fraction is zero-padded, so 5 thousandths prints as "005" rather than "5".
    return LegacyCoordinateParts(degrees, minutes, thousandths.toString().padStart(3, '0'), hemisphere)
}

/**
 * Returns the object rows under the first alias key that is present and non-null. The value may be
 * an array or a string containing a JSON array. If the value can't be parsed, the result is empty
 * and later aliases are not tried.
 */
private fun JsonObject.objectRows(vararg names: String): List<JsonObject> {
    val raw = names.firstNotNullOfOrNull { key -> get(key)?.takeIf { !it.isJsonNull } } ?: return emptyList()
    val array = when {
        raw.isJsonArray -> raw.asJsonArray
        raw.isJsonPrimitive -> runCatching { JsonParser.parseString(raw.asString).asJsonArray }.getOrNull()
        else -> null
    } ?: return emptyList()
    return array.mapNotNull { element -> if (element.isJsonObject) element.asJsonObject else null }
}

/**
 * Builds generic catch entries from the catch tables and then the discard tables, in that order.
 * Rows from discard tables default to DISCARD when their catchType is not recognised.
 */
private fun JsonObject.genericCatchRows(type: FishingLogType, remark: String = ""): List<GenericCatchEntry> {
    return (objectRows("catchInfo", "catchInfos", "catches").map { it to false } +
        objectRows("discardInfo", "discardInfos", "discards").map { it to true })
        .map { (detail, isDiscardTable) ->
            val rawKind = detail.string("catchType").lowercase()
            // catchType is matched in lower case. The discard and bycatch spellings count as
            // DISCARD only for purse seine and as REGULAR for every other type. The transport,
            // transfer and transshipment spellings are always TRANSSHIPMENT.
            val kind = when (rawKind) {
                "important", "fishmammalsdie", "important_bycatch", "importantbycatch" -> GenericCatchKind.IMPORTANT
                "discarded" -> if (type == FishingLogType.TUNA_PURSE_SEINE) {
                    GenericCatchKind.DISCARD
                } else GenericCatchKind.REGULAR
                "bycatch" -> if (type == FishingLogType.TUNA_PURSE_SEINE) {
                    GenericCatchKind.DISCARD
                } else GenericCatchKind.REGULAR
                "transport" -> GenericCatchKind.TRANSSHIPMENT
                "transfer" -> GenericCatchKind.TRANSSHIPMENT
                "transshipment" -> GenericCatchKind.TRANSSHIPMENT
                "discard" -> if (type == FishingLogType.TUNA_PURSE_SEINE) {
                    GenericCatchKind.DISCARD
                } else GenericCatchKind.REGULAR
                else -> if (isDiscardTable) GenericCatchKind.DISCARD else GenericCatchKind.REGULAR
            }
            val code = detail.string("speciesCode").ifBlank { detail.string("fishCode") }
            val name = detail.string("speciesName").ifBlank { detail.string("fishName") }
            // For the mixed-species code HHYZ, the species list is taken from the remark text when
            // it has one, and otherwise from the row's otherFish.
            val remarkOtherFish = if (code.equals("HHYZ", ignoreCase = true)) {
                legacyMixedSpeciesDescription(remark).ifBlank { detail.string("otherFish") }
            } else {
                detail.string("otherFish")
            }
            val otherShark = detail.string("otherShark")
            // Builds the display name. Examples: code QT with otherFish "X" gives "其他鱼种 / Other
            // fish -- X". Name "Bigeye" with code "BET" gives "Bigeye / BET". A name that already
            // contains the code stays unchanged, and a blank name falls back to the code.
            val speciesName = when {
                code.equals("QT", ignoreCase = true) && remarkOtherFish.isNotBlank() -> "其他鱼种 / Other fish -- $remarkOtherFish"
                code.equals("QT", ignoreCase = true) -> "其他鱼种 / Other fish"
                otherShark.isNotBlank() -> listOf(name, code).filter(String::isNotBlank).joinToString(" / ") + " -- $otherShark"
                name.isBlank() -> code
                code.isNotBlank() && !name.contains(code, ignoreCase = true) -> "$name / $code"
                else -> name
            }
            // A row without tableid or id gets a random UUID, so its id differs on every parse.
            GenericCatchEntry(
                id = detail.string("tableid").ifBlank { detail.string("id") }.ifBlank { UUID.randomUUID().toString() },
                kind = kind,
                speciesCode = code,
                species = speciesName,
                retainedCount = detail.string("retainNum"),
                retainedWeight = detail.string("retainWeight").ifBlank { detail.string("totalWeight") },
                retainedLength = detail.string("retainLen"),
                discardedLive = detail.string("discardNum"),
                discardedLiveWeight = detail.string("discardWeight"),
                discardedLiveLength = detail.string("discardLen"),
                discardedDead = detail.string("discardDieNum").ifBlank { detail.string("dieNum") },
                discardedDeadWeight = detail.string("discardDieWeight"),
                discardedDeadLength = detail.string("discardDieLen"),
                captureReasonLive = detail.string("captureReason"),
                releaseMethodLive = detail.string("releaseMethod"),
                captureReasonDead = detail.string("captureReasonDie"),
                releaseMethodDead = detail.string("releaseMethodDie"),
                otherFish = remarkOtherFish,
                otherShark = otherShark,
                proportion = detail.string("proportion"),
                totalWeight = detail.string("totalWeight"),
                totalBags = detail.string("totalBags").ifBlank { detail.string("bags") },
                specificationName = detail.string("specificationsCodeName").ifBlank { detail.string("specificationName") },
            )
        }
}

/**
 * Extracts the mixed-species list from a remark. The text between the "混合鱼种：" marker and an
 * optional "捕获重要物种：" section is split on full-width or ASCII commas and rejoined with ASCII
 * commas. For example, "…，混合鱼种：A，B ，捕获重要物种：X" gives "A,B".
 */
private fun legacyMixedSpeciesDescription(remark: String): String {
    val marker = listOf("，混合鱼种：", ",混合鱼种：", "\n混合鱼种：")
        .firstOrNull(remark::contains) ?: return ""
    val raw = remark.substringAfter(marker)
        .substringBefore("，捕获重要物种：")
        .substringBefore("\n捕获重要物种：")
        .trim()
        .trim('，', ',')
    return raw.split('，', ',')
        .map(String::trim)
        .filter(String::isNotBlank)
        .joinToString(",")
}

/**
 * Maps one decoded server object to a tuna longline draft. Unlike the generic mapping, a missing
 * time mode defaults to UTC with offset 0. The dictionary label for the activity code is used
 * unless it just echoes the code, in which case the server's actionName is used.
 */
fun JsonObject.toRemoteTunaDraft(fallbackDate: String): TunaLonglineDraft {
    // Reads a single key, with no aliases. A missing or JSON-null key gives the fallback value.
    fun text(key: String, fallback: String = "") = get(key)?.takeIf { !it.isJsonNull }?.asString ?: fallback
    val mode = TimeZoneMode.entries.firstOrNull { it.code == text("timeType") } ?: TimeZoneMode.UTC
    val tz = text("timeZone").toIntOrNull()?.coerceIn(-12, 14) ?: 0
    // Each time is taken from the first non-blank of the two keys and split into a date part and a
    // time part.
    val (startDate, startTime) = tunaDateTime(mode, tz, "startTime", "starttimeutc")
    val (endDate, endTime) = tunaDateTime(mode, tz, "endTime", "endtimeutc")
    return TunaLonglineDraft(
        reportDate = text("logDate").take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) } ?: fallbackDate,
        remoteId = text("id").takeIf(String::isNotBlank),
        logNumber = text("logNum"),
        activity = TunaActivity(
            code = text("actionType", "1"),
            name = legacyFishingActivityLabel("2002", text("actionType", "1")).takeIf { it != text("actionType", "1") }
                ?: text("actionName"),
        ),
        tripNumber = text("tripNo"),
        captainName = text("captainName"),
        timeZone = mode,
        utcOffsetHours = tz,
        settingDate = startDate,
        settingTime = startTime,
        settingLongitude = scaledCoordinate("startLon", false),
        settingLatitude = scaledCoordinate("startLat", true),
        haulingDate = endDate,
        haulingTime = endTime,
        haulingLongitude = scaledCoordinate("endLon", false),
        haulingLatitude = scaledCoordinate("endLat", true),
        hookCount = text("hookSum"),
        floatHookCount = text("floatHookSum"),
        branchlineLength = text("supportRopeLen"),
        branchlineSpacing = text("supportRopeSpace"),
        floatLineLength = text("floatRopeLen"),
        targetSpecies = text("targetSpec"),
        bait = text("bait"),
        departurePort = text("departurePort"),
        weatherCode = text("weather"),
        weatherName = remoteWeatherName(text("weatherName").ifBlank { text("weatherNme") }, text("weather"), bilingual = false),
        windPowerCode = text("windPower"),
        windPowerName = remoteWaveName(text("windPowerName"), text("windPower")),
        waterTemperature = text("waterTemp"),
        airTemperature = text("airTemp"),
        transportVesselName = text("transportVesselName"),
        remark = text("remark"),
        catches = catchRows(text("remark")),
        vessel = TunaVesselSnapshot(
            vesselName = text("vesselName"),
            vesselOwner = text("vesselOwner"),
            imo = text("imo"),
            mmsi = text("mmsi"),
            vesselType = text("vesselType"),
            fishingLicence = text("fishingLicence"),
            nationalityCertificateNumber = text("nationCerNo"),
            callSign = text("ics"),
        ),
        signatureImage = text("signImageStr"),
    )
}

/**
 * Returns a (date, time) pair in the display offset. Numeric input is treated as an epoch
 * timestamp and formatted. Any other input is converted from a UTC date string and is returned
 * unchanged if that fails.
 */
private fun JsonObject.tunaDateTime(mode: TimeZoneMode, tz: Int, vararg keys: String): Pair<String, String> {
    val raw = keys.firstNotNullOfOrNull { key -> string(key).trim().takeIf(String::isNotBlank) }.orEmpty()
    val offset = when (mode) {
        TimeZoneMode.LOCAL -> tz
        TimeZoneMode.BEIJING -> 8
        TimeZoneMode.UTC -> 0
    }
    // Epoch values below 10^10 are seconds and are scaled to milliseconds.
    val timestamp = raw.toLongOrNull()?.takeIf { it > 0 }?.let { if (it < 10_000_000_000L) it * 1000 else it }
    val local = if (timestamp != null) {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            // Builds a fixed-offset zone id, for example "GMT+8:00" for 8 and "GMT-3:00" for -3.
            timeZone = TimeZone.getTimeZone("GMT" + if (offset >= 0) "+$offset:00" else "$offset:00")
        }.format(Date(timestamp))
    } else {
        runCatching { VoyageTime.utcToLocal(raw.take(19), offset) }.getOrDefault(raw)
    }
    // The first ten characters must be yyyy-MM-dd, otherwise the date is blank. The time is the
    // rest of the string, trimmed and cut to HH:mm:ss.
    return local.take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) }.orEmpty() to local.drop(10).trim().take(8)
}

/**
 * The order matters: numeric weather codes are 1-based positions in this list.
 */
private val REMOTE_WEATHER_NAMES = listOf(
    "晴朗 / Sunny", "多云 / Cloudy", "细雨 / Light rain", "暴雨 / Heavy rain",
    "有雾 / Fog", "有雪 / Snow", "其他 / Other"
)

/**
 * Normalises a weather value to one of the bilingual options, or to its Chinese half when
 * bilingual is false. Short forms are first expanded, for example "晴" becomes "晴朗" and matches "晴朗
 * / Sunny". With a blank name, code "3" gives "细雨 / Light rain". Numbers outside 1..7 give "", and
 * unknown text is returned unchanged.
 */
fun remoteWeatherName(name: String, code: String, bilingual: Boolean = true): String {
    val value = name.trim().let {
        when (it.substringBefore('/').trim()) {
            "晴" -> "晴朗"
            "小雨" -> "细雨"
            "大雨" -> "暴雨"
            "雾" -> "有雾"
            "雪" -> "有雪"
            else -> it
        }
    }
    val match = REMOTE_WEATHER_NAMES.firstOrNull { option ->
        option.equals(value, ignoreCase = true) || option.substringBefore('/').trim().equals(value.substringBefore('/').trim(), ignoreCase = true)
    } ?: (code.ifBlank { value }.toIntOrNull()?.takeIf { it in 1..REMOTE_WEATHER_NAMES.size }?.let {
        REMOTE_WEATHER_NAMES[it - 1]
    })
    return if (match != null) if (bilingual) match else match.substringBefore('/').trim() else if (value.toIntOrNull() != null) "" else value
}

/**
 * Unlike the weather list, codes index this list from 0, so code "0" gives "0m".
 */
private val REMOTE_WAVE_NAMES = listOf("0m", "<0.1m", "≈0.2m", "≈0.6m", "1.2m", "1.8m", "3m", "4.2m", "5.4m", "6.9m", "8.7m")

/**
 * Matches the name exactly, ignoring case, after mapping "≤0.2m" to "≈0.2m". Otherwise it uses the
 * code, or a numeric name, as an index. An unmatched number becomes "", and other text is kept.
 */
fun remoteWaveName(name: String, code: String): String {
    val value = name.trim().replace("≤0.2m", "≈0.2m")
    val match = REMOTE_WAVE_NAMES.firstOrNull { it.equals(value, ignoreCase = true) }
        ?: (code.ifBlank { value }.toIntOrNull()?.takeIf { it in REMOTE_WAVE_NAMES.indices }?.let(REMOTE_WAVE_NAMES::get))
    return match ?: if (value.toIntOrNull() != null) "" else value
}

/**
 * Maps a server value to a field's stored form. Values already in choiceValues pass through.
 * Otherwise the value is matched against a label, either in full or by the part before "/". The
 * matched choice value is returned, or the label when that value is blank, and an unmatched value
 * is kept as is.
 */
private fun normalizeRemoteChoice(field: LogField, rawValue: String): String {
    val value = rawValue.trim()
    if (value.isBlank() || field.choices.isEmpty()) return value
    field.choiceValues.indexOf(value).takeIf { it >= 0 }?.let { return field.choiceValues[it] }
    val valueKey = value.substringBefore('/').trim()
    val index = field.choices.indexOfFirst { option ->
        option.equals(value, ignoreCase = true) || option.substringBefore('/').trim().equals(valueKey, ignoreCase = true)
    }
    if (index < 0) return value
    val numericValue = field.choiceValues.getOrNull(index).orEmpty()
    return if (numericValue.isNotBlank()) field.choiceValues[index] else field.choices[index]
}

/**
 * Converts a numeric coordinate field into DmsCoordinate parts using the same scaling rule as
 * legacyCoordinate. A missing or non-numeric value gives an empty DmsCoordinate rather than the
 * raw text.
 */
private fun JsonObject.scaledCoordinate(name: String, latitude: Boolean): DmsCoordinate {
    val value = get(name)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull() ?: return DmsCoordinate()
    val decimal = if (abs(value) > if (latitude) 90.0 else 180.0) value / 600_000.0 else value
    val parts = legacyCoordinateParts(decimal, latitude)
    return DmsCoordinate(parts.degrees.toString(), parts.minutes.toString(), parts.fraction, parts.hemisphere)
}

/**
 * Builds tuna catch details from the first catch-table alias present. An unknown catchType becomes
 * RETAINED, and a missing id stays null instead of being generated.
 */
private fun JsonObject.catchRows(legacyRemark: String): List<TunaCatchDetail> {
    return objectRows("catchInfo", "catchInfos", "catches").map { row ->
        fun detail(key: String) = row.get(key)?.takeIf { !it.isJsonNull }?.asString
        val speciesCode = detail("speciesCode").orEmpty().ifBlank { detail("fishCode").orEmpty() }
        TunaCatchDetail(
            id = detail("tableid").orEmpty().ifBlank { detail("id").orEmpty() }.ifBlank { null },
            catchType = TunaCatchType.entries.firstOrNull { it.wireValue.equals(detail("catchType").orEmpty(), true) } ?: TunaCatchType.RETAINED,
            speciesCode = speciesCode,
            speciesName = detail("speciesName").orEmpty().ifBlank { detail("fishName").orEmpty() },
            otherFish = if (speciesCode.equals("HHYZ", ignoreCase = true)) {
                legacyMixedSpeciesDescription(legacyRemark).ifBlank { detail("otherFish").orEmpty() }
            } else {
                detail("otherFish").orEmpty()
            },
            otherShark = detail("otherShark").orEmpty(),
            retainedWeight = detail("retainWeight").orEmpty(),
            retainedNumber = detail("retainNum").orEmpty(),
            retainedLength = detail("retainLen").orEmpty(),
            discardedWeight = detail("discardWeight").orEmpty(),
            discardedNumber = detail("discardNum").orEmpty(),
            discardedLength = detail("discardLen").orEmpty(),
            deadDiscardWeight = detail("discardDieWeight").orEmpty(),
            deadDiscardNumber = detail("discardDieNum").orEmpty(),
            deadDiscardLength = detail("discardDieLen").orEmpty(),
            captureReason = detail("captureReason").orEmpty(),
            deadCaptureReason = detail("captureReasonDie").orEmpty(),
            releaseMethod = detail("releaseMethod").orEmpty(),
            deadReleaseMethod = detail("releaseMethodDie").orEmpty(),
            proportion = detail("proportion").orEmpty(),
            totalWeight = detail("totalWeight").orEmpty(),
            totalBags = detail("totalBags").orEmpty(),
            specificationName = detail("specificationsCodeName").orEmpty(),
        )
    }
}

/**
 * Reads a member as a string; a missing key or a JSON null gives the fallback, which is empty by
 * default.
 */
private fun JsonObject.string(name: String, fallback: String = ""): String =
    get(name)?.takeIf { !it.isJsonNull }?.asString ?: fallback

/**
 * Adds a PNG data-URL prefix to bare Base64. Blank input stays blank, and values that already
 * start with "data:image" are returned untouched.
 */
internal fun asLegacyPngDataUrl(value: String): String =
    if (value.isBlank()) "" else if (value.startsWith("data:image", ignoreCase = true)) value else "data:image/png;base64,$value"

/**
 * Expected leading bytes of the encoded signature, checked after compression.
 */
private val PNG_SIGNATURE = byteArrayOf(
    0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(),
    0x0D, 0x0A, 0x1A, 0x0A
)

/**
 * Draws the signature strokes on a white 960×360 canvas, overlays the watermark, then compresses
 * to PNG. Before returning it as unwrapped Base64, it checks the header and that the bytes decode
 * back to an image.
 */
internal fun encodeWatermarkedSignature(points: List<SignaturePoint>): String {
    val width = 960
    val height = 360
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    try {
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.BLACK
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        // Points are normalised to 0..1 and clamped. Each stroke id draws lines only between
        // consecutive points, so a stroke with a single point leaves no mark.
        points.groupBy(SignaturePoint::stroke).values.forEach { stroke ->
            stroke.zipWithNext { start, end ->
                canvas.drawLine(
                    start.x.coerceIn(0f, 1f) * width,
                    start.y.coerceIn(0f, 1f) * height,
                    end.x.coerceIn(0f, 1f) * width,
                    end.y.coerceIn(0f, 1f) * height,
                    paint,
                )
            }
        }
        // The watermark is drawn after the strokes, so it lies over the signature.
        drawSignatureWatermark(canvas, width, height)
        val encoded = ByteArrayOutputStream().use { output ->
            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                "无法将签名编码为 PNG / Unable to encode signature as PNG"
            }
            output.toByteArray()
        }
        // take copes with output shorter than the header, and the comparison then simply fails.
        val header = encoded.take(PNG_SIGNATURE.size).toByteArray()
        check(header.contentEquals(PNG_SIGNATURE)) { "Encoded signature does not have a PNG header" }
        val decoded = checkNotNull(BitmapFactory.decodeByteArray(encoded, 0, encoded.size)) {
            "Encoded signature cannot be decoded as an image"
        }
        // The decoded copy exists only for the check and is released at once.
        decoded.recycle()
        AlphaDiagnostics.info("log-upload", "signature PNG ready: bytes=${encoded.size}, header=${header.toHexString()}")
        return Base64.encodeToString(encoded, Base64.NO_WRAP)
    } finally {
        // The source bitmap is recycled on every path, including when a check fails.
        bitmap.recycle()
    }
}

/**
 * Masks each byte to 0..255 and prints two uppercase hex digits, separated by spaces, for the
 * diagnostic log.
 */
private fun ByteArray.toHexString(): String = joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) }

/**
 * Tiles semi-transparent grey text across the canvas, rotated -24° about its centre.
 */
private fun drawSignatureWatermark(canvas: Canvas, width: Int, height: Int) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.GRAY
        // Alpha 58 out of 255 keeps the text faint compared with the black strokes.
        alpha = 58
        textSize = 22f
    }
    val text = "仅供电子渔捞日志上报使用 / For electronic fishing log submission only"
    val xStep = paint.measureText(text) + 110f
    val yStep = 82f
    canvas.save()
    // The loops run from minus one to two canvas sizes, so the rotated grid still covers the
    // corners. save and restore keep the rotation from affecting later drawing.
    canvas.rotate(-24f, width / 2f, height / 2f)
    var y = -height.toFloat()
    while (y <= height * 2f) {
        var x = -width.toFloat()
        while (x <= width * 2f) {
            canvas.drawText(text, x, y, paint)
            x += xStep
        }
        y += yStep
    }
    canvas.restore()
}

/**
 * Builds the production data source from the endpoint and credential files in the app's assets,
 * with the default HTTP client and Gson.
 */
fun createTunaLogRemoteDataSource(context: Context): TunaLogRemoteDataSource {
    val endpoints = ApiEndpoints.fromAssets(context)
    val credentials = LegacyLogCredentials.fromAssets(context)
    return LegacyTunaLogApiClient(endpoints, credentials)
}
