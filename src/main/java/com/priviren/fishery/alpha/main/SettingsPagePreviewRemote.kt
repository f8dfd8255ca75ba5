/*
 * Preview stub for the tuna log remote. Uploads are discarded and every fetch returns an empty
 * result, so screens using it show no submitted dates and no daily logs.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource

private class SettingsPagePreviewRemote : TunaLogRemoteDataSource {

    override suspend fun upload(log: TunaLonglineDraft) = Unit

    /**
     * The arguments are ignored, so any MMSI, log type or date range yields an empty set.
     */
    override suspend fun fetchSubmittedDates(
        mmsi: String,
        logType: String,
        startDate: String,
        endDate: String): Set<String> = emptySet()

    override suspend fun fetchDaily(mmsi: String, logDate: String) = emptyList<TunaLonglineDraft>()

    override suspend fun fetchGenericDaily(
        mmsi: String,
        type: FishingLogType,
        logDate: String) = emptyList<GenericFishingLogDraft>()
}
