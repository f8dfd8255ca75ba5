/*
 * Declares suspending calls that fetch tuna longline drafts and submitted dates by mmsi and date,
 * and upload drafts. It also fetches generic fishing logs by type and date. uploadGeneric throws
 * UnsupportedOperationException unless an implementation overrides it, and its equipment argument
 * defaults to an empty string.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VesselProfile

interface TunaLogRemoteDataSource {
    /**
     * The result is a Set, so a date reported more than once appears only once.
     */
    suspend fun fetchSubmittedDates(mmsi: String, logType: String, startDate: String, endDate: String): Set<String>

    suspend fun fetchDaily(mmsi: String, logDate: String): List<TunaLonglineDraft>

    suspend fun upload(log: TunaLonglineDraft)

    /** 通用渔捞日志按日拉取。 */
    suspend fun fetchGenericDaily(mmsi: String, type: FishingLogType, logDate: String): List<GenericFishingLogDraft>

    /** 提交通用渔捞日志；默认不支持。 */
    suspend fun uploadGeneric(log: GenericFishingLogDraft, vessel: VesselProfile, appVersion: String, equipment: String = ""): Unit =
        throw UnsupportedOperationException("通用渔捞日志上报不可用 / Generic fishing-log upload is not available")
}
