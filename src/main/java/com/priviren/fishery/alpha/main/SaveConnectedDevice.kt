/*
 * Stores the connected device's type, IP and serial through the settings repository in a single
 * call.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.data.AppSettingsRepository
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType

internal suspend fun saveConnectedDevice(
    repository: AppSettingsRepository,
    type: ConnectedDeviceType,
    ip: String,
    serial: String,
) {
    repository.setConnectedDevice(type, ip, serial)
}
