/*
 * IOException for network failures that carries a retryable flag; every construction also reports
 * its message and cause to AlphaDiagnostics.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import java.io.IOException

class ApiException(
    message: String,
    val retryable: Boolean,
    cause: Throwable? = null,
) : IOException(message, cause) {
    init {
        AlphaDiagnostics.error("network", message, cause)
    }
}
