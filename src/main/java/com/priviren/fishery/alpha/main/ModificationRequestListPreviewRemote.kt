/*
 * Serves a fixed, in-memory LogRequestRemoteDataSource with no network access. fetch always
 * returns one approved record, and submit discards the draft.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogRequestRecord
import com.priviren.fishery.alpha.core.model.LogRequestStatus
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource

private class ModificationRequestListPreviewRemote : LogRequestRemoteDataSource {
    /**
     * mmsi is ignored. The single record echoes the requested kind, so callers asking for any kind
     * get a one-item list of that kind.
     */
    override suspend fun fetch(mmsi: String, kind: LogRequestKind): List<LogRequestRecord> = listOf(
        LogRequestRecord(
            kind,
            "2026-07-15 09:30",
            "",
            "",
            "",
            "",
            "",
            "2026-07-14",
            "13800138000",
            "修正作业位置数据。",
            LogRequestStatus.APPROVED,
        ),
    )

    /**
     * Returns immediately and never throws, so submit callers always take their success path.
     */
    override suspend fun submit(value: LogRequestDraft) = Unit
}
