/*
 * Holds a device test's detail text with optional coordinates; utc defaults to empty.
 */
package com.priviren.fishery.alpha.core.network

data class DeviceConnectionTestResult(
    val detail: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val utc: String = "",
)
