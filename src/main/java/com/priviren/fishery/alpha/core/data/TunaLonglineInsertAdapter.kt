/*
 * Writes one TunaLonglineEntity as a new row of tuna_longline_logs. The row spans 64 columns: the
 * log header, setting and hauling times and positions, gear and weather details, vessel
 * particulars and sync status. Room's base adapter prepares the text from createQuery and calls
 * bind to fill the placeholders before running the statement. Each index in bind is tied to the
 * column at that place in createQuery, so adding, removing or reordering a column means editing
 * both, plus the matching update adapter.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TunaLonglineInsertAdapter : EntityInsertAdapter<TunaLonglineEntity>() {
  /**
   * Without a conflict clause the insert uses SQLite's default ABORT. A row that clashes with an
   * existing key or unique value makes the call fail instead of replacing that row.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `tuna_longline_logs` (`id`,`remoteId`,`reportDate`,`logNumber`,`actionType`,`actionName`,`tripNumber`,`captainName`,`timeType`,`timeZone`,`settingDate`,`settingTime`,`settingLonDegrees`,`settingLonMinutes`,`settingLonSeconds`,`settingLonDirection`,`settingLatDegrees`,`settingLatMinutes`,`settingLatSeconds`,`settingLatDirection`,`haulingDate`,`haulingTime`,`haulingLonDegrees`,`haulingLonMinutes`,`haulingLonSeconds`,`haulingLonDirection`,`haulingLatDegrees`,`haulingLatMinutes`,`haulingLatSeconds`,`haulingLatDirection`,`hookCount`,`floatHookCount`,`branchlineLength`,`branchlineSpacing`,`floatLineLength`,`targetSpecies`,`bait`,`departurePort`,`weatherCode`,`weatherName`,`windPowerCode`,`windPowerName`,`waterTemperature`,`airTemperature`,`transportVesselName`,`remark`,`signaturePoints`,`syncState`,`updatedAtMillis`,`vesselId`,`vesselName`,`vesselOwner`,`imo`,`mmsi`,`vesselType`,`fishingLicence`,`nationCerNo`,`callSign`,`equipment`,`appVersion`,`isUpdate`,`isCheck`,`reviewCode`,`syncMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TunaLonglineEntity) {
    statement.bindText(1, entity.id)
    // remoteId is the only value this method checks for null. bindText accepts only a non-null
    // String, so the property is read into a local for the null check to smart-cast, and a null is
    // stored as SQL NULL at position 2.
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
    // timeZone is stored as an integer, widened with toLong because bindLong takes a Long; a value
    // of 8 binds as 8L.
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
    // updatedAtMillis goes to bindLong without conversion, so it is already a Long. Apart from
    // this and timeZone, every value from position 3 to 64 goes through bindText.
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
    // isUpdate and isCheck are bound with bindText, so the strings the entity holds are written
    // unchanged rather than as 0 or 1 integers.
    statement.bindText(61, entity.isUpdate)
    statement.bindText(62, entity.isCheck)
    statement.bindText(63, entity.reviewCode)
    statement.bindText(64, entity.syncMessage)
  }
}
