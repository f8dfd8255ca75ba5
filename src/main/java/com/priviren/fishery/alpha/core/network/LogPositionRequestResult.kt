package com.priviren.fishery.alpha.core.network

/**
 * Outcome of requestLogPosition: a position in decimal degrees, or the message to show.
 */
sealed interface LogPositionRequestResult {
    data class Success(val latitude: Double, val longitude: Double) : LogPositionRequestResult
    data class Error(val message: String) : LogPositionRequestResult
}
