/*
 * Pairs a discovered device endpoint with nullable coordinates, the element type scanIpDevices
 * returns.
 */
package com.priviren.fishery.alpha.core.network

data class DeviceDiscoveryResult(
    val endpoint: String,
    val latitude: Double?,
    val longitude: Double?,
)
