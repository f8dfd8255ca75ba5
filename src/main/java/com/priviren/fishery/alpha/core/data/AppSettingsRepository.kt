/*
 * A contract for app settings: readers collect the settings Flow, and each suspend setter updates
 * one setting.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.model.FishingLogType
import kotlinx.coroutines.flow.Flow

interface AppSettingsRepository {
    val settings: Flow<AppSettings>

    suspend fun setPrivacyAccepted(accepted: Boolean)
    suspend fun setLanguage(language: String)
    /**
     * The device type, IP and serial are written together in one call.
     */
    suspend fun setConnectedDevice(
        type: ConnectedDeviceType,
        ip: String,
        serial: String,
    )
    suspend fun setFishingLogType(type: FishingLogType)
    suspend fun setDefaultTimeZoneOffset(offset: Int)

    /** Clears the stored default time zone offset. */
    suspend fun clearDefaultTimeZone()
}
