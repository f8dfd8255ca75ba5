/*
 * Preview stub for device connection tests. It answers every test with detail "OK" and ignores the
 * device type, IP and serial.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.DeviceConnectionTestResult

private class SettingsPagePreviewDevice : DeviceConnectionRemoteDataSource {

    override suspend fun test(
        type: ConnectedDeviceType,
        ip: String,
        serial: String): DeviceConnectionTestResult = DeviceConnectionTestResult(detail = "OK")
}
