/*
 * Flattens a tuna longline draft into the ordered, string-keyed map sent to the server, with each
 * catch nested as its own map under catchInfo. The draft's time-zone mode picks an hour offset
 * that converts setting and hauling clock times to UTC and is also sent as timeZone. Fields used
 * only when fishing are blanked when the activity is not fishing, and coordinates are rendered as
 * degree strings. A missing draft id fails the call before any map is built.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.priviren.fishery.alpha.core.model.legacyVesselTypeName
import com.priviren.fishery.alpha.core.model.normalizeTunaClockTime
import com.priviren.fishery.alpha.core.model.withLegacyCatchRemark
import java.util.UUID

object TunaPayloadMapper {
    /**
     * Unless a caller passes one, the signature is encoded from the same draft before the body
     * runs, so encoding still happens when the id check below then fails.
     */
    fun toMap(
        log: TunaLonglineDraft,
        signatureImage: String = SignaturePngEncoder.encode(log),
    ): Map<String, Any?> {
        // A null id throws IllegalArgumentException here; the id is reused as the map id and as
        // the pid of every catch row.
        val id = requireNotNull(log.id)
        // When false, each fishing-only field below is sent as an empty string instead of its
        // draft value.
        val fishing = log.activity.isFishing
        // Only the remark of this adjusted copy is used; every other field is read from the draft
        // itself.
        val legacyLog = log.withLegacyCatchRemark()
        // For example BEIJING gives 8, so both utcTime calls and the timeZone entry use 8; LOCAL
        // takes the draft's own offset unchanged.
        val offsetHours = when (log.timeZone) {
            TimeZoneMode.UTC -> 0
            TimeZoneMode.BEIJING -> 8
            TimeZoneMode.LOCAL -> log.utcOffsetHours
        }
        // linkedMapOf keeps insertion order, so iterating the map follows the key order written
        // here.
        return linkedMapOf(
            "logType" to "1",
            "id" to id,
            "antifaketime" to 0L,
            "antifakelat" to "",
            "antifakelon" to "",
            "logDate" to "${log.reportDate} 00:00",
            "signImageStr" to asLegacyPngDataUrl(signatureImage),
            "startTime" to utcTime(offsetHours, log.settingDate, log.settingTime),
            "starttimeutc" to 0L,
            "startLon" to coordinateString(log.settingLongitude),
            "startLat" to coordinateString(log.settingLatitude),
            "endTime" to utcTime(offsetHours, log.haulingDate, log.haulingTime),
            "endtimeutc" to 0L,
            "endLat" to coordinateString(log.haulingLatitude),
            "endLon" to coordinateString(log.haulingLongitude),
            "equipment" to log.equipment,
            "isUpdate" to if (log.allowDuplicateUpdate) "1" else "0",
            "isCheck" to if (log.acknowledgeServerCheck) "1" else "0",
            "logNum" to log.logNumber,
            "transportVesselName" to log.transportVesselName,
            "catchInfo" to log.catches.map { it.toWire(id) },
            "timeType" to log.timeZone.code,
            "actionType" to log.activity.code,
            "airTemp" to if (fishing) log.airTemperature else "",
            "bait" to if (fishing) log.bait else "",
            "captainName" to if (fishing) log.captainName else "",
            "departurePort" to if (fishing) log.departurePort else "",
            "fishingLicence" to log.vessel.fishingLicence,
            "floatHookSum" to log.floatHookCount,
            "hookSum" to log.hookCount,
            "nationCerNo" to log.vessel.nationalityCertificateNumber,
            "remark" to legacyLog.remark,
            "supportRopeLen" to if (fishing) log.branchlineLength else "",
            "supportRopeSpace" to if (fishing) log.branchlineSpacing else "",
            "waterTemp" to if (fishing) log.waterTemperature else "",
            "imo" to log.vessel.imo,
            "mmsi" to log.vessel.mmsi,
            "targetSpec" to if (fishing) log.targetSpecies else "",
            "weather" to if (fishing) log.weatherCode else "",
            "vesselType" to log.vessel.vesselType.ifBlank { FishingLogType.TUNA_LONGLINE.legacyVesselTypeName },
            "floatRopeLen" to if (fishing) log.floatLineLength else "",
            "tripNo" to if (fishing) log.tripNumber else "",
            "vesselName" to log.vessel.vesselName,
            "vesselOwner" to log.vessel.vesselOwner,
            "windPower" to if (fishing) log.windPowerCode else "",
            "timeZone" to offsetHours.toString(),
            "padVersion" to log.appVersion,
            "ics" to log.vessel.callSign,
        )
    }

    /**
     * A blank date or time yields an empty string instead of a conversion; otherwise the time must
     * normalize or the whole toMap call throws, and the joined date-and-time text is then shifted
     * by offsetHours.
     */
    private fun utcTime(offsetHours: Int, date: String, time: String): String {
        if (date.isBlank() || time.isBlank()) return ""
        val normalizedTime = normalizeTunaClockTime(time)
            ?: throw IllegalArgumentException("渔捞日志时间无效：$time / Invalid fishing-log time: $time")
        return VoyageTime.localToUtc("$date $normalizedTime", offsetHours)
    }

    /**
     * Blank degrees mean the coordinate is absent and yield an empty string; otherwise degrees 12,
     * minutes 30, seconds 5 and hemisphere N give 12°30.5′N, and a null hemisphere drops the
     * suffix.
     */
    private fun coordinateString(coordinate: DmsCoordinate): String =
        if (coordinate.degrees.isBlank()) "" else "${coordinate.degrees}°${coordinate.minutes}.${coordinate.seconds}′${coordinate.hemisphere?.name.orEmpty()}"

    /**
     * A catch without an id gets a fresh random UUID on each call, so mapping the same draft twice
     * gives that row different tableid values; both name fields are cut to their first 100
     * characters.
     */
    private fun TunaCatchDetail.toWire(parentId: String): Map<String, Any?> = linkedMapOf(
        "tableid" to (id ?: UUID.randomUUID().toString()),
        "pid" to parentId,
        "title" to "",
        "specificationsCodeName" to specificationName,
        "captureReason" to captureReason,
        "captureReasonDie" to deadCaptureReason,
        "discardNum" to discardedNumber,
        "discardDieNum" to deadDiscardNumber,
        "retainNum" to retainedNumber,
        "releaseMethod" to releaseMethod,
        "releaseMethodDie" to deadReleaseMethod,
        "retainWeight" to retainedWeight,
        "speciesCode" to speciesCode,
        "catchType" to catchType.wireValue,
        "fishCode" to "",
        "speciesName" to speciesName.take(100),
        "retainLen" to retainedLength,
        "discardLen" to discardedLength,
        "discardDieLen" to deadDiscardLength,
        "discardWeight" to discardedWeight,
        "otherFish" to otherFish.take(100),
        "otherShark" to otherShark,
    )
}
