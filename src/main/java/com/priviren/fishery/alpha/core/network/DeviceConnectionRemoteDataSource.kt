/*
 * Declares the suspending device contract. Implementers supply only test, because checkConnection
 * delegates to it and scanIpDevices defaults to no results.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.ConnectedDeviceType

interface DeviceConnectionRemoteDataSource {
    suspend fun test(
        type: ConnectedDeviceType,
        ip: String = "",
        serial: String = "",
    ): DeviceConnectionTestResult

    suspend fun checkConnection(
        type: ConnectedDeviceType,
        ip: String = "",
        serial: String = "",
    ) {
        test(type, ip, serial)
    }

    suspend fun scanIpDevices(): List<DeviceDiscoveryResult> = emptyList()

    /**
     * By default operationTime is ignored and the plain test result is returned.
     */
    suspend fun position(
        type: ConnectedDeviceType,
        ip: String = "",
        serial: String = "",
        operationTime: String = "",
    ): DeviceConnectionTestResult = test(type, ip, serial)
}
