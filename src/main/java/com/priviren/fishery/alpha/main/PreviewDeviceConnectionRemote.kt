/*
 * Stub device connection source whose test call returns a fixed "Connected" result without
 * touching any network or device.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.DeviceConnectionTestResult

private class PreviewDeviceConnectionRemote : DeviceConnectionRemoteDataSource {
    override suspend fun test(type: ConnectedDeviceType, ip: String, serial: String): DeviceConnectionTestResult = DeviceConnectionTestResult("连接正常 / Connected")
}
