/*
 * Reads vessel positions from onboard equipment over HTTP. The equipment is one of three kinds: a
 * LAN device queried by private IP, a serial-based service reached through a token, or a service
 * at fishcomBaseUrl. LegacyDeviceConnectionClient picks the protocol from the device type's
 * requiresIp and requiresSerial flags, checked in that order, and runs each blocking call on
 * Dispatchers.IO. Top-level helpers validate private endpoints, normalize query times and parse
 * Fishcom coordinates. requestLogPosition sits on top: it checks settings and connectivity before
 * asking for a position and folds each failure into a LogPositionRequestResult. scanIpDevices
 * sweeps each local private /24 range in parallel and keeps the first device that answers with GPS
 * data.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.priviren.fishery.alpha.core.model.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.google.gson.JsonParser
import java.io.IOException
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

const val GPS_SUCCESS_MESSAGE = "获取位置成功 / Location acquired"
const val GPS_INFORMATION_ERROR_MESSAGE = ""
const val GPS_DEVICE_CONNECTION_MESSAGE = ""

/**
 * Validates settings, then checks connectivity, then asks for a position. Each failure returns an
 * Error instead of throwing, so callers handle a single result type.
 */
suspend fun DeviceConnectionRemoteDataSource.requestLogPosition(
    settings: AppSettings,
    operationTime: String,
    clockTime: String,
    missingTimeMessage: String
): LogPositionRequestResult {
    // A blank clock time stops before any network work and reports the caller-supplied message.
    if (clockTime.isBlank()) return LogPositionRequestResult.Error(missingTimeMessage)
    // IP devices need an IP; otherwise only serial-based devices need a serial, and the remaining
    // type needs neither.
    val credentialMissing = if (settings.connectedDevice.requiresIp) {
        settings.connectedDeviceIp.isBlank()
    } else {
        settings.connectedDevice.requiresSerial && settings.connectedDeviceSerial.isBlank()
    }
    if (credentialMissing) return LogPositionRequestResult.Error(GPS_DEVICE_CONNECTION_MESSAGE)

    // Any exception from the check maps to the connection error. This includes the
    // IllegalArgumentException from an invalid IP or a blank serial.
    runCatching {
        checkConnection(
            settings.connectedDevice,
            settings.connectedDeviceIp,
            settings.connectedDeviceSerial
        )
    }.getOrElse { return LogPositionRequestResult.Error(GPS_DEVICE_CONNECTION_MESSAGE) }

    // Failures here map to the information error rather than the connection error, because
    // connectivity has already been confirmed.
    val result = runCatching {
        position(
            settings.connectedDevice,
            settings.connectedDeviceIp,
            settings.connectedDeviceSerial,
            operationTime
        )
    }.getOrElse { return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE) }

    // testSilkRoad can return null coordinates, and a null latitude or longitude also counts as an
    // information error.
    val latitude = result.latitude ?: return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE)
    val longitude = result.longitude ?: return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE)
    return LogPositionRequestResult.Success(latitude, longitude)
}

fun normalizePrivateDeviceEndpoint(value: String): String {
    val raw = value.trim().removePrefix("http://").removePrefix("https://").trimEnd(*charArrayOf())
    val host = raw.substringBefore(':')
    // Text after the first colon that is not an integer counts as no port. An integer port outside
    // 1..65535 fails the first require.
    val port = raw.substringAfter(':', "").ifBlank { null }?.toIntOrNull()
    // Each octet must be 1 to 3 digits within 0..255. mapNotNull drops any octet that fails, so a
    // host with 300 in one of its four parts keeps three values and fails the size check.
    val octets = host.split(*charArrayOf()).takeIf { it.size == 4 }?.mapNotNull { octet ->
        octet.takeIf { it.isNotEmpty() && it.length <= 3 && it.all(Char::isDigit) }?.toIntOrNull()
            ?.takeIf { it in 0..255 }
    }
    require(
        octets != null &&
            octets.size == 4 &&
            (port == null || port in 1..65535)
    ) { "设备 IP 地址无效 / Invalid device IP address" }
    // Only the RFC 1918 ranges pass: 10.x, 172.16 to 172.31, and 192.168.
    require(
        octets[0] == 10 || (octets[0] == 172 && octets[1] in 16..31) || (octets[0] == 192 && octets[1] == 168)
    ) { "Device IP must be on a private onboard network" }
    return host + (port?.let { ":$it" }.orEmpty())
}

/**
 * Reads a hemisphere token, degrees, and minutes split into whole and fractional parts, and
 * returns signed decimal degrees. Any malformed or out-of-range piece throws
 * IllegalArgumentException.
 */
fun parseFishcomCoordinate(value: String, latitude: Boolean): Double {
    val parts = value.trim().split(*charArrayOf())
    require(parts.size >= 4) { "Malformed Fishcom coordinate" }
    val hemisphere = parts[0].trim()
    val degrees = parts[1].toDoubleOrNull() ?: throw IllegalArgumentException("Malformed Fishcom degrees")
    // Minutes are rebuilt from the third and fourth parts, so the parts 15 and 5 give 15.5.
    val minutes = "${parts[2]}.${parts[3]}".toDoubleOrNull()
        ?: throw IllegalArgumentException("Malformed Fishcom minutes")
    // Minutes must be at least 0 and below 60, so 60.0 is rejected. Latitude degrees may run from
    // 0 to 90 and longitude degrees from 0 to 180, both inclusive.
    require(minutes in 0.0..<60.0) { "Fishcom minutes out of range" }
    if (latitude) require(degrees in 0.0..90.0) { "Fishcom degrees out of range" }
    else require(degrees in 0.0..180.0) { "Fishcom degrees out of range" }

    // Each accepted hemisphere token gives a sign of +1 or -1, and any other token throws.
    val direction = when (hemisphere.uppercase()) {
        "", "" -> 1.0
        "", "" -> -1.0
        "", "" -> 1.0
        "", "" -> -1.0
        else -> throw IllegalArgumentException("Unknown Fishcom hemisphere")
    }
    // A hemisphere token valid only for the other axis passes the sign lookup but fails this
    // check.
    val allowed = if (latitude) setOf("", "", "", "")
    else setOf("", "", "", "")
    require(hemisphere.uppercase() in allowed) { "Fishcom coordinate hemisphere does not match its axis" }
    // Degrees 30 with minutes 15.5 give 30 + 15.5 / 60 = 30.2583, which is then multiplied by the
    // sign.
    return direction * (degrees + minutes / 60.0)
}

/**
 * Turns an ISO-style T separator into a space. A blank value means now, formatted as yyyy-MM-dd
 * HH:mm:ss in the default time zone.
 */
fun normalizeDeviceQueryTime(value: String, now: Date = Date()): String {
    val cleaned = value.trim().replace('T', ' ')
    if (cleaned.isEmpty()) return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)
    // Device queries take a space-separated date and time.
    return when {
        cleaned.matches(Regex("")) -> cleaned + ""
        // Values matching this pattern gain :00 as seconds. Unmatched values pass through
        // unchanged, and queryFishcomPosition's strict parse may reject them.
        cleaned.matches(Regex("")) -> "$cleaned:00"
        else -> cleaned
    }
}

/**
 * Passes the application context so that loading the configuration from assets does not hold on to
 * a shorter-lived context.
 */
fun createDeviceConnectionRemoteDataSource(context: Context): DeviceConnectionRemoteDataSource =
    LegacyDeviceConnectionClient(
        DeviceConnectionConfiguration.fromAssets(context.applicationContext)
    )

/**
 * OkHttp remote data source declared as the injectable I/O boundary.
 *
 * The public API is suspend-based. Current network calls execute synchronously, so each public
 * method moves the complete call onto [Dispatchers.IO] before protocol execution begins.
 * Failures are thrown to the caller.
 */
class LegacyDeviceConnectionClient(
    private val configuration: DeviceConnectionConfiguration,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .callTimeout(12, TimeUnit.SECONDS)
        .build(),
    private val scanClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(300, TimeUnit.MILLISECONDS)
        .readTimeout(400, TimeUnit.MILLISECONDS)
        .callTimeout(500, TimeUnit.MILLISECONDS)
        .build(),
) : DeviceConnectionRemoteDataSource {

    // Only confirms reachability. The IP and serial probes discard the payload, and testFishcom's
    // result is dropped; failures throw.
    override suspend fun checkConnection(type: ConnectedDeviceType, ip: String, serial: String) {
        withContext(Dispatchers.IO) {
            when {
                type.requiresIp -> probeIpDevice(ip)
                type.requiresSerial -> probeSilkRoad(serial)
                else -> testFishcom()
            }
        }
    }

    // Same dispatch as checkConnection, but the replies are fully parsed, and IP devices are
    // queried for the current time.
    override suspend fun test(type: ConnectedDeviceType, ip: String, serial: String): DeviceConnectionTestResult =
        withContext(Dispatchers.IO) {
            when {
                type.requiresIp -> testIpDevice(ip)
                type.requiresSerial -> testSilkRoad(serial)
                else -> testFishcom()
            }
        }

    // Only IP devices and the fishcom path use operationTime. testSilkRoad returns the current
    // state regardless.
    override suspend fun position(
        type: ConnectedDeviceType,
        ip: String,
        serial: String,
        operationTime: String,
    ): DeviceConnectionTestResult = withContext(Dispatchers.IO) {
        when {
            type.requiresIp -> testIpDevice(ip, queryTime = operationTime)
            type.requiresSerial -> testSilkRoad(serial)
            else -> queryFishcomPosition(operationTime)
        }
    }

    // Probes every host of each local private /24 range for the GPS API and returns at most one
    // device. Finding none throws IOException.
    override suspend fun scanIpDevices(): List<DeviceDiscoveryResult> = withContext(Dispatchers.IO) {
        val prefixes = localIpv4Prefixes()
        if (prefixes.isEmpty()) {
            throw IOException("未检测到可用的船载局域网 / No onboard LAN was detected")
        }
        coroutineScope {
            val firstMatch = CompletableDeferred<DeviceDiscoveryResult>()
            // At most 24 probes run at once, even though one coroutine is created per host and
            // port. One prefix with two scan ports gives 508 coroutines.
            val limiter = Semaphore(24)
            val jobs = buildList {
                prefixes.forEach { prefix ->
                    for (host in 1..254) {
                        configuration.scanPorts.forEach { port ->
                            add(
                                async {
                                    // Skips the probe once another one has matched.
                                    if (firstMatch.isCompleted) return@async
                                    // Port 80 is the HTTP default, so it is left out of the
                                    // candidate.
                                    val candidate = if (port == 80) "$prefix.$host" else "$prefix.$host:$port"
                                    val result = limiter.withPermit {
                                        // scanClient caps each probe at 500 ms. Any failure,
                                        // including a public address or a non-GPS reply, just
                                        // means no match.
                                        runCatching { testIpDevice(candidate, scanClient) }.getOrNull()
                                    }
                                    if (result != null) {
                                        // Completing an already completed deferred does nothing,
                                        // so only the first match is kept.
                                        firstMatch.complete(
                                            DeviceDiscoveryResult(candidate, result.latitude, result.longitude),
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            }
            // If no probe succeeds, the deferred never completes, so the scan waits the full
            // scanTimeoutMillis and result is null.
            val result = withTimeoutOrNull(configuration.scanTimeoutMillis) { firstMatch.await() }
            // Cancelling lets coroutineScope return. Probes already inside a blocking call still
            // run to the end, bounded by scanClient's call timeout.
            jobs.forEach { it.cancel() }
            // Yields zero or one result, and an empty list triggers the ifEmpty exception below.
            result?.let(::listOf).orEmpty()
        }.ifEmpty {
            throw IOException("未发现兼容的船载定位设备 / No compatible onboard positioning device found")
        }
    }

    // Calls /api/getGps with a normalized time and requires code 0 plus numeric lat and lon inside
    // data; utc is optional.
    private fun testIpDevice(
        rawIp: String,
        httpClient: OkHttpClient = client,
        queryTime: String = "",
    ): DeviceConnectionTestResult {
        val ip = normalizePrivateDeviceEndpoint(rawIp)
        val deviceTime = normalizeDeviceQueryTime(queryTime)
        val body = execute(
            url = "http://$ip/api/getGps".toHttpUrl().newBuilder()
                .addQueryParameter("time", deviceTime)
                .build()
                .toString(),
            httpClient = httpClient,
        )
        val root = runCatching { JsonParser.parseString(body).asJsonObject }
            .getOrElse {
                throw IOException("设备响应格式异常 / Malformed device response", it)
            }
        // A missing code reads as null and counts as failure, the same as any nonzero code.
        if (root["code"]?.asInt != 0) {
            throw IOException(bilingualServerError(root["msg"]?.asString, "设备返回错误 / Device returned an error"))
        }
        val data = root.getAsJsonObject("data")
            ?: throw IOException("设备响应中没有 GPS 数据 / Device response has no GPS data")
        val latitude = data["lat"]?.asDouble
            ?: throw IOException("设备响应缺少纬度 / Device latitude is missing")
        val longitude = data["lon"]?.asDouble
            ?: throw IOException("设备响应缺少经度 / Device longitude is missing")
        return DeviceConnectionTestResult(
            detail = "设备连接正常 / Device connected",
            latitude = latitude,
            longitude = longitude,
            utc = data["utc"]?.asString.orEmpty(),
        )
    }

    /**
     * Health check that only verifies the device answers; the payload is not parsed.
     */
    private fun probeIpDevice(rawIp: String) {
        val ip = normalizePrivateDeviceEndpoint(rawIp)
        execute(
            "http://$ip/api/getGps".toHttpUrl().newBuilder()
                .addQueryParameter("time", normalizeDeviceQueryTime(""))
                .build()
                .toString(),
        )
    }

    // Any 2xx reply from the /c/d path counts as connected, and the body is ignored.
    private fun testFishcom(): DeviceConnectionTestResult {
        execute("${configuration.fishcomBaseUrl}/c/d")
        return DeviceConnectionTestResult("渔讯通船载服务连接正常 / Fishcom onboard service connected")
    }

    // Requests positions from operationTime to one calendar day later and uses only the first row.
    private fun queryFishcomPosition(operationTime: String): DeviceConnectionTestResult {
        val startTime = normalizeDeviceQueryTime(operationTime)
        // Non-lenient parsing rejects impossible values such as month 13 instead of rolling them
        // over.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { isLenient = false }
        val endTime = runCatching {
            val calendar = Calendar.getInstance()
            calendar.time = checkNotNull(formatter.parse(startTime)) { "作业时间无效 / Invalid operation time" }
            // Calendar.add carries the extra day over month and year boundaries.
            calendar.add(Calendar.DATE, 1)
            formatter.format(calendar.time)
        }.getOrElse {
            // Parse errors and the null check both end up here as an IOException that carries the
            // start time.
            throw IOException("作业时间格式无效 / Invalid operation time: $startTime", it)
        }
        val url = "${configuration.fishcomBaseUrl}/c/so".toHttpUrl().newBuilder()
            .addQueryParameter("startTime", startTime)
            .addQueryParameter("overTime", endTime)
            .build()
        val root = runCatching { JsonParser.parseString(execute(url.toString())).asJsonObject }
            .getOrElse { throw IOException("渔讯通响应格式异常 / Malformed Fishcom response", it) }
        val first = root.getAsJsonArray("data")?.firstOrNull()?.asJsonObject
        if (first != null) {
            // A missing lat or lon becomes an empty string, which parseFishcomCoordinate rejects
            // with IllegalArgumentException rather than IOException.
            val latitude = parseFishcomCoordinate(first["lat"]?.asString.orEmpty(), latitude = true)
            val longitude = parseFishcomCoordinate(first["lon"]?.asString.orEmpty(), latitude = false)
            return DeviceConnectionTestResult(
                detail = "已读取渔讯通船位 / Fishcom position received",
                latitude = latitude,
                longitude = longitude,
                utc = first["createTime"]?.asString.orEmpty(),
            )
        }
        throw IOException("该时间没有船位数据 / No vessel position at the selected time")
    }

    // Makes two calls: it fetches a token, whose code must be 1, then queries the antenna state
    // with that token and the trimmed serial.
    private fun testSilkRoad(rawSerial: String): DeviceConnectionTestResult {
        val serial = rawSerial.trim()
        require(serial.isNotEmpty()) { "请输入天线序列号 / Antenna serial number is required" }
        val tokenRoot = runCatching { JsonParser.parseString(execute(configuration.silkRoadTokenUrl)).asJsonObject }
            .getOrElse {
                throw IOException("丝路授权响应格式异常 / Malformed Silk Road token response", it)
            }
        if (tokenRoot["code"]?.asInt != 1) {
            throw IOException(bilingualServerError(tokenRoot["msg"]?.asString, "丝路授权失败 / Silk Road authorization failed"))
        }
        val token = tokenRoot["data"]?.asString?.takeIf { it.isNotBlank() }
            ?: throw IOException("丝路授权令牌缺失 / Silk Road token is missing")
        val url = configuration.silkRoadStateUrl.toHttpUrl().newBuilder()
            .addQueryParameter("token", token)
            .addQueryParameter("antennaSerial", serial)
            .build()
        val root = runCatching { JsonParser.parseString(execute(url.toString())).asJsonObject }
            .getOrElse {
                throw IOException("丝路设备响应格式异常 / Malformed Silk Road device response", it)
            }
        if (root["code"]?.asInt != 1) {
            throw IOException(bilingualServerError(root["msg"]?.asString, "丝路设备查询失败 / Silk Road device query failed"))
        }
        val state = root.getAsJsonArray("data")?.firstOrNull()?.asJsonObject
            ?: throw IOException("丝路设备未返回船位 / Silk Road device returned no position")
        // Coordinates stay null when the state row lacks them, and requestLogPosition treats that
        // as an error.
        return DeviceConnectionTestResult(
            detail = "丝路中星光连接正常 / Silk Road (ZXG) connected",
            latitude = state["gpsLatitudeDegs"]?.asDouble,
            longitude = state["gpsLongitudeDegs"]?.asDouble,
        )
    }

    // Makes the same two calls as testSilkRoad but checks neither code and does not parse the
    // state. A non-blank token and an HTTP success are enough.
    private fun probeSilkRoad(rawSerial: String) {
        val serial = rawSerial.trim()
        require(serial.isNotEmpty()) { "请输入天线序列号 / Antenna serial number is required" }
        val tokenRoot = runCatching {
            JsonParser.parseString(execute(configuration.silkRoadTokenUrl)).asJsonObject
        }.getOrElse {
            throw IOException("丝路授权响应格式异常 / Malformed Silk Road token response", it)
        }
        val token = tokenRoot["data"]?.asString?.takeIf { it.isNotBlank() }
            ?: throw IOException("丝路授权令牌缺失 / Silk Road token is missing")
        execute(
            configuration.silkRoadStateUrl.toHttpUrl().newBuilder()
                .addQueryParameter("token", token)
                .addQueryParameter("antennaSerial", serial)
                .build()
                .toString(),
        )
    }

    // Returns the body of a successful GET. A non-2xx status becomes an IOException so it shares
    // the wrapper below: a 404 surfaces as the connection message ending in HTTP 404.
    private fun execute(url: String, httpClient: OkHttpClient = client): String {
        return try {
            httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body.string()
            }
        } catch (error: IOException) {
            throw IOException("无法连接设备 / Unable to connect to device: ${error.message.orEmpty()}", error)
        }
    }

    // Collects the first three octets of each address on up, non-loopback interfaces that passes
    // the private-endpoint check. The %scope suffix is stripped before the check.
    private fun localIpv4Prefixes(): Set<String> {
        return NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { nic -> nic.inetAddresses.toList() }
            .mapNotNull { address -> address.hostAddress?.substringBefore('%') }
            .filter { runCatching { normalizePrivateDeviceEndpoint(it) }.isSuccess }
            .map { it.substringBefore(':').substringBeforeLast('.') }
            .toSet()
    }

    // Drains the enumeration into a list, leaving the enumeration exhausted.
    private fun <T> Enumeration<T>.toList(): List<T> {
        val items = mutableListOf<T>()
        while (hasMoreElements()) {
            items += nextElement()
        }
        return items
    }
}
