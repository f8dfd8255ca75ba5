/*
 * Declares the Room table tuna_longline_logs, where each row is one longline log with its setting
 * and hauling positions, gear figures, weather, vessel identity and sync fields. Room maps each
 * constructor property to a column of the same name. Almost every value is stored as text,
 * including coordinates split into degree, minute, second and direction parts, so no number checks
 * happen here. Only timeZone and updatedAtMillis are numeric.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "tuna_longline_logs", indices = [Index("reportDate"), Index("syncState")])
data class TunaLonglineEntity(
    @PrimaryKey val id: String,
    val remoteId: String?,
    val reportDate: String,
    val logNumber: String,
    val actionType: String,
    val actionName: String,
    val tripNumber: String,
    val captainName: String,
    val timeType: String,
    val timeZone: Int,
    val settingDate: String,
    val settingTime: String,
    val settingLonDegrees: String,
    val settingLonMinutes: String,
    val settingLonSeconds: String,
    val settingLonDirection: String,
    val settingLatDegrees: String,
    val settingLatMinutes: String,
    val settingLatSeconds: String,
    val settingLatDirection: String,
    val haulingDate: String,
    val haulingTime: String,
    val haulingLonDegrees: String,
    val haulingLonMinutes: String,
    val haulingLonSeconds: String,
    val haulingLonDirection: String,
    val haulingLatDegrees: String,
    val haulingLatMinutes: String,
    val haulingLatSeconds: String,
    val haulingLatDirection: String,
    val hookCount: String,
    val floatHookCount: String,
    val branchlineLength: String,
    val branchlineSpacing: String,
    val floatLineLength: String,
    val targetSpecies: String,
    val bait: String,
    val departurePort: String,
    val weatherCode: String,
    val weatherName: String,
    val windPowerCode: String,
    val windPowerName: String,
    val waterTemperature: String,
    val airTemperature: String,
    val transportVesselName: String,
    val remark: String,
    val signaturePoints: String,
    val syncState: String,
    val updatedAtMillis: Long,
    val vesselId: String,
    val vesselName: String,
    val vesselOwner: String,
    val imo: String,
    val mmsi: String,
    val vesselType: String,
    val fishingLicence: String,
    val nationCerNo: String,
    val callSign: String,
    val equipment: String,
    val appVersion: String,
    val isUpdate: String,
    val isCheck: String,
    val reviewCode: String,
    val syncMessage: String
)
