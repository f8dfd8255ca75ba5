/*
 * Declares the storage contract for tuna longline logs, builds a Room-backed implementation from
 * the app database, and converts between the domain draft and its Room rows. A draft is flattened
 * into one TunaLonglineEntity whose id and sync state come from the caller. Each catch detail
 * becomes a separate TunaCatchEntity tied to it by logId and position. Reading reverses this:
 * toDraft takes the parent entity plus its catch rows, unpacks the signature string, and falls
 * back to defaults where a stored code matches no known enum entry.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import kotlinx.coroutines.flow.Flow
import android.content.Context
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaCatchType
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import java.util.UUID

/**
 * Every method except observeAll suspends, so callers must run them from a coroutine; observeAll
 * instead returns a Flow to collect. In save, allowLocalSequenceCollision defaults to false, so
 * only callers that pass true opt into it.
 */
interface TunaLogRepository {
    fun observeAll(): Flow<List<TunaLogSummary>>
    suspend fun get(id: String): TunaLonglineDraft?
    suspend fun getForDate(date: String): List<TunaLonglineDraft>
    suspend fun getLatestForActivity(activityCode: String): TunaLonglineDraft?
    suspend fun save(
        draft: TunaLonglineDraft,
        queueForUpload: Boolean,
        allowLocalSequenceCollision: Boolean = false
    ): String
    suspend fun delete(id: String)
    suspend fun getRetryableIds(): List<String>
    suspend fun markFailed(id: String, message: String)
    suspend fun markSynced(id: String)
    suspend fun markReviewRequired(localId: String, reasonCode: String, reason: String)
    suspend fun returnToLocalDraft(id: String, message: String)
    suspend fun approveReview(id: String)
}

/**
 * A new RoomTunaLogRepository is built on each call, wrapping the DAO taken from
 * AlphaDatabase.get(context); the context is used only for that lookup.
 */
fun createTunaLogRepository(context: Context): TunaLogRepository =
    RoomTunaLogRepository(AlphaDatabase.get(context).tunaLonglineDao())

/**
 * The caller supplies the row id and sync state, and updatedAtMillis is stamped with the current
 * clock on every conversion. A null hemisphere is written as an empty string, and the two flags
 * become "1" or "0". Two points of stroke 0 at (1.5, 2.0) and (3.0, 4.0) pack to
 * "0,1.5,2.0;0,3.0,4.0". The last two constructor parameters are filled positionally with empty
 * strings.
 */
internal fun TunaLonglineDraft.toEntity(id: String, state: SyncState) = TunaLonglineEntity(
    id = id, remoteId = remoteId, reportDate = reportDate, logNumber = logNumber,
    actionType = activity.code, actionName = activity.name, tripNumber = tripNumber, captainName = captainName,
    timeType = timeZone.code, timeZone = utcOffsetHours,
    settingDate = settingDate, settingTime = settingTime,
    settingLonDegrees = settingLongitude.degrees, settingLonMinutes = settingLongitude.minutes,
    settingLonSeconds = settingLongitude.seconds, settingLonDirection = settingLongitude.hemisphere?.name.orEmpty(),
    settingLatDegrees = settingLatitude.degrees, settingLatMinutes = settingLatitude.minutes,
    settingLatSeconds = settingLatitude.seconds, settingLatDirection = settingLatitude.hemisphere?.name.orEmpty(),
    haulingDate = haulingDate, haulingTime = haulingTime,
    haulingLonDegrees = haulingLongitude.degrees, haulingLonMinutes = haulingLongitude.minutes,
    haulingLonSeconds = haulingLongitude.seconds, haulingLonDirection = haulingLongitude.hemisphere?.name.orEmpty(),
    haulingLatDegrees = haulingLatitude.degrees, haulingLatMinutes = haulingLatitude.minutes,
    haulingLatSeconds = haulingLatitude.seconds, haulingLatDirection = haulingLatitude.hemisphere?.name.orEmpty(),
    hookCount = hookCount, floatHookCount = floatHookCount, branchlineLength = branchlineLength,
    branchlineSpacing = branchlineSpacing, floatLineLength = floatLineLength, targetSpecies = targetSpecies,
    bait = bait, departurePort = departurePort, weatherCode = weatherCode, weatherName = weatherName,
    windPowerCode = windPowerCode, windPowerName = windPowerName, waterTemperature = waterTemperature,
    airTemperature = airTemperature, transportVesselName = transportVesselName, remark = remark,
    // Points are stored as "stroke,x,y" entries separated by ';'
    signaturePoints = signature.joinToString(";") { "${it.stroke},${it.x},${it.y}" },
    syncState = state.name,
    updatedAtMillis = System.currentTimeMillis(),
    vesselId = vessel.vesselId, vesselName = vessel.vesselName, vesselOwner = vessel.vesselOwner,
    imo = vessel.imo, mmsi = vessel.mmsi, vesselType = vessel.vesselType,
    fishingLicence = vessel.fishingLicence, nationCerNo = vessel.nationalityCertificateNumber, callSign = vessel.callSign,
    equipment = equipment, appVersion = appVersion,
    isUpdate = if (allowDuplicateUpdate) "1" else "0", isCheck = if (acknowledgeServerCheck) "1" else "0",
    "", "",
)

/**
 * Catch rows are mapped in the order the list is given, with no sorting here, so any ordering by
 * position has to happen before this call. A timeType matching no TimeZoneMode code falls back to
 * LOCAL. The flags are true only when the stored text is exactly "1".
 */
internal fun TunaLonglineEntity.toDraft(rows: List<TunaCatchEntity>) = TunaLonglineDraft(
    id = id, remoteId = remoteId, reportDate = reportDate, logNumber = logNumber,
    activity = TunaActivity(actionType, actionName), tripNumber = tripNumber, captainName = captainName,
    timeZone = TimeZoneMode.entries.firstOrNull { it.code == timeType } ?: TimeZoneMode.LOCAL, utcOffsetHours = timeZone,
    settingDate = settingDate, settingTime = settingTime,
    settingLongitude = coordinate(settingLonDegrees, settingLonMinutes, settingLonSeconds, settingLonDirection),
    settingLatitude = coordinate(settingLatDegrees, settingLatMinutes, settingLatSeconds, settingLatDirection),
    haulingDate = haulingDate, haulingTime = haulingTime,
    haulingLongitude = coordinate(haulingLonDegrees, haulingLonMinutes, haulingLonSeconds, haulingLonDirection),
    haulingLatitude = coordinate(haulingLatDegrees, haulingLatMinutes, haulingLatSeconds, haulingLatDirection),
    hookCount = hookCount, floatHookCount = floatHookCount, branchlineLength = branchlineLength,
    branchlineSpacing = branchlineSpacing, floatLineLength = floatLineLength, targetSpecies = targetSpecies,
    bait = bait, departurePort = departurePort, weatherCode = weatherCode, weatherName = weatherName,
    windPowerCode = windPowerCode, windPowerName = windPowerName, waterTemperature = waterTemperature,
    airTemperature = airTemperature, transportVesselName = transportVesselName, remark = remark,
    catches = rows.map { it.toDomain() },
    signature = signaturePoints.split(';').mapNotNull { point ->
        val p = point.split(',')
        // The parts are passed in the order p[1], p[2], p[0], which reorders the stored stroke,x,y
        // layout. An entry without exactly three parts, or with any unparsable number, is dropped,
        // so "0,1.5,abc" vanishes. An empty signaturePoints string splits to one blank entry and
        // so yields an empty list.
        if (p.size == 3) SignaturePoint(p[1].toFloatOrNull() ?: return@mapNotNull null, p[2].toFloatOrNull() ?: return@mapNotNull null, p[0].toIntOrNull() ?: return@mapNotNull null) else null
    },
    vessel = TunaVesselSnapshot(vesselId, vesselName, vesselOwner, imo, mmsi, vesselType, fishingLicence, nationCerNo, callSign),
    equipment = equipment, appVersion = appVersion, allowDuplicateUpdate = isUpdate == "1", acknowledgeServerCheck = isCheck == "1",
    reviewCode = reviewCode,
)

/**
 * A detail without an id gets a fresh random UUID, so converting the same unsaved detail twice
 * yields two different row ids. The logId and position come from the caller, and the catch type is
 * stored by its wireValue.
 */
internal fun TunaCatchDetail.toEntity(logId: String, position: Int) = TunaCatchEntity(
    id = id ?: UUID.randomUUID().toString(), logId = logId, position = position, catchType = catchType.wireValue,
    speciesCode = speciesCode, speciesName = speciesName, otherFish = otherFish, otherShark = otherShark,
    retainedWeight = retainedWeight, retainedNumber = retainedNumber, retainedLength = retainedLength,
    discardedWeight = discardedWeight, discardedNumber = discardedNumber, discardedLength = discardedLength,
    deadDiscardWeight = deadDiscardWeight, deadDiscardNumber = deadDiscardNumber, deadDiscardLength = deadDiscardLength,
    captureReason = captureReason, deadCaptureReason = deadCaptureReason, releaseMethod = releaseMethod,
    deadReleaseMethod = deadReleaseMethod, proportion = proportion, totalWeight = totalWeight,
    totalBags = totalBags, specificationName = specificationName,
)

/**
 * A stored catchType that matches no TunaCatchType wireValue is read back as RETAINED rather than
 * failing.
 */
private fun TunaCatchEntity.toDomain() = TunaCatchDetail(
    id = id, catchType = TunaCatchType.entries.firstOrNull { it.wireValue == catchType }
        ?: TunaCatchType.RETAINED,
    speciesCode = speciesCode, speciesName = speciesName, otherFish = otherFish, otherShark = otherShark,
    retainedWeight = retainedWeight, retainedNumber = retainedNumber, retainedLength = retainedLength,
    discardedWeight = discardedWeight, discardedNumber = discardedNumber, discardedLength = discardedLength,
    deadDiscardWeight = deadDiscardWeight, deadDiscardNumber = deadDiscardNumber, deadDiscardLength = deadDiscardLength,
    captureReason = captureReason, deadCaptureReason = deadCaptureReason, releaseMethod = releaseMethod,
    deadReleaseMethod = deadReleaseMethod, proportion = proportion, totalWeight = totalWeight,
    totalBags = totalBags, specificationName = specificationName,
)

/**
 * The direction must equal a Hemisphere name exactly, case included. The empty string written for
 * a missing hemisphere matches no name, so it comes back as null and the missing value survives
 * the round trip.
 */
private fun coordinate(degrees: String, minutes: String, seconds: String, direction: String) = DmsCoordinate(
    degrees = degrees, minutes = minutes, seconds = seconds, hemisphere = Hemisphere.entries.firstOrNull { it.name == direction },
)

/**
 * Scans every entry of T for an exact, case-sensitive name match and returns fallback when none
 * matches.
 */
private inline fun <reified T : Enum<T>> enumOr(value: String, fallback: T) = enumValues<T>().firstOrNull { it.name == value } ?: fallback
