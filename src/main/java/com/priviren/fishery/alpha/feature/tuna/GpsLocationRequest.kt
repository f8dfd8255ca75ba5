/*
 * Requests a logged position from the device source and reports it through callbacks: an error
 * passes only its message, while success converts both coordinates to degree-minute-second form
 * before sending the success message.
 */
package com.priviren.fishery.alpha.feature.tuna

import androidx.compose.runtime.MutableState

import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.toDms
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.LogPositionRequestResult
import com.priviren.fishery.alpha.core.network.requestLogPosition

internal suspend fun requestGpsLocation(
    source: DeviceConnectionRemoteDataSource,
    settings: AppSettings,
    operationTime: String,
    clockTime: String,
    missingTimeMessage: String,
    onMessage: (String) -> Unit,
    onLocation: (DmsCoordinate, DmsCoordinate) -> Unit,
    loading: MutableState<Boolean>
) {
    when (val result = source.requestLogPosition(settings, operationTime, clockTime, missingTimeMessage)) {
        is LogPositionRequestResult.Error -> onMessage(result.message)
        is LogPositionRequestResult.Success -> {
            // The isLatitude flag tells toDms which axis each value belongs to.
            onLocation(result.latitude.toDms(isLatitude = true), result.longitude.toDms(isLatitude = false))
            onMessage("获取位置成功 / Location acquired")
        }
    }
    // Cleared after the when block so the loading state ends whether the request failed or
    // succeeded.
    loading.value = false
}
