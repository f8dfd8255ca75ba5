package com.priviren.fishery.alpha.core.network

import android.content.Context
import com.priviren.fishery.alpha.core.model.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val GPS_SUCCESS_MESSAGE = "获取位置成功 / Location acquired"
const val GPS_INFORMATION_ERROR_MESSAGE = ""
const val GPS_DEVICE_CONNECTION_MESSAGE = ""

suspend fun DeviceConnectionRemoteDataSource.requestLogPosition(
    settings: AppSettings,
    operationTime: String,
    clockTime: String,
    missingTimeMessage: String
): LogPositionRequestResult {
    if (clockTime.isBlank()) return LogPositionRequestResult.Error(missingTimeMessage)
    val credentialMissing = if (settings.connectedDevice.requiresIp) {
        settings.connectedDeviceIp.isBlank()
    } else {
        settings.connectedDevice.requiresSerial && settings.connectedDeviceSerial.isBlank()
    }
    if (credentialMissing) return LogPositionRequestResult.Error(GPS_DEVICE_CONNECTION_MESSAGE)

    runCatching {
        checkConnection(
            settings.connectedDevice,
            settings.connectedDeviceIp,
            settings.connectedDeviceSerial
        )
    }.getOrElse { return LogPositionRequestResult.Error(GPS_DEVICE_CONNECTION_MESSAGE) }

    val result = runCatching {
        position(
            settings.connectedDevice,
            settings.connectedDeviceIp,
            settings.connectedDeviceSerial,
            operationTime
        )
    }.getOrElse { return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE) }

    val latitude = result.latitude ?: return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE)
    val longitude = result.longitude ?: return LogPositionRequestResult.Error(GPS_INFORMATION_ERROR_MESSAGE)
    return LogPositionRequestResult.Success(latitude, longitude)
}

fun normalizePrivateDeviceEndpoint(value: String): String {
    val raw = value.trim().removePrefix("http://").removePrefix("https://").trimEnd(*charArrayOf())
    val host = raw.substringBefore(':')
    val port = raw.substringAfter(':', "").ifBlank { null }?.toIntOrNull()
    val octets = host.split(*charArrayOf()).takeIf { it.size == 4 }?.mapNotNull { octet ->
        octet.takeIf { it.isNotEmpty() && it.length <= 3 && it.all(Char::isDigit) }?.toIntOrNull()
            ?.takeIf { it in 0..255 }
    }
    require(
        octets != null &&
            octets.size == 4 &&
            (port == null || port in 1..65535)
    ) { "设备 IP 地址无效 / Invalid device IP address" }
    require(
        octets[0] == 10 || (octets[0] == 172 && octets[1] in 16..31) || (octets[0] == 192 && octets[1] == 168)
    ) { "Device IP must be on a private onboard network" }
    return host + (port?.let { ":$it" }.orEmpty())
}

fun parseFishcomCoordinate(value: String, latitude: Boolean): Double {
    val parts = value.trim().split(*charArrayOf())
    require(parts.size >= 4) { "Malformed Fishcom coordinate" }
    val hemisphere = parts[0].trim()
    val degrees = parts[1].toDoubleOrNull() ?: throw IllegalArgumentException("Malformed Fishcom degrees")
    val minutes = "${parts[2]}.${parts[3]}".toDoubleOrNull()
        ?: throw IllegalArgumentException("Malformed Fishcom minutes")
    require(minutes in 0.0..<60.0) { "Fishcom minutes out of range" }
    if (latitude) require(degrees in 0.0..90.0) { "Fishcom degrees out of range" }
    else require(degrees in 0.0..180.0) { "Fishcom degrees out of range" }

    val direction = when (hemisphere.uppercase()) {
        "", "" -> 1.0
        "", "" -> -1.0
        "", "" -> 1.0
        "", "" -> -1.0
        else -> throw IllegalArgumentException("Unknown Fishcom hemisphere")
    }
    val allowed = if (latitude) setOf("", "", "", "")
    else setOf("", "", "", "")
    require(hemisphere.uppercase() in allowed) { "Fishcom coordinate hemisphere does not match its axis" }
    return direction * (degrees + minutes / 60.0)
}

fun normalizeDeviceQueryTime(value: String, now: Date = Date()): String {
    val cleaned = value.trim().replace('T', ' ')
    if (cleaned.isEmpty()) return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)
    // Device queries take a space-separated date and time.
    return when {
        cleaned.matches(Regex("")) -> cleaned + ""
        cleaned.matches(Regex("")) -> "$cleaned:00"
        else -> cleaned
    }
}

fun createDeviceConnectionRemoteDataSource(context: Context): DeviceConnectionRemoteDataSource =
    LegacyDeviceConnectionClient(
        DeviceConnectionConfiguration.fromAssets(context.applicationContext)
    )
