/*
 * Immutable user preferences whose defaults describe a first launch: privacy not accepted, no
 * chosen default time zone, and no device address or serial.
 */
package com.priviren.fishery.alpha.core.model

data class AppSettings(
    val fishingLogType: FishingLogType = FishingLogType.TUNA_LONGLINE,

    val language: String = "zh",

    val defaultTimeZoneOffset: Int = 8,

    val hasDefaultTimeZone: Boolean = false,

    val privacyAccepted: Boolean = false,

    val connectedDevice: ConnectedDeviceType = ConnectedDeviceType.FISHCOM,

    val connectedDeviceIp: String = "",

    val connectedDeviceSerial: String = "",
)
