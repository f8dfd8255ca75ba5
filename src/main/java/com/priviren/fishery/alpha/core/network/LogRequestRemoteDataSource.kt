/*
 * Suspend-based contract for a remote log request source: it fetches the records for one MMSI and
 * request kind, and submits one draft.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogRequestRecord

interface LogRequestRemoteDataSource {
    suspend fun fetch(
        mmsi: String,
        kind: LogRequestKind
    ): List<LogRequestRecord>

    suspend fun submit(value: LogRequestDraft)
}
