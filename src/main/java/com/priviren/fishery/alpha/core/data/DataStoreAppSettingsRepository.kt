/*
 * Keeps the app settings in a Preferences DataStore and exposes them as a Flow of AppSettings. On
 * read, each key maps to one field, with a default when the key is absent or, for the two enum
 * fields, when the stored name matches no entry. Each setter writes its keys in one edit call,
 * after which the flow emits the new values.
 */
package com.priviren.fishery.alpha.core.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.model.FishingLogType
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class DataStoreAppSettingsRepository(context: Context) : AppSettingsRepository {
    private val store = context.applicationContext.alphaSettingsStore
    /**
     * The time zone offset defaults to 8 and is clamped to -12..14, so a stored 20 reads as 14;
     * the following boolean tells a stored offset apart from that default.
     */
    override val settings: Flow<AppSettings> = store.data
        // An unreadable store falls back to empty preferences, so defaults apply.
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences ->
            AppSettings(
                preferences[FISHING_LOG_TYPE]?.let { name ->
                    FishingLogType.entries.firstOrNull { it.name == name } ?: FishingLogType.TUNA_LONGLINE
                } ?: FishingLogType.TUNA_LONGLINE,
                preferences[LANGUAGE] ?: "zh",
                (preferences[DEFAULT_TIME_ZONE] ?: 8).coerceIn(-12, 14),
                preferences.contains(DEFAULT_TIME_ZONE),
                preferences[PRIVACY_ACCEPTED] ?: false,
                preferences[CONNECTED_DEVICE]?.let { name ->
                    ConnectedDeviceType.entries.firstOrNull { it.name == name } ?: ConnectedDeviceType.FISHCOM
                } ?: ConnectedDeviceType.FISHCOM,
                preferences[CONNECTED_DEVICE_IP].orEmpty(),
                preferences[CONNECTED_DEVICE_SERIAL].orEmpty(),
            )
        }

    override suspend fun setFishingLogType(type: FishingLogType) {
        // The enum is stored by name, so renaming an entry makes old values read back as
        // TUNA_LONGLINE.
        store.edit { it[FISHING_LOG_TYPE] = type.name }
    }

    override suspend fun setLanguage(language: String) {
        // Any other value throws IllegalArgumentException before anything is written.
        require(language == "zh" || language == "en")
        store.edit { it[LANGUAGE] = language }
    }

    override suspend fun setDefaultTimeZoneOffset(offset: Int) {
        // This uses the same range the reader clamps to, so a value written here reads back
        // unchanged.
        require(offset in -12..14)
        store.edit { it[DEFAULT_TIME_ZONE] = offset }
    }

    override suspend fun clearDefaultTimeZone() {
        // Once the key is removed, the settings flow reports no stored offset and falls back to 8.
        store.edit { it.remove(DEFAULT_TIME_ZONE) }
    }

    override suspend fun setPrivacyAccepted(accepted: Boolean) {
        store.edit { it[PRIVACY_ACCEPTED] = accepted }
    }

    override suspend fun setConnectedDevice(
        type: ConnectedDeviceType,
        ip: String,
        serial: String,
    ) {
        store.edit { settings ->
            settings[CONNECTED_DEVICE] = type.name
            settings[CONNECTED_DEVICE_IP] = ip.trim()
            settings[CONNECTED_DEVICE_SERIAL] = serial.trim()
        }
    }

    /**
     * These strings are the stored key names; renaming one makes earlier values unreadable, so
     * they revert to defaults.
     */
    private companion object {
        val FISHING_LOG_TYPE = stringPreferencesKey("fishing_log_type")
        val LANGUAGE = stringPreferencesKey("language")
        val DEFAULT_TIME_ZONE = intPreferencesKey("default_time_zone_offset")
        val PRIVACY_ACCEPTED = booleanPreferencesKey("privacy_accepted_v1")
        val CONNECTED_DEVICE = stringPreferencesKey("connected_device")
        val CONNECTED_DEVICE_IP = stringPreferencesKey("connected_device_ip")
        val CONNECTED_DEVICE_SERIAL = stringPreferencesKey("connected_device_serial")
    }
}
