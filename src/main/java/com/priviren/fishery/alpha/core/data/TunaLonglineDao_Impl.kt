/*
 * Stores longline fishing logs and their catch-detail rows in two Room tables and reads them back
 * as entity objects. Writes of whole entities go through two upsert adapters that share one bind
 * helper per table, so INSERT and UPDATE bind identical column positions. Each read prepares SQL
 * on a pooled connection, resolves column indexes by name, steps rows into entities and closes the
 * statement in a finally block. The sync-state changes are single UPDATE statements keyed by id,
 * and the two multi-step replace operations run the interface's default bodies inside one
 * transaction. observeLogs returns a Flow that re-runs its query whenever the log table changes.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements TunaLonglineDao over one RoomDatabase and holds no mutable state beyond its two
 * adapters. Every method gets its connection through performSuspending,
 * performInTransactionSuspending or createFlow. The read methods pass read-only with no
 * transaction, and the write methods pass writable with a transaction. A single statement
 * therefore commits or rolls back as a unit.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantNullableReturnType")
public class TunaLonglineDao_Impl(
  private val db: RoomDatabase,
) : TunaLonglineDao {
  /**
   * Writes log rows as an upsert. The adapter first runs the plain INSERT below, and only when
   * that fails on a unique or primary-key constraint does it run the UPDATE for the same entity. A
   * new id therefore inserts a row, and an existing id rewrites every column of that row.
   */
  private val __upsertAdapterOfTunaLonglineEntity: EntityUpsertAdapter<TunaLonglineEntity> =
      EntityUpsertAdapter<TunaLonglineEntity>(object : EntityInsertAdapter<TunaLonglineEntity>() {
        // Uses a plain INSERT with no OR REPLACE clause, so a duplicate id raises a constraint
        // error that the upsert adapter catches and turns into the UPDATE path. The column list
        // has 64 names and 64 placeholders, and their order must match indices 1 to 64 in
        // bindLonglineColumns.
        protected override fun createQuery(): String =
            "INSERT INTO `tuna_longline_logs` (`id`,`remoteId`,`reportDate`,`logNumber`,`actionType`,`actionName`,`tripNumber`,`captainName`,`timeType`,`timeZone`,`settingDate`,`settingTime`,`settingLonDegrees`,`settingLonMinutes`,`settingLonSeconds`,`settingLonDirection`,`settingLatDegrees`,`settingLatMinutes`,`settingLatSeconds`,`settingLatDirection`,`haulingDate`,`haulingTime`,`haulingLonDegrees`,`haulingLonMinutes`,`haulingLonSeconds`,`haulingLonDirection`,`haulingLatDegrees`,`haulingLatMinutes`,`haulingLatSeconds`,`haulingLatDirection`,`hookCount`,`floatHookCount`,`branchlineLength`,`branchlineSpacing`,`floatLineLength`,`targetSpecies`,`bait`,`departurePort`,`weatherCode`,`weatherName`,`windPowerCode`,`windPowerName`,`waterTemperature`,`airTemperature`,`transportVesselName`,`remark`,`signaturePoints`,`syncState`,`updatedAtMillis`,`vesselId`,`vesselName`,`vesselOwner`,`imo`,`mmsi`,`vesselType`,`fishingLicence`,`nationCerNo`,`callSign`,`equipment`,`appVersion`,`isUpdate`,`isCheck`,`reviewCode`,`syncMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Delegates to the shared helper so that adding a column only needs one binding change for
        // both the insert and update paths.
        protected override fun bind(statement: SQLiteStatement, entity: TunaLonglineEntity) {
          bindLonglineColumns(statement, entity)
        }
      }, object : EntityDeleteOrUpdateAdapter<TunaLonglineEntity>() {
        // Assigns all 64 columns, including id itself, and then uses a 65th placeholder in the
        // WHERE clause to pick the row. Setting id to the value it is matched on leaves the key
        // unchanged.
        protected override fun createQuery(): String =
            "UPDATE `tuna_longline_logs` SET `id` = ?,`remoteId` = ?,`reportDate` = ?,`logNumber` = ?,`actionType` = ?,`actionName` = ?,`tripNumber` = ?,`captainName` = ?,`timeType` = ?,`timeZone` = ?,`settingDate` = ?,`settingTime` = ?,`settingLonDegrees` = ?,`settingLonMinutes` = ?,`settingLonSeconds` = ?,`settingLonDirection` = ?,`settingLatDegrees` = ?,`settingLatMinutes` = ?,`settingLatSeconds` = ?,`settingLatDirection` = ?,`haulingDate` = ?,`haulingTime` = ?,`haulingLonDegrees` = ?,`haulingLonMinutes` = ?,`haulingLonSeconds` = ?,`haulingLonDirection` = ?,`haulingLatDegrees` = ?,`haulingLatMinutes` = ?,`haulingLatSeconds` = ?,`haulingLatDirection` = ?,`hookCount` = ?,`floatHookCount` = ?,`branchlineLength` = ?,`branchlineSpacing` = ?,`floatLineLength` = ?,`targetSpecies` = ?,`bait` = ?,`departurePort` = ?,`weatherCode` = ?,`weatherName` = ?,`windPowerCode` = ?,`windPowerName` = ?,`waterTemperature` = ?,`airTemperature` = ?,`transportVesselName` = ?,`remark` = ?,`signaturePoints` = ?,`syncState` = ?,`updatedAtMillis` = ?,`vesselId` = ?,`vesselName` = ?,`vesselOwner` = ?,`imo` = ?,`mmsi` = ?,`vesselType` = ?,`fishingLicence` = ?,`nationCerNo` = ?,`callSign` = ?,`equipment` = ?,`appVersion` = ?,`isUpdate` = ?,`isCheck` = ?,`reviewCode` = ?,`syncMessage` = ? WHERE `id` = ?"

        // Runs for the fallback UPDATE only, after the INSERT has failed with a constraint
        // conflict.
        protected override fun bind(statement: SQLiteStatement, entity: TunaLonglineEntity) {
          bindLonglineColumns(statement, entity)
          // Index 65 is the WHERE placeholder and comes after the 64 SET values that the helper
          // has just bound. If a column is added to the table, this index must move up by one, or
          // the statement binds the wrong slot.
          statement.bindText(65, entity.id)
        }
      })

  /**
   * Applies the same insert-then-update upsert to catch rows, so saving a catch whose id already
   * exists overwrites that row instead of failing.
   */
  private val __upsertAdapterOfTunaCatchEntity: EntityUpsertAdapter<TunaCatchEntity> =
      EntityUpsertAdapter<TunaCatchEntity>(object : EntityInsertAdapter<TunaCatchEntity>() {
        // Lists 25 columns with 25 placeholders, in the same order that bindCatchColumns uses for
        // indices 1 to 25.
        protected override fun createQuery(): String =
            "INSERT INTO `tuna_catch_details` (`id`,`logId`,`position`,`catchType`,`speciesCode`,`speciesName`,`otherFish`,`otherShark`,`retainedWeight`,`retainedNumber`,`retainedLength`,`discardedWeight`,`discardedNumber`,`discardedLength`,`deadDiscardWeight`,`deadDiscardNumber`,`deadDiscardLength`,`captureReason`,`deadCaptureReason`,`releaseMethod`,`deadReleaseMethod`,`proportion`,`totalWeight`,`totalBags`,`specificationName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Shares the column binding with the update path below, so both statements always agree on
        // what sits at each index.
        protected override fun bind(statement: SQLiteStatement, entity: TunaCatchEntity) {
          bindCatchColumns(statement, entity)
        }
      }, object : EntityDeleteOrUpdateAdapter<TunaCatchEntity>() {
        // Assigns all 25 catch columns and then matches the row by id through a 26th placeholder.
        protected override fun createQuery(): String =
            "UPDATE `tuna_catch_details` SET `id` = ?,`logId` = ?,`position` = ?,`catchType` = ?,`speciesCode` = ?,`speciesName` = ?,`otherFish` = ?,`otherShark` = ?,`retainedWeight` = ?,`retainedNumber` = ?,`retainedLength` = ?,`discardedWeight` = ?,`discardedNumber` = ?,`discardedLength` = ?,`deadDiscardWeight` = ?,`deadDiscardNumber` = ?,`deadDiscardLength` = ?,`captureReason` = ?,`deadCaptureReason` = ?,`releaseMethod` = ?,`deadReleaseMethod` = ?,`proportion` = ?,`totalWeight` = ?,`totalBags` = ?,`specificationName` = ? WHERE `id` = ?"

        // Only reached when inserting a catch with this id has hit a uniqueness conflict.
        protected override fun bind(statement: SQLiteStatement, entity: TunaCatchEntity) {
          bindCatchColumns(statement, entity)
          // Binds the WHERE id at index 26, right after the 25 SET values. It has to shift
          // whenever the catch column count changes.
          statement.bindText(26, entity.id)
        }
      })

  // Binds every log column in table order, starting at index 1.
  private fun bindLonglineColumns(statement: SQLiteStatement, entity: TunaLonglineEntity) {
    // Binds id as non-null text at index 1. The update path reuses this value for the WHERE clause
    // at index 65.
    statement.bindText(1, entity.id)
    // remoteId is the only nullable column in the log table. It gets an explicit SQL NULL when it
    // is absent, and the read paths check isNull before calling getText for it.
    val _tmpRemoteId: String? = entity.remoteId
    if (_tmpRemoteId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpRemoteId)
    }
    // Binds reportDate as raw text. getLogsForDate and findSequenceCollision match it with exact
    // string equality, so the format stored here must match the format callers query with.
    statement.bindText(3, entity.reportDate)
    statement.bindText(4, entity.logNumber)
    statement.bindText(5, entity.actionType)
    statement.bindText(6, entity.actionName)
    statement.bindText(7, entity.tripNumber)
    statement.bindText(8, entity.captainName)
    statement.bindText(9, entity.timeType)
    // Widens the Int timeZone to Long because SQLite binds integers as 64-bit. The readers narrow
    // it back with toInt, so stored values stay within Int range when they come from this path.
    statement.bindLong(10, entity.timeZone.toLong())
    // The setting date and time are stored as separate text columns, with no conversion to a
    // timestamp, so no ordering or validation happens at this layer.
    statement.bindText(11, entity.settingDate)
    statement.bindText(12, entity.settingTime)
    // Each setting coordinate is split into degrees, minutes, seconds and direction text columns,
    // for longitude at 13 to 16 and latitude at 17 to 20. Nothing here combines them into a
    // decimal value.
    statement.bindText(13, entity.settingLonDegrees)
    statement.bindText(14, entity.settingLonMinutes)
    statement.bindText(15, entity.settingLonSeconds)
    statement.bindText(16, entity.settingLonDirection)
    statement.bindText(17, entity.settingLatDegrees)
    statement.bindText(18, entity.settingLatMinutes)
    statement.bindText(19, entity.settingLatSeconds)
    statement.bindText(20, entity.settingLatDirection)
    // The hauling date, time and coordinates repeat the setting layout at indices 21 to 30 in the
    // same part order.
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
    // Hook counts and line lengths are bound as text, not integers, so whatever string the entity
    // holds is stored as-is with no numeric check.
    statement.bindText(31, entity.hookCount)
    statement.bindText(32, entity.floatHookCount)
    statement.bindText(33, entity.branchlineLength)
    statement.bindText(34, entity.branchlineSpacing)
    statement.bindText(35, entity.floatLineLength)
    statement.bindText(36, entity.targetSpecies)
    statement.bindText(37, entity.bait)
    statement.bindText(38, entity.departurePort)
    // Code and name pairs for weather and wind power are both stored, so the readable name is kept
    // alongside the code without any lookup at read time.
    statement.bindText(39, entity.weatherCode)
    statement.bindText(40, entity.weatherName)
    statement.bindText(41, entity.windPowerCode)
    statement.bindText(42, entity.windPowerName)
    statement.bindText(43, entity.waterTemperature)
    statement.bindText(44, entity.airTemperature)
    statement.bindText(45, entity.transportVesselName)
    statement.bindText(46, entity.remark)
    statement.bindText(47, entity.signaturePoints)
    // syncState drives the upload queries. getRetryableIds matches 'PENDING_UPLOAD' and 'FAILED',
    // returnToLocalDraft writes 'LOCAL_ONLY', and approveReview writes 'PENDING_UPLOAD'.
    statement.bindText(48, entity.syncState)
    // updatedAtMillis is the only Long column besides timeZone. observeLogs, getLogsForDate and
    // getLatestByActivity all sort on it, so callers must refresh it on each change for those
    // orderings to reflect edits.
    statement.bindLong(49, entity.updatedAtMillis)
    // Vessel identity fields at indices 50 to 59 are copied into every log row. Changing a vessel
    // therefore means rewriting each affected log.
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
    // isUpdate and isCheck are text flags. approveReview sets each one to '1' depending on the
    // pending reviewCode and otherwise leaves them as stored here.
    statement.bindText(61, entity.isUpdate)
    statement.bindText(62, entity.isCheck)
    statement.bindText(63, entity.reviewCode)
    // syncMessage is the last column at index 64. updateSync, returnToLocalDraft and approveReview
    // also overwrite it directly.
    statement.bindText(64, entity.syncMessage)
  }

  // Binds every catch column in table order, starting at index 1.
  private fun bindCatchColumns(statement: SQLiteStatement, entity: TunaCatchEntity) {
    // Catch ids are the upsert key for this table, so two catches with the same id collapse into
    // one row.
    statement.bindText(1, entity.id)
    // logId ties a catch to its parent log. getCatches and deleteCatches select on it, and nothing
    // in this binding checks that the log exists.
    statement.bindText(2, entity.logId)
    // Widens the Int position to Long. getCatches sorts by this value and narrows it back with
    // toInt when reading.
    statement.bindLong(3, entity.position.toLong())
    // catchType and the species columns that follow are plain text, so the species code and name
    // are stored together rather than resolved by a join.
    statement.bindText(4, entity.catchType)
    statement.bindText(5, entity.speciesCode)
    statement.bindText(6, entity.speciesName)
    statement.bindText(7, entity.otherFish)
    statement.bindText(8, entity.otherShark)
    // The retained, discarded and dead-discard groups each hold weight, number and length as text
    // at indices 9 to 17, in that fixed order within each group.
    statement.bindText(9, entity.retainedWeight)
    statement.bindText(10, entity.retainedNumber)
    statement.bindText(11, entity.retainedLength)
    statement.bindText(12, entity.discardedWeight)
    statement.bindText(13, entity.discardedNumber)
    statement.bindText(14, entity.discardedLength)
    statement.bindText(15, entity.deadDiscardWeight)
    statement.bindText(16, entity.deadDiscardNumber)
    statement.bindText(17, entity.deadDiscardLength)
    statement.bindText(18, entity.captureReason)
    statement.bindText(19, entity.deadCaptureReason)
    statement.bindText(20, entity.releaseMethod)
    statement.bindText(21, entity.deadReleaseMethod)
    statement.bindText(22, entity.proportion)
    statement.bindText(23, entity.totalWeight)
    statement.bindText(24, entity.totalBags)
    // specificationName closes the catch row at index 25. The update path's WHERE id sits at 26.
    statement.bindText(25, entity.specificationName)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun replace(value: TunaLonglineEntity, catches: List<TunaCatchEntity>): Unit = performInTransactionSuspending(db) {
    // Calls the interface's own default body. Any DAO writes it issues join the transaction opened
    // above, so an exception partway through rolls back every earlier step of the replace.
    super@TunaLonglineDao_Impl.replace(value, catches)
  }

  /**
   * Runs a single-row upsert inside its own write transaction. If both the INSERT and the fallback
   * UPDATE fail, the exception propagates and nothing is written.
   */
  public override suspend fun upsertLog(value: TunaLonglineEntity): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfTunaLonglineEntity.upsert(_connection, value)
  }

  /**
   * Upserts the whole list inside one write transaction, so a failure on any element rolls back
   * the rows already written in this call. An empty list writes nothing.
   */
  public override suspend fun upsertCatches(values: List<TunaCatchEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfTunaCatchEntity.upsert(_connection, values)
  }

  /**
   * Returns a cold Flow that emits the full, freshly read list once when collected and again each
   * time Room invalidates the log table.
   */
  public override fun observeLogs(): Flow<List<TunaLonglineEntity>> {
    // Sorts by updatedAtMillis descending, so the most recently changed log comes first. For
    // example, rows stamped 300, 100 and 200 are emitted as 300, 200, 100.
    val _sql: String = "SELECT * FROM tuna_longline_logs ORDER BY updatedAtMillis DESC"
    // Observes only tuna_longline_logs. A write that touches only tuna_catch_details therefore
    // triggers no new emission here. The false argument means the query is not wrapped in a
    // transaction.
    return createFlow(db, false, arrayOf("tuna_longline_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a row read
      // throws, so the pooled connection does not keep an open statement.
      try {
        // Resolves each column index by name once, before stepping, because SELECT * does not fix
        // column positions in code. A renamed or missing column throws here instead of producing
        // misread rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfTimeType: Int = getColumnIndexOrThrow(_stmt, "timeType")
        // timeZone is looked up like the text columns, but it is read below with getLong because
        // it is stored as an integer.
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSettingDate: Int = getColumnIndexOrThrow(_stmt, "settingDate")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLonDegrees")
        val _columnIndexOfSettingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLonMinutes")
        val _columnIndexOfSettingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLonSeconds")
        val _columnIndexOfSettingLonDirection: Int = getColumnIndexOrThrow(_stmt, "settingLonDirection")
        val _columnIndexOfSettingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLatDegrees")
        val _columnIndexOfSettingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLatMinutes")
        val _columnIndexOfSettingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLatSeconds")
        val _columnIndexOfSettingLatDirection: Int = getColumnIndexOrThrow(_stmt, "settingLatDirection")
        val _columnIndexOfHaulingDate: Int = getColumnIndexOrThrow(_stmt, "haulingDate")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLonDegrees")
        val _columnIndexOfHaulingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLonMinutes")
        val _columnIndexOfHaulingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLonSeconds")
        val _columnIndexOfHaulingLonDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLonDirection")
        val _columnIndexOfHaulingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLatDegrees")
        val _columnIndexOfHaulingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLatMinutes")
        val _columnIndexOfHaulingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLatSeconds")
        val _columnIndexOfHaulingLatDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLatDirection")
        val _columnIndexOfHookCount: Int = getColumnIndexOrThrow(_stmt, "hookCount")
        val _columnIndexOfFloatHookCount: Int = getColumnIndexOrThrow(_stmt, "floatHookCount")
        val _columnIndexOfBranchlineLength: Int = getColumnIndexOrThrow(_stmt, "branchlineLength")
        val _columnIndexOfBranchlineSpacing: Int = getColumnIndexOrThrow(_stmt, "branchlineSpacing")
        val _columnIndexOfFloatLineLength: Int = getColumnIndexOrThrow(_stmt, "floatLineLength")
        val _columnIndexOfTargetSpecies: Int = getColumnIndexOrThrow(_stmt, "targetSpecies")
        val _columnIndexOfBait: Int = getColumnIndexOrThrow(_stmt, "bait")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfWeatherCode: Int = getColumnIndexOrThrow(_stmt, "weatherCode")
        val _columnIndexOfWeatherName: Int = getColumnIndexOrThrow(_stmt, "weatherName")
        val _columnIndexOfWindPowerCode: Int = getColumnIndexOrThrow(_stmt, "windPowerCode")
        val _columnIndexOfWindPowerName: Int = getColumnIndexOrThrow(_stmt, "windPowerName")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfAirTemperature: Int = getColumnIndexOrThrow(_stmt, "airTemperature")
        val _columnIndexOfTransportVesselName: Int = getColumnIndexOrThrow(_stmt, "transportVesselName")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSignaturePoints: Int = getColumnIndexOrThrow(_stmt, "signaturePoints")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _columnIndexOfVesselId: Int = getColumnIndexOrThrow(_stmt, "vesselId")
        val _columnIndexOfVesselName: Int = getColumnIndexOrThrow(_stmt, "vesselName")
        val _columnIndexOfVesselOwner: Int = getColumnIndexOrThrow(_stmt, "vesselOwner")
        val _columnIndexOfImo: Int = getColumnIndexOrThrow(_stmt, "imo")
        val _columnIndexOfMmsi: Int = getColumnIndexOrThrow(_stmt, "mmsi")
        val _columnIndexOfVesselType: Int = getColumnIndexOrThrow(_stmt, "vesselType")
        val _columnIndexOfFishingLicence: Int = getColumnIndexOrThrow(_stmt, "fishingLicence")
        val _columnIndexOfNationCerNo: Int = getColumnIndexOrThrow(_stmt, "nationCerNo")
        val _columnIndexOfCallSign: Int = getColumnIndexOrThrow(_stmt, "callSign")
        val _columnIndexOfEquipment: Int = getColumnIndexOrThrow(_stmt, "equipment")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "isUpdate")
        val _columnIndexOfIsCheck: Int = getColumnIndexOrThrow(_stmt, "isCheck")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        // Starts empty, so an empty table produces an empty list emission, not null.
        val _result: MutableList<TunaLonglineEntity> = mutableListOf()
        // Each step advances to the next row and returns false once the result set is exhausted,
        // which ends the loop.
        while (_stmt.step()) {
          val _item: TunaLonglineEntity
          val _tmpId: String
          // Reads id as non-null text, since the write path always binds it with bindText.
          _tmpId = _stmt.getText(_columnIndexOfId)
          // The isNull check runs before getText, so a stored SQL NULL becomes a Kotlin null
          // instead of an empty string or an exception.
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpActionName: String
          _tmpActionName = _stmt.getText(_columnIndexOfActionName)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpTimeType: String
          _tmpTimeType = _stmt.getText(_columnIndexOfTimeType)
          val _tmpTimeZone: Int
          // Narrows the stored 64-bit value to Int. A value written outside this DAO that exceeds
          // Int range would wrap at this point.
          _tmpTimeZone = _stmt.getLong(_columnIndexOfTimeZone).toInt()
          val _tmpSettingDate: String
          _tmpSettingDate = _stmt.getText(_columnIndexOfSettingDate)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLonDegrees: String
          _tmpSettingLonDegrees = _stmt.getText(_columnIndexOfSettingLonDegrees)
          val _tmpSettingLonMinutes: String
          _tmpSettingLonMinutes = _stmt.getText(_columnIndexOfSettingLonMinutes)
          val _tmpSettingLonSeconds: String
          _tmpSettingLonSeconds = _stmt.getText(_columnIndexOfSettingLonSeconds)
          val _tmpSettingLonDirection: String
          _tmpSettingLonDirection = _stmt.getText(_columnIndexOfSettingLonDirection)
          val _tmpSettingLatDegrees: String
          _tmpSettingLatDegrees = _stmt.getText(_columnIndexOfSettingLatDegrees)
          val _tmpSettingLatMinutes: String
          _tmpSettingLatMinutes = _stmt.getText(_columnIndexOfSettingLatMinutes)
          val _tmpSettingLatSeconds: String
          _tmpSettingLatSeconds = _stmt.getText(_columnIndexOfSettingLatSeconds)
          val _tmpSettingLatDirection: String
          _tmpSettingLatDirection = _stmt.getText(_columnIndexOfSettingLatDirection)
          val _tmpHaulingDate: String
          _tmpHaulingDate = _stmt.getText(_columnIndexOfHaulingDate)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLonDegrees: String
          _tmpHaulingLonDegrees = _stmt.getText(_columnIndexOfHaulingLonDegrees)
          val _tmpHaulingLonMinutes: String
          _tmpHaulingLonMinutes = _stmt.getText(_columnIndexOfHaulingLonMinutes)
          val _tmpHaulingLonSeconds: String
          _tmpHaulingLonSeconds = _stmt.getText(_columnIndexOfHaulingLonSeconds)
          val _tmpHaulingLonDirection: String
          _tmpHaulingLonDirection = _stmt.getText(_columnIndexOfHaulingLonDirection)
          val _tmpHaulingLatDegrees: String
          _tmpHaulingLatDegrees = _stmt.getText(_columnIndexOfHaulingLatDegrees)
          val _tmpHaulingLatMinutes: String
          _tmpHaulingLatMinutes = _stmt.getText(_columnIndexOfHaulingLatMinutes)
          val _tmpHaulingLatSeconds: String
          _tmpHaulingLatSeconds = _stmt.getText(_columnIndexOfHaulingLatSeconds)
          val _tmpHaulingLatDirection: String
          _tmpHaulingLatDirection = _stmt.getText(_columnIndexOfHaulingLatDirection)
          val _tmpHookCount: String
          _tmpHookCount = _stmt.getText(_columnIndexOfHookCount)
          val _tmpFloatHookCount: String
          _tmpFloatHookCount = _stmt.getText(_columnIndexOfFloatHookCount)
          val _tmpBranchlineLength: String
          _tmpBranchlineLength = _stmt.getText(_columnIndexOfBranchlineLength)
          val _tmpBranchlineSpacing: String
          _tmpBranchlineSpacing = _stmt.getText(_columnIndexOfBranchlineSpacing)
          val _tmpFloatLineLength: String
          _tmpFloatLineLength = _stmt.getText(_columnIndexOfFloatLineLength)
          val _tmpTargetSpecies: String
          _tmpTargetSpecies = _stmt.getText(_columnIndexOfTargetSpecies)
          val _tmpBait: String
          _tmpBait = _stmt.getText(_columnIndexOfBait)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpWeatherCode: String
          _tmpWeatherCode = _stmt.getText(_columnIndexOfWeatherCode)
          val _tmpWeatherName: String
          _tmpWeatherName = _stmt.getText(_columnIndexOfWeatherName)
          val _tmpWindPowerCode: String
          _tmpWindPowerCode = _stmt.getText(_columnIndexOfWindPowerCode)
          val _tmpWindPowerName: String
          _tmpWindPowerName = _stmt.getText(_columnIndexOfWindPowerName)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpAirTemperature: String
          _tmpAirTemperature = _stmt.getText(_columnIndexOfAirTemperature)
          val _tmpTransportVesselName: String
          _tmpTransportVesselName = _stmt.getText(_columnIndexOfTransportVesselName)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSignaturePoints: String
          _tmpSignaturePoints = _stmt.getText(_columnIndexOfSignaturePoints)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          // Reads the timestamp as Long with no narrowing, the same value the query just ordered
          // on.
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          val _tmpVesselId: String
          _tmpVesselId = _stmt.getText(_columnIndexOfVesselId)
          val _tmpVesselName: String
          _tmpVesselName = _stmt.getText(_columnIndexOfVesselName)
          val _tmpVesselOwner: String
          _tmpVesselOwner = _stmt.getText(_columnIndexOfVesselOwner)
          val _tmpImo: String
          _tmpImo = _stmt.getText(_columnIndexOfImo)
          val _tmpMmsi: String
          _tmpMmsi = _stmt.getText(_columnIndexOfMmsi)
          val _tmpVesselType: String
          _tmpVesselType = _stmt.getText(_columnIndexOfVesselType)
          val _tmpFishingLicence: String
          _tmpFishingLicence = _stmt.getText(_columnIndexOfFishingLicence)
          val _tmpNationCerNo: String
          _tmpNationCerNo = _stmt.getText(_columnIndexOfNationCerNo)
          val _tmpCallSign: String
          _tmpCallSign = _stmt.getText(_columnIndexOfCallSign)
          val _tmpEquipment: String
          _tmpEquipment = _stmt.getText(_columnIndexOfEquipment)
          val _tmpAppVersion: String
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          val _tmpIsUpdate: String
          _tmpIsUpdate = _stmt.getText(_columnIndexOfIsUpdate)
          val _tmpIsCheck: String
          _tmpIsCheck = _stmt.getText(_columnIndexOfIsCheck)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          // Passes all 64 values positionally. The argument order must match the entity
          // constructor exactly, because several adjacent parameters are Strings and a swap would
          // still compile.
          _item = TunaLonglineEntity(_tmpId,_tmpRemoteId,_tmpReportDate,_tmpLogNumber,_tmpActionType,_tmpActionName,_tmpTripNumber,_tmpCaptainName,_tmpTimeType,_tmpTimeZone,_tmpSettingDate,_tmpSettingTime,_tmpSettingLonDegrees,_tmpSettingLonMinutes,_tmpSettingLonSeconds,_tmpSettingLonDirection,_tmpSettingLatDegrees,_tmpSettingLatMinutes,_tmpSettingLatSeconds,_tmpSettingLatDirection,_tmpHaulingDate,_tmpHaulingTime,_tmpHaulingLonDegrees,_tmpHaulingLonMinutes,_tmpHaulingLonSeconds,_tmpHaulingLonDirection,_tmpHaulingLatDegrees,_tmpHaulingLatMinutes,_tmpHaulingLatSeconds,_tmpHaulingLatDirection,_tmpHookCount,_tmpFloatHookCount,_tmpBranchlineLength,_tmpBranchlineSpacing,_tmpFloatLineLength,_tmpTargetSpecies,_tmpBait,_tmpDeparturePort,_tmpWeatherCode,_tmpWeatherName,_tmpWindPowerCode,_tmpWindPowerName,_tmpWaterTemperature,_tmpAirTemperature,_tmpTransportVesselName,_tmpRemark,_tmpSignaturePoints,_tmpSyncState,_tmpUpdatedAtMillis,_tmpVesselId,_tmpVesselName,_tmpVesselOwner,_tmpImo,_tmpMmsi,_tmpVesselType,_tmpFishingLicence,_tmpNationCerNo,_tmpCallSign,_tmpEquipment,_tmpAppVersion,_tmpIsUpdate,_tmpIsCheck,_tmpReviewCode,_tmpSyncMessage)
          _result.add(_item)
        }
        // Becomes the value emitted by the Flow for this invalidation round.
        _result
      } finally {
        // Closes the statement on both the normal and the exceptional path. The connection itself
        // stays under the control of the createFlow block.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one log by its id and returns null when no row has that id.
   */
  public override suspend fun getLog(id: String): TunaLonglineEntity? {
    val _sql: String = "SELECT * FROM tuna_longline_logs WHERE id = ?"
    // Opens a read-only connection without a transaction, since a single SELECT needs no atomic
    // grouping.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds the sole placeholder at index 1. Placeholder indices in SQLite start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Resolves the same 64 column indexes as observeLogs, because this query also selects
        // every column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfTimeType: Int = getColumnIndexOrThrow(_stmt, "timeType")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSettingDate: Int = getColumnIndexOrThrow(_stmt, "settingDate")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLonDegrees")
        val _columnIndexOfSettingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLonMinutes")
        val _columnIndexOfSettingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLonSeconds")
        val _columnIndexOfSettingLonDirection: Int = getColumnIndexOrThrow(_stmt, "settingLonDirection")
        val _columnIndexOfSettingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLatDegrees")
        val _columnIndexOfSettingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLatMinutes")
        val _columnIndexOfSettingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLatSeconds")
        val _columnIndexOfSettingLatDirection: Int = getColumnIndexOrThrow(_stmt, "settingLatDirection")
        val _columnIndexOfHaulingDate: Int = getColumnIndexOrThrow(_stmt, "haulingDate")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLonDegrees")
        val _columnIndexOfHaulingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLonMinutes")
        val _columnIndexOfHaulingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLonSeconds")
        val _columnIndexOfHaulingLonDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLonDirection")
        val _columnIndexOfHaulingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLatDegrees")
        val _columnIndexOfHaulingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLatMinutes")
        val _columnIndexOfHaulingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLatSeconds")
        val _columnIndexOfHaulingLatDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLatDirection")
        val _columnIndexOfHookCount: Int = getColumnIndexOrThrow(_stmt, "hookCount")
        val _columnIndexOfFloatHookCount: Int = getColumnIndexOrThrow(_stmt, "floatHookCount")
        val _columnIndexOfBranchlineLength: Int = getColumnIndexOrThrow(_stmt, "branchlineLength")
        val _columnIndexOfBranchlineSpacing: Int = getColumnIndexOrThrow(_stmt, "branchlineSpacing")
        val _columnIndexOfFloatLineLength: Int = getColumnIndexOrThrow(_stmt, "floatLineLength")
        val _columnIndexOfTargetSpecies: Int = getColumnIndexOrThrow(_stmt, "targetSpecies")
        val _columnIndexOfBait: Int = getColumnIndexOrThrow(_stmt, "bait")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfWeatherCode: Int = getColumnIndexOrThrow(_stmt, "weatherCode")
        val _columnIndexOfWeatherName: Int = getColumnIndexOrThrow(_stmt, "weatherName")
        val _columnIndexOfWindPowerCode: Int = getColumnIndexOrThrow(_stmt, "windPowerCode")
        val _columnIndexOfWindPowerName: Int = getColumnIndexOrThrow(_stmt, "windPowerName")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfAirTemperature: Int = getColumnIndexOrThrow(_stmt, "airTemperature")
        val _columnIndexOfTransportVesselName: Int = getColumnIndexOrThrow(_stmt, "transportVesselName")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSignaturePoints: Int = getColumnIndexOrThrow(_stmt, "signaturePoints")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _columnIndexOfVesselId: Int = getColumnIndexOrThrow(_stmt, "vesselId")
        val _columnIndexOfVesselName: Int = getColumnIndexOrThrow(_stmt, "vesselName")
        val _columnIndexOfVesselOwner: Int = getColumnIndexOrThrow(_stmt, "vesselOwner")
        val _columnIndexOfImo: Int = getColumnIndexOrThrow(_stmt, "imo")
        val _columnIndexOfMmsi: Int = getColumnIndexOrThrow(_stmt, "mmsi")
        val _columnIndexOfVesselType: Int = getColumnIndexOrThrow(_stmt, "vesselType")
        val _columnIndexOfFishingLicence: Int = getColumnIndexOrThrow(_stmt, "fishingLicence")
        val _columnIndexOfNationCerNo: Int = getColumnIndexOrThrow(_stmt, "nationCerNo")
        val _columnIndexOfCallSign: Int = getColumnIndexOrThrow(_stmt, "callSign")
        val _columnIndexOfEquipment: Int = getColumnIndexOrThrow(_stmt, "equipment")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "isUpdate")
        val _columnIndexOfIsCheck: Int = getColumnIndexOrThrow(_stmt, "isCheck")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        // Declared without an initial value, so each branch below must assign it exactly once.
        val _result: TunaLonglineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpActionName: String
          _tmpActionName = _stmt.getText(_columnIndexOfActionName)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpTimeType: String
          _tmpTimeType = _stmt.getText(_columnIndexOfTimeType)
          val _tmpTimeZone: Int
          // Applies the same Long-to-Int narrowing of timeZone as the list readers, which keeps
          // single and list reads consistent.
          _tmpTimeZone = _stmt.getLong(_columnIndexOfTimeZone).toInt()
          val _tmpSettingDate: String
          _tmpSettingDate = _stmt.getText(_columnIndexOfSettingDate)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLonDegrees: String
          _tmpSettingLonDegrees = _stmt.getText(_columnIndexOfSettingLonDegrees)
          val _tmpSettingLonMinutes: String
          _tmpSettingLonMinutes = _stmt.getText(_columnIndexOfSettingLonMinutes)
          val _tmpSettingLonSeconds: String
          _tmpSettingLonSeconds = _stmt.getText(_columnIndexOfSettingLonSeconds)
          val _tmpSettingLonDirection: String
          _tmpSettingLonDirection = _stmt.getText(_columnIndexOfSettingLonDirection)
          val _tmpSettingLatDegrees: String
          _tmpSettingLatDegrees = _stmt.getText(_columnIndexOfSettingLatDegrees)
          val _tmpSettingLatMinutes: String
          _tmpSettingLatMinutes = _stmt.getText(_columnIndexOfSettingLatMinutes)
          val _tmpSettingLatSeconds: String
          _tmpSettingLatSeconds = _stmt.getText(_columnIndexOfSettingLatSeconds)
          val _tmpSettingLatDirection: String
          _tmpSettingLatDirection = _stmt.getText(_columnIndexOfSettingLatDirection)
          val _tmpHaulingDate: String
          _tmpHaulingDate = _stmt.getText(_columnIndexOfHaulingDate)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLonDegrees: String
          _tmpHaulingLonDegrees = _stmt.getText(_columnIndexOfHaulingLonDegrees)
          val _tmpHaulingLonMinutes: String
          _tmpHaulingLonMinutes = _stmt.getText(_columnIndexOfHaulingLonMinutes)
          val _tmpHaulingLonSeconds: String
          _tmpHaulingLonSeconds = _stmt.getText(_columnIndexOfHaulingLonSeconds)
          val _tmpHaulingLonDirection: String
          _tmpHaulingLonDirection = _stmt.getText(_columnIndexOfHaulingLonDirection)
          val _tmpHaulingLatDegrees: String
          _tmpHaulingLatDegrees = _stmt.getText(_columnIndexOfHaulingLatDegrees)
          val _tmpHaulingLatMinutes: String
          _tmpHaulingLatMinutes = _stmt.getText(_columnIndexOfHaulingLatMinutes)
          val _tmpHaulingLatSeconds: String
          _tmpHaulingLatSeconds = _stmt.getText(_columnIndexOfHaulingLatSeconds)
          val _tmpHaulingLatDirection: String
          _tmpHaulingLatDirection = _stmt.getText(_columnIndexOfHaulingLatDirection)
          val _tmpHookCount: String
          _tmpHookCount = _stmt.getText(_columnIndexOfHookCount)
          val _tmpFloatHookCount: String
          _tmpFloatHookCount = _stmt.getText(_columnIndexOfFloatHookCount)
          val _tmpBranchlineLength: String
          _tmpBranchlineLength = _stmt.getText(_columnIndexOfBranchlineLength)
          val _tmpBranchlineSpacing: String
          _tmpBranchlineSpacing = _stmt.getText(_columnIndexOfBranchlineSpacing)
          val _tmpFloatLineLength: String
          _tmpFloatLineLength = _stmt.getText(_columnIndexOfFloatLineLength)
          val _tmpTargetSpecies: String
          _tmpTargetSpecies = _stmt.getText(_columnIndexOfTargetSpecies)
          val _tmpBait: String
          _tmpBait = _stmt.getText(_columnIndexOfBait)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpWeatherCode: String
          _tmpWeatherCode = _stmt.getText(_columnIndexOfWeatherCode)
          val _tmpWeatherName: String
          _tmpWeatherName = _stmt.getText(_columnIndexOfWeatherName)
          val _tmpWindPowerCode: String
          _tmpWindPowerCode = _stmt.getText(_columnIndexOfWindPowerCode)
          val _tmpWindPowerName: String
          _tmpWindPowerName = _stmt.getText(_columnIndexOfWindPowerName)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpAirTemperature: String
          _tmpAirTemperature = _stmt.getText(_columnIndexOfAirTemperature)
          val _tmpTransportVesselName: String
          _tmpTransportVesselName = _stmt.getText(_columnIndexOfTransportVesselName)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSignaturePoints: String
          _tmpSignaturePoints = _stmt.getText(_columnIndexOfSignaturePoints)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          val _tmpVesselId: String
          _tmpVesselId = _stmt.getText(_columnIndexOfVesselId)
          val _tmpVesselName: String
          _tmpVesselName = _stmt.getText(_columnIndexOfVesselName)
          val _tmpVesselOwner: String
          _tmpVesselOwner = _stmt.getText(_columnIndexOfVesselOwner)
          val _tmpImo: String
          _tmpImo = _stmt.getText(_columnIndexOfImo)
          val _tmpMmsi: String
          _tmpMmsi = _stmt.getText(_columnIndexOfMmsi)
          val _tmpVesselType: String
          _tmpVesselType = _stmt.getText(_columnIndexOfVesselType)
          val _tmpFishingLicence: String
          _tmpFishingLicence = _stmt.getText(_columnIndexOfFishingLicence)
          val _tmpNationCerNo: String
          _tmpNationCerNo = _stmt.getText(_columnIndexOfNationCerNo)
          val _tmpCallSign: String
          _tmpCallSign = _stmt.getText(_columnIndexOfCallSign)
          val _tmpEquipment: String
          _tmpEquipment = _stmt.getText(_columnIndexOfEquipment)
          val _tmpAppVersion: String
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          val _tmpIsUpdate: String
          _tmpIsUpdate = _stmt.getText(_columnIndexOfIsUpdate)
          val _tmpIsCheck: String
          _tmpIsCheck = _stmt.getText(_columnIndexOfIsCheck)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          // Builds the entity in the same 64-argument order used by every other log reader in this
          // class.
          _result = TunaLonglineEntity(_tmpId,_tmpRemoteId,_tmpReportDate,_tmpLogNumber,_tmpActionType,_tmpActionName,_tmpTripNumber,_tmpCaptainName,_tmpTimeType,_tmpTimeZone,_tmpSettingDate,_tmpSettingTime,_tmpSettingLonDegrees,_tmpSettingLonMinutes,_tmpSettingLonSeconds,_tmpSettingLonDirection,_tmpSettingLatDegrees,_tmpSettingLatMinutes,_tmpSettingLatSeconds,_tmpSettingLatDirection,_tmpHaulingDate,_tmpHaulingTime,_tmpHaulingLonDegrees,_tmpHaulingLonMinutes,_tmpHaulingLonSeconds,_tmpHaulingLonDirection,_tmpHaulingLatDegrees,_tmpHaulingLatMinutes,_tmpHaulingLatSeconds,_tmpHaulingLatDirection,_tmpHookCount,_tmpFloatHookCount,_tmpBranchlineLength,_tmpBranchlineSpacing,_tmpFloatLineLength,_tmpTargetSpecies,_tmpBait,_tmpDeparturePort,_tmpWeatherCode,_tmpWeatherName,_tmpWindPowerCode,_tmpWindPowerName,_tmpWaterTemperature,_tmpAirTemperature,_tmpTransportVesselName,_tmpRemark,_tmpSignaturePoints,_tmpSyncState,_tmpUpdatedAtMillis,_tmpVesselId,_tmpVesselName,_tmpVesselOwner,_tmpImo,_tmpMmsi,_tmpVesselType,_tmpFishingLicence,_tmpNationCerNo,_tmpCallSign,_tmpEquipment,_tmpAppVersion,_tmpIsUpdate,_tmpIsCheck,_tmpReviewCode,_tmpSyncMessage)
        } else {
          // No row with that id exists, so the caller receives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Releases the statement whether or not a row was found.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every log whose reportDate equals the given string, oldest change first. An unmatched
   * date yields an empty list.
   */
  public override suspend fun getLogsForDate(date: String): List<TunaLonglineEntity> {
    // Sorts ascending with no DESC, the reverse of observeLogs. Rows stamped 300, 100 and 200 come
    // back as 100, 200, 300.
    val _sql: String = "SELECT * FROM tuna_longline_logs WHERE reportDate = ? ORDER BY updatedAtMillis"
    // Reads without a transaction. A concurrent write may land between this call and any later
    // call the caller makes.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The date is compared as text, so a value stored with a different format would not match
        // even when it names the same day.
        _stmt.bindText(_argIndex, date)
        // Resolves column indexes by name, as in the other full-row readers, before any row is
        // stepped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfTimeType: Int = getColumnIndexOrThrow(_stmt, "timeType")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSettingDate: Int = getColumnIndexOrThrow(_stmt, "settingDate")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLonDegrees")
        val _columnIndexOfSettingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLonMinutes")
        val _columnIndexOfSettingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLonSeconds")
        val _columnIndexOfSettingLonDirection: Int = getColumnIndexOrThrow(_stmt, "settingLonDirection")
        val _columnIndexOfSettingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLatDegrees")
        val _columnIndexOfSettingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLatMinutes")
        val _columnIndexOfSettingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLatSeconds")
        val _columnIndexOfSettingLatDirection: Int = getColumnIndexOrThrow(_stmt, "settingLatDirection")
        val _columnIndexOfHaulingDate: Int = getColumnIndexOrThrow(_stmt, "haulingDate")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLonDegrees")
        val _columnIndexOfHaulingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLonMinutes")
        val _columnIndexOfHaulingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLonSeconds")
        val _columnIndexOfHaulingLonDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLonDirection")
        val _columnIndexOfHaulingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLatDegrees")
        val _columnIndexOfHaulingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLatMinutes")
        val _columnIndexOfHaulingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLatSeconds")
        val _columnIndexOfHaulingLatDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLatDirection")
        val _columnIndexOfHookCount: Int = getColumnIndexOrThrow(_stmt, "hookCount")
        val _columnIndexOfFloatHookCount: Int = getColumnIndexOrThrow(_stmt, "floatHookCount")
        val _columnIndexOfBranchlineLength: Int = getColumnIndexOrThrow(_stmt, "branchlineLength")
        val _columnIndexOfBranchlineSpacing: Int = getColumnIndexOrThrow(_stmt, "branchlineSpacing")
        val _columnIndexOfFloatLineLength: Int = getColumnIndexOrThrow(_stmt, "floatLineLength")
        val _columnIndexOfTargetSpecies: Int = getColumnIndexOrThrow(_stmt, "targetSpecies")
        val _columnIndexOfBait: Int = getColumnIndexOrThrow(_stmt, "bait")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfWeatherCode: Int = getColumnIndexOrThrow(_stmt, "weatherCode")
        val _columnIndexOfWeatherName: Int = getColumnIndexOrThrow(_stmt, "weatherName")
        val _columnIndexOfWindPowerCode: Int = getColumnIndexOrThrow(_stmt, "windPowerCode")
        val _columnIndexOfWindPowerName: Int = getColumnIndexOrThrow(_stmt, "windPowerName")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfAirTemperature: Int = getColumnIndexOrThrow(_stmt, "airTemperature")
        val _columnIndexOfTransportVesselName: Int = getColumnIndexOrThrow(_stmt, "transportVesselName")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSignaturePoints: Int = getColumnIndexOrThrow(_stmt, "signaturePoints")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _columnIndexOfVesselId: Int = getColumnIndexOrThrow(_stmt, "vesselId")
        val _columnIndexOfVesselName: Int = getColumnIndexOrThrow(_stmt, "vesselName")
        val _columnIndexOfVesselOwner: Int = getColumnIndexOrThrow(_stmt, "vesselOwner")
        val _columnIndexOfImo: Int = getColumnIndexOrThrow(_stmt, "imo")
        val _columnIndexOfMmsi: Int = getColumnIndexOrThrow(_stmt, "mmsi")
        val _columnIndexOfVesselType: Int = getColumnIndexOrThrow(_stmt, "vesselType")
        val _columnIndexOfFishingLicence: Int = getColumnIndexOrThrow(_stmt, "fishingLicence")
        val _columnIndexOfNationCerNo: Int = getColumnIndexOrThrow(_stmt, "nationCerNo")
        val _columnIndexOfCallSign: Int = getColumnIndexOrThrow(_stmt, "callSign")
        val _columnIndexOfEquipment: Int = getColumnIndexOrThrow(_stmt, "equipment")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "isUpdate")
        val _columnIndexOfIsCheck: Int = getColumnIndexOrThrow(_stmt, "isCheck")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        // Collects all matching rows into memory before returning, so large days are fully
        // materialised.
        val _result: MutableList<TunaLonglineEntity> = mutableListOf()
        // Loops until the cursor is exhausted and turns each row into one entity.
        while (_stmt.step()) {
          val _item: TunaLonglineEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpActionName: String
          _tmpActionName = _stmt.getText(_columnIndexOfActionName)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpTimeType: String
          _tmpTimeType = _stmt.getText(_columnIndexOfTimeType)
          val _tmpTimeZone: Int
          // Narrows timeZone from the stored 64-bit integer, as in the other readers.
          _tmpTimeZone = _stmt.getLong(_columnIndexOfTimeZone).toInt()
          val _tmpSettingDate: String
          _tmpSettingDate = _stmt.getText(_columnIndexOfSettingDate)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLonDegrees: String
          _tmpSettingLonDegrees = _stmt.getText(_columnIndexOfSettingLonDegrees)
          val _tmpSettingLonMinutes: String
          _tmpSettingLonMinutes = _stmt.getText(_columnIndexOfSettingLonMinutes)
          val _tmpSettingLonSeconds: String
          _tmpSettingLonSeconds = _stmt.getText(_columnIndexOfSettingLonSeconds)
          val _tmpSettingLonDirection: String
          _tmpSettingLonDirection = _stmt.getText(_columnIndexOfSettingLonDirection)
          val _tmpSettingLatDegrees: String
          _tmpSettingLatDegrees = _stmt.getText(_columnIndexOfSettingLatDegrees)
          val _tmpSettingLatMinutes: String
          _tmpSettingLatMinutes = _stmt.getText(_columnIndexOfSettingLatMinutes)
          val _tmpSettingLatSeconds: String
          _tmpSettingLatSeconds = _stmt.getText(_columnIndexOfSettingLatSeconds)
          val _tmpSettingLatDirection: String
          _tmpSettingLatDirection = _stmt.getText(_columnIndexOfSettingLatDirection)
          val _tmpHaulingDate: String
          _tmpHaulingDate = _stmt.getText(_columnIndexOfHaulingDate)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLonDegrees: String
          _tmpHaulingLonDegrees = _stmt.getText(_columnIndexOfHaulingLonDegrees)
          val _tmpHaulingLonMinutes: String
          _tmpHaulingLonMinutes = _stmt.getText(_columnIndexOfHaulingLonMinutes)
          val _tmpHaulingLonSeconds: String
          _tmpHaulingLonSeconds = _stmt.getText(_columnIndexOfHaulingLonSeconds)
          val _tmpHaulingLonDirection: String
          _tmpHaulingLonDirection = _stmt.getText(_columnIndexOfHaulingLonDirection)
          val _tmpHaulingLatDegrees: String
          _tmpHaulingLatDegrees = _stmt.getText(_columnIndexOfHaulingLatDegrees)
          val _tmpHaulingLatMinutes: String
          _tmpHaulingLatMinutes = _stmt.getText(_columnIndexOfHaulingLatMinutes)
          val _tmpHaulingLatSeconds: String
          _tmpHaulingLatSeconds = _stmt.getText(_columnIndexOfHaulingLatSeconds)
          val _tmpHaulingLatDirection: String
          _tmpHaulingLatDirection = _stmt.getText(_columnIndexOfHaulingLatDirection)
          val _tmpHookCount: String
          _tmpHookCount = _stmt.getText(_columnIndexOfHookCount)
          val _tmpFloatHookCount: String
          _tmpFloatHookCount = _stmt.getText(_columnIndexOfFloatHookCount)
          val _tmpBranchlineLength: String
          _tmpBranchlineLength = _stmt.getText(_columnIndexOfBranchlineLength)
          val _tmpBranchlineSpacing: String
          _tmpBranchlineSpacing = _stmt.getText(_columnIndexOfBranchlineSpacing)
          val _tmpFloatLineLength: String
          _tmpFloatLineLength = _stmt.getText(_columnIndexOfFloatLineLength)
          val _tmpTargetSpecies: String
          _tmpTargetSpecies = _stmt.getText(_columnIndexOfTargetSpecies)
          val _tmpBait: String
          _tmpBait = _stmt.getText(_columnIndexOfBait)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpWeatherCode: String
          _tmpWeatherCode = _stmt.getText(_columnIndexOfWeatherCode)
          val _tmpWeatherName: String
          _tmpWeatherName = _stmt.getText(_columnIndexOfWeatherName)
          val _tmpWindPowerCode: String
          _tmpWindPowerCode = _stmt.getText(_columnIndexOfWindPowerCode)
          val _tmpWindPowerName: String
          _tmpWindPowerName = _stmt.getText(_columnIndexOfWindPowerName)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpAirTemperature: String
          _tmpAirTemperature = _stmt.getText(_columnIndexOfAirTemperature)
          val _tmpTransportVesselName: String
          _tmpTransportVesselName = _stmt.getText(_columnIndexOfTransportVesselName)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSignaturePoints: String
          _tmpSignaturePoints = _stmt.getText(_columnIndexOfSignaturePoints)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          val _tmpVesselId: String
          _tmpVesselId = _stmt.getText(_columnIndexOfVesselId)
          val _tmpVesselName: String
          _tmpVesselName = _stmt.getText(_columnIndexOfVesselName)
          val _tmpVesselOwner: String
          _tmpVesselOwner = _stmt.getText(_columnIndexOfVesselOwner)
          val _tmpImo: String
          _tmpImo = _stmt.getText(_columnIndexOfImo)
          val _tmpMmsi: String
          _tmpMmsi = _stmt.getText(_columnIndexOfMmsi)
          val _tmpVesselType: String
          _tmpVesselType = _stmt.getText(_columnIndexOfVesselType)
          val _tmpFishingLicence: String
          _tmpFishingLicence = _stmt.getText(_columnIndexOfFishingLicence)
          val _tmpNationCerNo: String
          _tmpNationCerNo = _stmt.getText(_columnIndexOfNationCerNo)
          val _tmpCallSign: String
          _tmpCallSign = _stmt.getText(_columnIndexOfCallSign)
          val _tmpEquipment: String
          _tmpEquipment = _stmt.getText(_columnIndexOfEquipment)
          val _tmpAppVersion: String
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          val _tmpIsUpdate: String
          _tmpIsUpdate = _stmt.getText(_columnIndexOfIsUpdate)
          val _tmpIsCheck: String
          _tmpIsCheck = _stmt.getText(_columnIndexOfIsCheck)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          // Constructs the entity positionally, in the constructor's parameter order.
          _item = TunaLonglineEntity(_tmpId,_tmpRemoteId,_tmpReportDate,_tmpLogNumber,_tmpActionType,_tmpActionName,_tmpTripNumber,_tmpCaptainName,_tmpTimeType,_tmpTimeZone,_tmpSettingDate,_tmpSettingTime,_tmpSettingLonDegrees,_tmpSettingLonMinutes,_tmpSettingLonSeconds,_tmpSettingLonDirection,_tmpSettingLatDegrees,_tmpSettingLatMinutes,_tmpSettingLatSeconds,_tmpSettingLatDirection,_tmpHaulingDate,_tmpHaulingTime,_tmpHaulingLonDegrees,_tmpHaulingLonMinutes,_tmpHaulingLonSeconds,_tmpHaulingLonDirection,_tmpHaulingLatDegrees,_tmpHaulingLatMinutes,_tmpHaulingLatSeconds,_tmpHaulingLatDirection,_tmpHookCount,_tmpFloatHookCount,_tmpBranchlineLength,_tmpBranchlineSpacing,_tmpFloatLineLength,_tmpTargetSpecies,_tmpBait,_tmpDeparturePort,_tmpWeatherCode,_tmpWeatherName,_tmpWindPowerCode,_tmpWindPowerName,_tmpWaterTemperature,_tmpAirTemperature,_tmpTransportVesselName,_tmpRemark,_tmpSignaturePoints,_tmpSyncState,_tmpUpdatedAtMillis,_tmpVesselId,_tmpVesselName,_tmpVesselOwner,_tmpImo,_tmpMmsi,_tmpVesselType,_tmpFishingLicence,_tmpNationCerNo,_tmpCallSign,_tmpEquipment,_tmpAppVersion,_tmpIsUpdate,_tmpIsCheck,_tmpReviewCode,_tmpSyncMessage)
          _result.add(_item)
        }
        // An empty list is returned when no log matches the date.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the ids of logs eligible for another upload attempt, with no ordering imposed by the
   * query.
   */
  public override suspend fun getRetryableIds(): List<String> {
    // Selects a row when it is PENDING_UPLOAD, or when it is FAILED with an empty reviewCode. For
    // rows A PENDING_UPLOAD, B FAILED with reviewCode '', C FAILED with reviewCode '413' and D
    // LOCAL_ONLY, only A and B are returned. approveReview clears reviewCode and sets
    // PENDING_UPLOAD, which makes an approved row eligible again.
    val _sql: String = "SELECT id FROM tuna_longline_logs WHERE syncState = 'PENDING_UPLOAD' OR (syncState = 'FAILED' AND reviewCode = '')"
    // Uses a read-only, non-transactional connection for the single SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Reads result column 0 because the query selects id alone, so no name lookup is needed.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        // Returns an empty list when no row qualifies.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether another log already uses the same reportDate and logNumber pair, ignoring the
   * log identified by excludeId.
   */
  public override suspend fun findSequenceCollision(
    reportDate: String,
    logNumber: String,
    excludeId: String,
  ): String? {
    // Excludes the caller's own row by id and stops at the first match. For rows X and Y sharing
    // the pair, excludeId X returns Y, while an excludeId matching neither returns X or Y with no
    // defined choice.
    val _sql: String =
        "SELECT id FROM tuna_longline_logs WHERE reportDate = ? AND logNumber = ? AND id != ? LIMIT 1"
    // Runs as a read-only query outside any transaction.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the three placeholders in SQL order: reportDate at 1, logNumber at 2 and excludeId
        // at 3.
        _stmt.bindText(_argIndex, reportDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, logNumber)
        _argIndex = 3
        _stmt.bindText(_argIndex, excludeId)
        // Stays null unless a conflicting row is found.
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        // Null means no other log holds that date and number combination.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the most recently updated log for one actionType, or null when none exists.
   */
  public override suspend fun getLatestByActivity(actionType: String): TunaLonglineEntity? {
    // Sorts descending and limits the result to one row. If two rows share the top updatedAtMillis
    // value, the query does not define which of them is returned.
    val _sql: String =
        "SELECT * FROM tuna_longline_logs WHERE actionType = ? ORDER BY updatedAtMillis DESC LIMIT 1"
    // Uses the same read-only, non-transactional mode as the other lookups.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Matches actionType by exact text equality.
        _stmt.bindText(_argIndex, actionType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfTimeType: Int = getColumnIndexOrThrow(_stmt, "timeType")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSettingDate: Int = getColumnIndexOrThrow(_stmt, "settingDate")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLonDegrees")
        val _columnIndexOfSettingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLonMinutes")
        val _columnIndexOfSettingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLonSeconds")
        val _columnIndexOfSettingLonDirection: Int = getColumnIndexOrThrow(_stmt, "settingLonDirection")
        val _columnIndexOfSettingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "settingLatDegrees")
        val _columnIndexOfSettingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "settingLatMinutes")
        val _columnIndexOfSettingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "settingLatSeconds")
        val _columnIndexOfSettingLatDirection: Int = getColumnIndexOrThrow(_stmt, "settingLatDirection")
        val _columnIndexOfHaulingDate: Int = getColumnIndexOrThrow(_stmt, "haulingDate")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLonDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLonDegrees")
        val _columnIndexOfHaulingLonMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLonMinutes")
        val _columnIndexOfHaulingLonSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLonSeconds")
        val _columnIndexOfHaulingLonDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLonDirection")
        val _columnIndexOfHaulingLatDegrees: Int = getColumnIndexOrThrow(_stmt, "haulingLatDegrees")
        val _columnIndexOfHaulingLatMinutes: Int = getColumnIndexOrThrow(_stmt, "haulingLatMinutes")
        val _columnIndexOfHaulingLatSeconds: Int = getColumnIndexOrThrow(_stmt, "haulingLatSeconds")
        val _columnIndexOfHaulingLatDirection: Int = getColumnIndexOrThrow(_stmt, "haulingLatDirection")
        val _columnIndexOfHookCount: Int = getColumnIndexOrThrow(_stmt, "hookCount")
        val _columnIndexOfFloatHookCount: Int = getColumnIndexOrThrow(_stmt, "floatHookCount")
        val _columnIndexOfBranchlineLength: Int = getColumnIndexOrThrow(_stmt, "branchlineLength")
        val _columnIndexOfBranchlineSpacing: Int = getColumnIndexOrThrow(_stmt, "branchlineSpacing")
        val _columnIndexOfFloatLineLength: Int = getColumnIndexOrThrow(_stmt, "floatLineLength")
        val _columnIndexOfTargetSpecies: Int = getColumnIndexOrThrow(_stmt, "targetSpecies")
        val _columnIndexOfBait: Int = getColumnIndexOrThrow(_stmt, "bait")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfWeatherCode: Int = getColumnIndexOrThrow(_stmt, "weatherCode")
        val _columnIndexOfWeatherName: Int = getColumnIndexOrThrow(_stmt, "weatherName")
        val _columnIndexOfWindPowerCode: Int = getColumnIndexOrThrow(_stmt, "windPowerCode")
        val _columnIndexOfWindPowerName: Int = getColumnIndexOrThrow(_stmt, "windPowerName")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfAirTemperature: Int = getColumnIndexOrThrow(_stmt, "airTemperature")
        val _columnIndexOfTransportVesselName: Int = getColumnIndexOrThrow(_stmt, "transportVesselName")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSignaturePoints: Int = getColumnIndexOrThrow(_stmt, "signaturePoints")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _columnIndexOfVesselId: Int = getColumnIndexOrThrow(_stmt, "vesselId")
        val _columnIndexOfVesselName: Int = getColumnIndexOrThrow(_stmt, "vesselName")
        val _columnIndexOfVesselOwner: Int = getColumnIndexOrThrow(_stmt, "vesselOwner")
        val _columnIndexOfImo: Int = getColumnIndexOrThrow(_stmt, "imo")
        val _columnIndexOfMmsi: Int = getColumnIndexOrThrow(_stmt, "mmsi")
        val _columnIndexOfVesselType: Int = getColumnIndexOrThrow(_stmt, "vesselType")
        val _columnIndexOfFishingLicence: Int = getColumnIndexOrThrow(_stmt, "fishingLicence")
        val _columnIndexOfNationCerNo: Int = getColumnIndexOrThrow(_stmt, "nationCerNo")
        val _columnIndexOfCallSign: Int = getColumnIndexOrThrow(_stmt, "callSign")
        val _columnIndexOfEquipment: Int = getColumnIndexOrThrow(_stmt, "equipment")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "isUpdate")
        val _columnIndexOfIsCheck: Int = getColumnIndexOrThrow(_stmt, "isCheck")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        // Assigned exactly once below, either to the newest matching row or to null.
        val _result: TunaLonglineEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpActionName: String
          _tmpActionName = _stmt.getText(_columnIndexOfActionName)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpTimeType: String
          _tmpTimeType = _stmt.getText(_columnIndexOfTimeType)
          val _tmpTimeZone: Int
          // Narrows timeZone back to Int, matching how it was widened on write.
          _tmpTimeZone = _stmt.getLong(_columnIndexOfTimeZone).toInt()
          val _tmpSettingDate: String
          _tmpSettingDate = _stmt.getText(_columnIndexOfSettingDate)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLonDegrees: String
          _tmpSettingLonDegrees = _stmt.getText(_columnIndexOfSettingLonDegrees)
          val _tmpSettingLonMinutes: String
          _tmpSettingLonMinutes = _stmt.getText(_columnIndexOfSettingLonMinutes)
          val _tmpSettingLonSeconds: String
          _tmpSettingLonSeconds = _stmt.getText(_columnIndexOfSettingLonSeconds)
          val _tmpSettingLonDirection: String
          _tmpSettingLonDirection = _stmt.getText(_columnIndexOfSettingLonDirection)
          val _tmpSettingLatDegrees: String
          _tmpSettingLatDegrees = _stmt.getText(_columnIndexOfSettingLatDegrees)
          val _tmpSettingLatMinutes: String
          _tmpSettingLatMinutes = _stmt.getText(_columnIndexOfSettingLatMinutes)
          val _tmpSettingLatSeconds: String
          _tmpSettingLatSeconds = _stmt.getText(_columnIndexOfSettingLatSeconds)
          val _tmpSettingLatDirection: String
          _tmpSettingLatDirection = _stmt.getText(_columnIndexOfSettingLatDirection)
          val _tmpHaulingDate: String
          _tmpHaulingDate = _stmt.getText(_columnIndexOfHaulingDate)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLonDegrees: String
          _tmpHaulingLonDegrees = _stmt.getText(_columnIndexOfHaulingLonDegrees)
          val _tmpHaulingLonMinutes: String
          _tmpHaulingLonMinutes = _stmt.getText(_columnIndexOfHaulingLonMinutes)
          val _tmpHaulingLonSeconds: String
          _tmpHaulingLonSeconds = _stmt.getText(_columnIndexOfHaulingLonSeconds)
          val _tmpHaulingLonDirection: String
          _tmpHaulingLonDirection = _stmt.getText(_columnIndexOfHaulingLonDirection)
          val _tmpHaulingLatDegrees: String
          _tmpHaulingLatDegrees = _stmt.getText(_columnIndexOfHaulingLatDegrees)
          val _tmpHaulingLatMinutes: String
          _tmpHaulingLatMinutes = _stmt.getText(_columnIndexOfHaulingLatMinutes)
          val _tmpHaulingLatSeconds: String
          _tmpHaulingLatSeconds = _stmt.getText(_columnIndexOfHaulingLatSeconds)
          val _tmpHaulingLatDirection: String
          _tmpHaulingLatDirection = _stmt.getText(_columnIndexOfHaulingLatDirection)
          val _tmpHookCount: String
          _tmpHookCount = _stmt.getText(_columnIndexOfHookCount)
          val _tmpFloatHookCount: String
          _tmpFloatHookCount = _stmt.getText(_columnIndexOfFloatHookCount)
          val _tmpBranchlineLength: String
          _tmpBranchlineLength = _stmt.getText(_columnIndexOfBranchlineLength)
          val _tmpBranchlineSpacing: String
          _tmpBranchlineSpacing = _stmt.getText(_columnIndexOfBranchlineSpacing)
          val _tmpFloatLineLength: String
          _tmpFloatLineLength = _stmt.getText(_columnIndexOfFloatLineLength)
          val _tmpTargetSpecies: String
          _tmpTargetSpecies = _stmt.getText(_columnIndexOfTargetSpecies)
          val _tmpBait: String
          _tmpBait = _stmt.getText(_columnIndexOfBait)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpWeatherCode: String
          _tmpWeatherCode = _stmt.getText(_columnIndexOfWeatherCode)
          val _tmpWeatherName: String
          _tmpWeatherName = _stmt.getText(_columnIndexOfWeatherName)
          val _tmpWindPowerCode: String
          _tmpWindPowerCode = _stmt.getText(_columnIndexOfWindPowerCode)
          val _tmpWindPowerName: String
          _tmpWindPowerName = _stmt.getText(_columnIndexOfWindPowerName)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpAirTemperature: String
          _tmpAirTemperature = _stmt.getText(_columnIndexOfAirTemperature)
          val _tmpTransportVesselName: String
          _tmpTransportVesselName = _stmt.getText(_columnIndexOfTransportVesselName)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSignaturePoints: String
          _tmpSignaturePoints = _stmt.getText(_columnIndexOfSignaturePoints)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          val _tmpVesselId: String
          _tmpVesselId = _stmt.getText(_columnIndexOfVesselId)
          val _tmpVesselName: String
          _tmpVesselName = _stmt.getText(_columnIndexOfVesselName)
          val _tmpVesselOwner: String
          _tmpVesselOwner = _stmt.getText(_columnIndexOfVesselOwner)
          val _tmpImo: String
          _tmpImo = _stmt.getText(_columnIndexOfImo)
          val _tmpMmsi: String
          _tmpMmsi = _stmt.getText(_columnIndexOfMmsi)
          val _tmpVesselType: String
          _tmpVesselType = _stmt.getText(_columnIndexOfVesselType)
          val _tmpFishingLicence: String
          _tmpFishingLicence = _stmt.getText(_columnIndexOfFishingLicence)
          val _tmpNationCerNo: String
          _tmpNationCerNo = _stmt.getText(_columnIndexOfNationCerNo)
          val _tmpCallSign: String
          _tmpCallSign = _stmt.getText(_columnIndexOfCallSign)
          val _tmpEquipment: String
          _tmpEquipment = _stmt.getText(_columnIndexOfEquipment)
          val _tmpAppVersion: String
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          val _tmpIsUpdate: String
          _tmpIsUpdate = _stmt.getText(_columnIndexOfIsUpdate)
          val _tmpIsCheck: String
          _tmpIsCheck = _stmt.getText(_columnIndexOfIsCheck)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          // Builds the entity with the same positional argument list as the other log readers.
          _result = TunaLonglineEntity(_tmpId,_tmpRemoteId,_tmpReportDate,_tmpLogNumber,_tmpActionType,_tmpActionName,_tmpTripNumber,_tmpCaptainName,_tmpTimeType,_tmpTimeZone,_tmpSettingDate,_tmpSettingTime,_tmpSettingLonDegrees,_tmpSettingLonMinutes,_tmpSettingLonSeconds,_tmpSettingLonDirection,_tmpSettingLatDegrees,_tmpSettingLatMinutes,_tmpSettingLatSeconds,_tmpSettingLatDirection,_tmpHaulingDate,_tmpHaulingTime,_tmpHaulingLonDegrees,_tmpHaulingLonMinutes,_tmpHaulingLonSeconds,_tmpHaulingLonDirection,_tmpHaulingLatDegrees,_tmpHaulingLatMinutes,_tmpHaulingLatSeconds,_tmpHaulingLatDirection,_tmpHookCount,_tmpFloatHookCount,_tmpBranchlineLength,_tmpBranchlineSpacing,_tmpFloatLineLength,_tmpTargetSpecies,_tmpBait,_tmpDeparturePort,_tmpWeatherCode,_tmpWeatherName,_tmpWindPowerCode,_tmpWindPowerName,_tmpWaterTemperature,_tmpAirTemperature,_tmpTransportVesselName,_tmpRemark,_tmpSignaturePoints,_tmpSyncState,_tmpUpdatedAtMillis,_tmpVesselId,_tmpVesselName,_tmpVesselOwner,_tmpImo,_tmpMmsi,_tmpVesselType,_tmpFishingLicence,_tmpNationCerNo,_tmpCallSign,_tmpEquipment,_tmpAppVersion,_tmpIsUpdate,_tmpIsCheck,_tmpReviewCode,_tmpSyncMessage)
        } else {
          // No log has this actionType, so null is returned.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the catch rows of one log.
   */
  public override suspend fun getCatches(logId: String): List<TunaCatchEntity> {
    // Sorts by position ascending, so rows stored with positions 2, 0 and 1 come back as 0, 1, 2.
    // Rows with equal positions have no defined order.
    val _sql: String = "SELECT * FROM tuna_catch_details WHERE logId = ? ORDER BY position"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // logId is matched as text against the parent log's id.
        _stmt.bindText(_argIndex, logId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLogId: Int = getColumnIndexOrThrow(_stmt, "logId")
        // position is resolved by name like the text columns and read as an integer below.
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCatchType: Int = getColumnIndexOrThrow(_stmt, "catchType")
        val _columnIndexOfSpeciesCode: Int = getColumnIndexOrThrow(_stmt, "speciesCode")
        val _columnIndexOfSpeciesName: Int = getColumnIndexOrThrow(_stmt, "speciesName")
        val _columnIndexOfOtherFish: Int = getColumnIndexOrThrow(_stmt, "otherFish")
        val _columnIndexOfOtherShark: Int = getColumnIndexOrThrow(_stmt, "otherShark")
        val _columnIndexOfRetainedWeight: Int = getColumnIndexOrThrow(_stmt, "retainedWeight")
        val _columnIndexOfRetainedNumber: Int = getColumnIndexOrThrow(_stmt, "retainedNumber")
        val _columnIndexOfRetainedLength: Int = getColumnIndexOrThrow(_stmt, "retainedLength")
        val _columnIndexOfDiscardedWeight: Int = getColumnIndexOrThrow(_stmt, "discardedWeight")
        val _columnIndexOfDiscardedNumber: Int = getColumnIndexOrThrow(_stmt, "discardedNumber")
        val _columnIndexOfDiscardedLength: Int = getColumnIndexOrThrow(_stmt, "discardedLength")
        val _columnIndexOfDeadDiscardWeight: Int = getColumnIndexOrThrow(_stmt, "deadDiscardWeight")
        val _columnIndexOfDeadDiscardNumber: Int = getColumnIndexOrThrow(_stmt, "deadDiscardNumber")
        val _columnIndexOfDeadDiscardLength: Int = getColumnIndexOrThrow(_stmt, "deadDiscardLength")
        val _columnIndexOfCaptureReason: Int = getColumnIndexOrThrow(_stmt, "captureReason")
        val _columnIndexOfDeadCaptureReason: Int = getColumnIndexOrThrow(_stmt, "deadCaptureReason")
        val _columnIndexOfReleaseMethod: Int = getColumnIndexOrThrow(_stmt, "releaseMethod")
        val _columnIndexOfDeadReleaseMethod: Int = getColumnIndexOrThrow(_stmt, "deadReleaseMethod")
        val _columnIndexOfProportion: Int = getColumnIndexOrThrow(_stmt, "proportion")
        val _columnIndexOfTotalWeight: Int = getColumnIndexOrThrow(_stmt, "totalWeight")
        val _columnIndexOfTotalBags: Int = getColumnIndexOrThrow(_stmt, "totalBags")
        val _columnIndexOfSpecificationName: Int = getColumnIndexOrThrow(_stmt, "specificationName")
        // Starts empty, so a log with no catches yields an empty list.
        val _result: MutableList<TunaCatchEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TunaCatchEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLogId: String
          _tmpLogId = _stmt.getText(_columnIndexOfLogId)
          val _tmpPosition: Int
          // Narrows the stored integer back to the entity's Int position.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCatchType: String
          _tmpCatchType = _stmt.getText(_columnIndexOfCatchType)
          val _tmpSpeciesCode: String
          _tmpSpeciesCode = _stmt.getText(_columnIndexOfSpeciesCode)
          val _tmpSpeciesName: String
          _tmpSpeciesName = _stmt.getText(_columnIndexOfSpeciesName)
          val _tmpOtherFish: String
          _tmpOtherFish = _stmt.getText(_columnIndexOfOtherFish)
          val _tmpOtherShark: String
          _tmpOtherShark = _stmt.getText(_columnIndexOfOtherShark)
          val _tmpRetainedWeight: String
          _tmpRetainedWeight = _stmt.getText(_columnIndexOfRetainedWeight)
          val _tmpRetainedNumber: String
          _tmpRetainedNumber = _stmt.getText(_columnIndexOfRetainedNumber)
          val _tmpRetainedLength: String
          _tmpRetainedLength = _stmt.getText(_columnIndexOfRetainedLength)
          val _tmpDiscardedWeight: String
          _tmpDiscardedWeight = _stmt.getText(_columnIndexOfDiscardedWeight)
          val _tmpDiscardedNumber: String
          _tmpDiscardedNumber = _stmt.getText(_columnIndexOfDiscardedNumber)
          val _tmpDiscardedLength: String
          _tmpDiscardedLength = _stmt.getText(_columnIndexOfDiscardedLength)
          val _tmpDeadDiscardWeight: String
          _tmpDeadDiscardWeight = _stmt.getText(_columnIndexOfDeadDiscardWeight)
          val _tmpDeadDiscardNumber: String
          _tmpDeadDiscardNumber = _stmt.getText(_columnIndexOfDeadDiscardNumber)
          val _tmpDeadDiscardLength: String
          _tmpDeadDiscardLength = _stmt.getText(_columnIndexOfDeadDiscardLength)
          val _tmpCaptureReason: String
          _tmpCaptureReason = _stmt.getText(_columnIndexOfCaptureReason)
          val _tmpDeadCaptureReason: String
          _tmpDeadCaptureReason = _stmt.getText(_columnIndexOfDeadCaptureReason)
          val _tmpReleaseMethod: String
          _tmpReleaseMethod = _stmt.getText(_columnIndexOfReleaseMethod)
          val _tmpDeadReleaseMethod: String
          _tmpDeadReleaseMethod = _stmt.getText(_columnIndexOfDeadReleaseMethod)
          val _tmpProportion: String
          _tmpProportion = _stmt.getText(_columnIndexOfProportion)
          val _tmpTotalWeight: String
          _tmpTotalWeight = _stmt.getText(_columnIndexOfTotalWeight)
          val _tmpTotalBags: String
          _tmpTotalBags = _stmt.getText(_columnIndexOfTotalBags)
          val _tmpSpecificationName: String
          _tmpSpecificationName = _stmt.getText(_columnIndexOfSpecificationName)
          // Passes all 25 values in constructor order, and several neighbouring String parameters
          // make that order easy to break unnoticed.
          _item = TunaCatchEntity(_tmpId,_tmpLogId,_tmpPosition,_tmpCatchType,_tmpSpeciesCode,_tmpSpeciesName,_tmpOtherFish,_tmpOtherShark,_tmpRetainedWeight,_tmpRetainedNumber,_tmpRetainedLength,_tmpDiscardedWeight,_tmpDiscardedNumber,_tmpDiscardedLength,_tmpDeadDiscardWeight,_tmpDeadDiscardNumber,_tmpDeadDiscardLength,_tmpCaptureReason,_tmpDeadCaptureReason,_tmpReleaseMethod,_tmpDeadReleaseMethod,_tmpProportion,_tmpTotalWeight,_tmpTotalBags,_tmpSpecificationName)
          _result.add(_item)
        }
        // Returns the collected rows in position order.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every catch row belonging to one log. If none exist, nothing changes and no error is
   * raised.
   */
  public override suspend fun deleteCatches(logId: String) {
    val _sql: String = "DELETE FROM tuna_catch_details WHERE logId = ?"
    // Runs in a write transaction, so the delete is applied completely or not at all.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, logId)
        // One step executes the DELETE. Its row-count result is not read, so callers cannot tell
        // how many rows were removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one log row by id, and a missing id is silently a no-op.
   */
  public override suspend fun delete(id: String) {
    // This statement touches only the log table. Catch rows for the same id are removed separately
    // through deleteCatches.
    val _sql: String = "DELETE FROM tuna_longline_logs WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Executes the DELETE in a single step inside the write transaction opened above.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites the sync bookkeeping of one log in one statement and leaves every other column
   * unchanged.
   */
  public override suspend fun updateSync(
    id: String,
    state: String,
    reviewCode: String,
    message: String,
    updatedAt: Long,
  ) {
    // Sets syncState, reviewCode, syncMessage and updatedAtMillis together, so they can never be
    // seen half-updated. An unknown id matches no row and changes nothing.
    val _sql: String = "UPDATE tuna_longline_logs SET syncState = ?, reviewCode = ?, syncMessage = ?, updatedAtMillis = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds arguments in placeholder order: state 1, reviewCode 2, message 3, updatedAt 4 and
        // id 5.
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindText(_argIndex, reviewCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, message)
        _argIndex = 4
        // The timestamp is the only Long argument, and it moves this log in the updatedAtMillis
        // orderings used by the readers.
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        // A single step applies the UPDATE, and the count of affected rows is not checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun replaceServerUpdate(
    value: TunaLonglineEntity,
    catches: List<TunaCatchEntity>,
    collisionId: String?,
  ): Unit = performInTransactionSuspending(db) {
    // Runs the interface's default logic so that all its steps share the transaction opened by
    // performInTransactionSuspending and roll back together on failure.
    super@TunaLonglineDao_Impl.replaceServerUpdate(value, catches, collisionId)
  }

  /**
   * Puts a log back into the local-only state, clearing its signature and review code while
   * recording a message and a new timestamp.
   */
  public override suspend fun returnToLocalDraft(
    id: String,
    message: String,
    updatedAt: Long,
  ) {
    // Writes 'LOCAL_ONLY', which getRetryableIds never selects, so the row drops out of the upload
    // queue. Clearing signaturePoints means the stored signature must be captured again before a
    // later upload. The message, time and id are the only bound values.
    val _sql: String = "UPDATE tuna_longline_logs SET syncState = 'LOCAL_ONLY', signaturePoints = '', reviewCode = '', syncMessage = ?, updatedAtMillis = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds message at 1, updatedAt at 2 and id at 3, following the placeholders left to
        // right.
        _stmt.bindText(_argIndex, message)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        // Executes the UPDATE once. An unknown id leaves the table unchanged.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Approves a pending review on one log, marks it for upload and stamps it with the given time.
   */
  public override suspend fun approveReview(id: String, updatedAt: Long) {
    // SQLite evaluates every SET expression against the row's values before the update, so both
    // CASE tests see the old reviewCode even though reviewCode is cleared in the same statement.
    // With reviewCode '413', isUpdate becomes '1'. With '318', isCheck becomes '1'. Any other code
    // keeps both flags. In every case reviewCode and syncMessage are emptied and syncState becomes
    // 'PENDING_UPLOAD'.
    val _sql: String = "UPDATE tuna_longline_logs SET isUpdate = CASE WHEN reviewCode = '413' THEN '1' ELSE isUpdate END, isCheck = CASE WHEN reviewCode = '318' THEN '1' ELSE isCheck END, reviewCode = '', syncMessage = '', syncState = 'PENDING_UPLOAD', updatedAtMillis = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only two placeholders exist here, the timestamp at 1 and the id at 2, because all other
        // new values are literals in the SQL.
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // A single step applies the approval, and an unmatched id changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exposes the type converters this DAO needs to the database that builds it.
   */
  public companion object {
    /**
     * Returns an empty list because every column is read and written through plain String, Int or
     * Long bindings with no custom conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
