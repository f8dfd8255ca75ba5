/*
 * Supplies a fixed, in-memory LogRequestRemoteDataSource that makes no network calls, so request
 * lists show one pending record and submitted drafts are discarded.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogRequestRecord
import com.priviren.fishery.alpha.core.model.LogRequestStatus
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource

object SupplementRequestListPreviewRemote : LogRequestRemoteDataSource {
    /**
     * The mmsi argument is ignored and the requested kind is copied into the record, so every call
     * returns the same single PENDING entry.
     */
    override suspend fun fetch(mmsi: String, kind: LogRequestKind): List<LogRequestRecord> = listOf(
        LogRequestRecord(kind, "2026-07-15 09:30", "", "", "", "2026-07-10", "2026-07-12", "", "13800138000", "卫星网络中断", LogRequestStatus.PENDING)
    )
    override suspend fun submit(value: LogRequestDraft) = Unit
}
