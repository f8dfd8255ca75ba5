/*
 * Asks the device data source for a logbook position and hands the outcome to caller callbacks. On
 * success, latitude and longitude become degree-minute-second coordinates and a confirmation
 * message is sent; on error, only the error message is sent. The caller's loading flag is then set
 * to false.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.compose.runtime.MutableState

import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.toGenericDms
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.LogPositionRequestResult
import com.priviren.fishery.alpha.core.network.requestLogPosition

internal suspend fun requestGenericGpsLocation(
    remote: DeviceConnectionRemoteDataSource,
    settings: AppSettings,
    operationTime: String,
    clockTime: String,
    missingTimeMessage: String,
    onMessage: (String) -> Unit,
    onLocation: (DmsCoordinate, DmsCoordinate) -> Unit,
    loading: MutableState<Boolean>,
) {
    when (val result = remote.requestLogPosition(settings, operationTime, clockTime, missingTimeMessage)) {
        is LogPositionRequestResult.Success -> {
            // Each axis passes its own latitude flag into the conversion, so the two values are
            // not interchangeable.
            onLocation(result.latitude.toGenericDms(isLatitude = true), result.longitude.toGenericDms(isLatitude = false))
            onMessage("\u83b7\u53d6\u4f4d\u7f6e\u6210\u529f / Location acquired")
        }

        is LogPositionRequestResult.Error -> onMessage(result.message)
    }
    // Runs after either branch, but only if the request returns rather than throws.
    loading.value = false
}
