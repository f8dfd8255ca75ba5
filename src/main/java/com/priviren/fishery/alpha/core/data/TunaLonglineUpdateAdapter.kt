/*
 * Overwrites an existing tuna_longline_logs row with every column of a TunaLonglineEntity,
 * choosing the row by id. bind fills positions 1 to 64 exactly as the insert adapter does, in the
 * column order of createQuery, then binds a 65th placeholder for the WHERE clause. Room's base
 * adapter prepares the statement from createQuery and runs bind for each entity. Any column change
 * must therefore be made in this query, this bind and the insert adapter together.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TunaLonglineUpdateAdapter : EntityDeleteOrUpdateAdapter<TunaLonglineEntity>() {
  /**
   * Every column is written, including id, syncState and updatedAtMillis. Any field the caller has
   * not set to the stored value overwrites what the row held, so the entity passed in should be
   * complete.
   */
  protected override fun createQuery(): String =
      "UPDATE `tuna_longline_logs` SET `id` = ?,`remoteId` = ?,`reportDate` = ?,`logNumber` = ?,`actionType` = ?,`actionName` = ?,`tripNumber` = ?,`captainName` = ?,`timeType` = ?,`timeZone` = ?,`settingDate` = ?,`settingTime` = ?,`settingLonDegrees` = ?,`settingLonMinutes` = ?,`settingLonSeconds` = ?,`settingLonDirection` = ?,`settingLatDegrees` = ?,`settingLatMinutes` = ?,`settingLatSeconds` = ?,`settingLatDirection` = ?,`haulingDate` = ?,`haulingTime` = ?,`haulingLonDegrees` = ?,`haulingLonMinutes` = ?,`haulingLonSeconds` = ?,`haulingLonDirection` = ?,`haulingLatDegrees` = ?,`haulingLatMinutes` = ?,`haulingLatSeconds` = ?,`haulingLatDirection` = ?,`hookCount` = ?,`floatHookCount` = ?,`branchlineLength` = ?,`branchlineSpacing` = ?,`floatLineLength` = ?,`targetSpecies` = ?,`bait` = ?,`departurePort` = ?,`weatherCode` = ?,`weatherName` = ?,`windPowerCode` = ?,`windPowerName` = ?,`waterTemperature` = ?,`airTemperature` = ?,`transportVesselName` = ?,`remark` = ?,`signaturePoints` = ?,`syncState` = ?,`updatedAtMillis` = ?,`vesselId` = ?,`vesselName` = ?,`vesselOwner` = ?,`imo` = ?,`mmsi` = ?,`vesselType` = ?,`fishingLicence` = ?,`nationCerNo` = ?,`callSign` = ?,`equipment` = ?,`appVersion` = ?,`isUpdate` = ?,`isCheck` = ?,`reviewCode` = ?,`syncMessage` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TunaLonglineEntity) {
    statement.bindText(1, entity.id)
    // A null remoteId is written as SQL NULL, so updating with such an entity clears any remote id
    // the row already had. bindText takes only a non-null String, hence the local copy and the
    // check.
    val _tmpRemoteId: String? = entity.remoteId
    if (_tmpRemoteId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpRemoteId)
    }
    statement.bindText(3, entity.reportDate)
    statement.bindText(4, entity.logNumber)
    statement.bindText(5, entity.actionType)
    statement.bindText(6, entity.actionName)
    statement.bindText(7, entity.tripNumber)
    statement.bindText(8, entity.captainName)
    statement.bindText(9, entity.timeType)
    // timeZone is the only value here converted before binding, widened with toLong because
    // bindLong takes a Long.
    statement.bindLong(10, entity.timeZone.toLong())
    statement.bindText(11, entity.settingDate)
    statement.bindText(12, entity.settingTime)
    statement.bindText(13, entity.settingLonDegrees)
    statement.bindText(14, entity.settingLonMinutes)
    statement.bindText(15, entity.settingLonSeconds)
    statement.bindText(16, entity.settingLonDirection)
    statement.bindText(17, entity.settingLatDegrees)
    statement.bindText(18, entity.settingLatMinutes)
    statement.bindText(19, entity.settingLatSeconds)
    statement.bindText(20, entity.settingLatDirection)
    statement.bindText(21, entity.haulingDate)
    statement.bindText(22, entity.haulingTime)
    statement.bindText(23, entity.haulingLonDegrees)
    statement.bindText(24, entity.haulingLonMinutes)
    statement.bindText(25, entity.haulingLonSeconds)
    statement.bindText(26, entity.haulingLonDirection)
    statement.bindText(27, entity.haulingLatDegrees)
    statement.bindText(28, entity.haulingLatMinutes)
    statement.bindText(29, entity.haulingLatSeconds)
    statement.bindText(30, entity.haulingLatDirection)
    statement.bindText(31, entity.hookCount)
    statement.bindText(32, entity.floatHookCount)
    statement.bindText(33, entity.branchlineLength)
    statement.bindText(34, entity.branchlineSpacing)
    statement.bindText(35, entity.floatLineLength)
    statement.bindText(36, entity.targetSpecies)
    statement.bindText(37, entity.bait)
    statement.bindText(38, entity.departurePort)
    statement.bindText(39, entity.weatherCode)
    statement.bindText(40, entity.weatherName)
    statement.bindText(41, entity.windPowerCode)
    statement.bindText(42, entity.windPowerName)
    statement.bindText(43, entity.waterTemperature)
    statement.bindText(44, entity.airTemperature)
    statement.bindText(45, entity.transportVesselName)
    statement.bindText(46, entity.remark)
    statement.bindText(47, entity.signaturePoints)
    statement.bindText(48, entity.syncState)
    // updatedAtMillis is bound as it is. It is replaced like every other column, so the stored
    // time becomes whatever the entity carries.
    statement.bindLong(49, entity.updatedAtMillis)
    statement.bindText(50, entity.vesselId)
    statement.bindText(51, entity.vesselName)
    statement.bindText(52, entity.vesselOwner)
    statement.bindText(53, entity.imo)
    statement.bindText(54, entity.mmsi)
    statement.bindText(55, entity.vesselType)
    statement.bindText(56, entity.fishingLicence)
    statement.bindText(57, entity.nationCerNo)
    statement.bindText(58, entity.callSign)
    statement.bindText(59, entity.equipment)
    statement.bindText(60, entity.appVersion)
    statement.bindText(61, entity.isUpdate)
    statement.bindText(62, entity.isCheck)
    statement.bindText(63, entity.reviewCode)
    statement.bindText(64, entity.syncMessage)
    // Position 65 is the WHERE id and gets the same id as position 1, so the key keeps its value.
    // For an entity with id "L1", the row "L1" is rewritten. If no row has that id, the update
    // changes nothing and raises no error.
    statement.bindText(65, entity.id)
  }
}
