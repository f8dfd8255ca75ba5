/*
 * Keeps fishing log records in the SQLite table generic_fishing_logs through Room and maps each
 * row to and from a GenericFishingLogEntity with 29 columns in one fixed order. Full-record writes
 * go through one upsert adapter built in init: it tries an INSERT and falls back to an UPDATE
 * keyed by id. Sync and review changes go through narrow UPDATE statements that touch only the
 * state columns. Reads are either one-shot suspend queries or Flows that re-run whenever the table
 * changes. Every method except upsert and replaceServerUpdate prepares its own statement on the
 * connection Room supplies and closes it in a finally block.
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The suppression covers the whole class, so unchecked casts and underscore-prefixed local names
 * raise no warnings anywhere in it.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class GenericFishingLogDao_Impl(
  private val __db: RoomDatabase,
) : GenericFishingLogDao {
  /**
   * This adapter is the only path for writing a whole entity. Its insert and update halves must
   * bind the same fields at the same positions as the column lists in their SQL, or values land in
   * the wrong columns.
   */
  private val __upsertAdapterOfGenericFishingLogEntity: EntityUpsertAdapter<GenericFishingLogEntity>
  /**
   * The adapter is assigned before any method can run, so upsert never sees an uninitialised
   * field.
   */
  init {
    // The insert adapter runs first. If the insert fails on a unique-key conflict, such as an id
    // that already exists, the upsert adapter runs the update adapter for the same entity instead.
    this.__upsertAdapterOfGenericFishingLogEntity = EntityUpsertAdapter<GenericFishingLogEntity>(object : EntityInsertAdapter<GenericFishingLogEntity>() {
      // The statement is a plain INSERT with no OR REPLACE or OR IGNORE clause, so a duplicate id
      // raises a constraint error, and that error is what triggers the update branch. There are 29
      // placeholders, one per listed column; adding a column means changing this list, both bind
      // bodies, both SQL strings and every read mapping together.
      protected override fun createQuery(): String = "INSERT INTO `generic_fishing_logs` (`id`,`type`,`reportDate`,`logNumber`,`activityType`,`tripNumber`,`captainName`,`departurePort`,`settingTime`,`settingLongitude`,`settingLatitude`,`haulingTime`,`haulingLongitude`,`haulingLatitude`,`weather`,`windForce`,`seaState`,`waterTemperature`,`remark`,`specialistValuesJson`,`catchesJson`,`signatureJson`,`submitted`,`syncState`,`reviewCode`,`syncMessage`,`allowDuplicateUpdate`,`acknowledgeServerCheck`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list exactly: position 1 is id and
      // position 29 is updatedAtMillis.
      protected override fun bind(statement: SQLiteStatement, entity: GenericFishingLogEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.reportDate)
        statement.bindText(4, entity.logNumber)
        statement.bindText(5, entity.activityType)
        statement.bindText(6, entity.tripNumber)
        statement.bindText(7, entity.captainName)
        statement.bindText(8, entity.departurePort)
        statement.bindText(9, entity.settingTime)
        statement.bindText(10, entity.settingLongitude)
        statement.bindText(11, entity.settingLatitude)
        statement.bindText(12, entity.haulingTime)
        statement.bindText(13, entity.haulingLongitude)
        statement.bindText(14, entity.haulingLatitude)
        statement.bindText(15, entity.weather)
        statement.bindText(16, entity.windForce)
        statement.bindText(17, entity.seaState)
        statement.bindText(18, entity.waterTemperature)
        statement.bindText(19, entity.remark)
        statement.bindText(20, entity.specialistValuesJson)
        statement.bindText(21, entity.catchesJson)
        statement.bindText(22, entity.signatureJson)
        // SQLite has no boolean type, so the flag is stored as INTEGER 1 for true and 0 for false.
        // The read paths turn any nonzero value back into true.
        val _tmp: Int = if (entity.submitted) 1 else 0
        statement.bindLong(23, _tmp.toLong())
        statement.bindText(24, entity.syncState)
        statement.bindText(25, entity.reviewCode)
        statement.bindText(26, entity.syncMessage)
        // Both review flags use the same 1/0 encoding, which matters because approveReview writes
        // the literal 1 into these columns directly in SQL.
        val _tmp_1: Int = if (entity.allowDuplicateUpdate) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.acknowledgeServerCheck) 1 else 0
        statement.bindLong(28, _tmp_2.toLong())
        // The timestamp is bound as a Long without conversion. It is the sort key for
        // observeByType, latest and latestCandidates, so a caller that leaves it unchanged also
        // leaves the row's place in those orderings unchanged.
        statement.bindLong(29, entity.updatedAtMillis)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<GenericFishingLogEntity>() {
      // The UPDATE rewrites all 29 columns, including id itself, and finds the row with WHERE id =
      // ?. That makes 30 parameters: 29 for SET and a 30th for the key.
      protected override fun createQuery(): String = "UPDATE `generic_fishing_logs` SET `id` = ?,`type` = ?,`reportDate` = ?,`logNumber` = ?,`activityType` = ?,`tripNumber` = ?,`captainName` = ?,`departurePort` = ?,`settingTime` = ?,`settingLongitude` = ?,`settingLatitude` = ?,`haulingTime` = ?,`haulingLongitude` = ?,`haulingLatitude` = ?,`weather` = ?,`windForce` = ?,`seaState` = ?,`waterTemperature` = ?,`remark` = ?,`specialistValuesJson` = ?,`catchesJson` = ?,`signatureJson` = ?,`submitted` = ?,`syncState` = ?,`reviewCode` = ?,`syncMessage` = ?,`allowDuplicateUpdate` = ?,`acknowledgeServerCheck` = ?,`updatedAtMillis` = ? WHERE `id` = ?"

      // Positions 1 to 29 are bound exactly as in the insert bind, so one entity produces the same
      // column values on either branch of the upsert.
      protected override fun bind(statement: SQLiteStatement, entity: GenericFishingLogEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.reportDate)
        statement.bindText(4, entity.logNumber)
        statement.bindText(5, entity.activityType)
        statement.bindText(6, entity.tripNumber)
        statement.bindText(7, entity.captainName)
        statement.bindText(8, entity.departurePort)
        statement.bindText(9, entity.settingTime)
        statement.bindText(10, entity.settingLongitude)
        statement.bindText(11, entity.settingLatitude)
        statement.bindText(12, entity.haulingTime)
        statement.bindText(13, entity.haulingLongitude)
        statement.bindText(14, entity.haulingLatitude)
        statement.bindText(15, entity.weather)
        statement.bindText(16, entity.windForce)
        statement.bindText(17, entity.seaState)
        statement.bindText(18, entity.waterTemperature)
        statement.bindText(19, entity.remark)
        statement.bindText(20, entity.specialistValuesJson)
        statement.bindText(21, entity.catchesJson)
        statement.bindText(22, entity.signatureJson)
        val _tmp: Int = if (entity.submitted) 1 else 0
        statement.bindLong(23, _tmp.toLong())
        statement.bindText(24, entity.syncState)
        statement.bindText(25, entity.reviewCode)
        statement.bindText(26, entity.syncMessage)
        val _tmp_1: Int = if (entity.allowDuplicateUpdate) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.acknowledgeServerCheck) 1 else 0
        statement.bindLong(28, _tmp_2.toLong())
        statement.bindLong(29, entity.updatedAtMillis)
        // The WHERE key is the same entity.id already bound at position 1. The row is therefore
        // found and rewritten under its own id, and the id column never changes.
        statement.bindText(30, entity.id)
      }
    }
    )
  }

  /**
   * The arguments false and true request a writable connection inside a transaction. The insert
   * attempt and any fallback update therefore commit or roll back as one unit.
   */
  public override suspend fun upsert(value: GenericFishingLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfGenericFishingLogEntity.upsert(_connection, value)
  }

  /**
   * The body is the interface's default replaceServerUpdate, reached through super, wrapped in a
   * transaction. Every DAO call that body makes commits together or rolls back together if any of
   * them throws. collisionId is passed through unchanged, null included.
   */
  public override suspend fun replaceServerUpdate(value: GenericFishingLogEntity, collisionId: String?): Unit = performInTransactionSuspending(__db) {
    super@GenericFishingLogDao_Impl.replaceServerUpdate(value, collisionId)
  }

  /**
   * Returns a Flow that emits all rows of one type as a list. It emits an empty list when nothing
   * matches and emits a fresh list after any write to generic_fishing_logs, including writes to
   * rows of other types.
   */
  public override fun observeByType(type: String): Flow<List<GenericFishingLogEntity>> {
    // Sorting is newest first by updatedAtMillis: rows stamped 2000 and 1000 come out as 2000 then
    // 1000. Rows with equal timestamps have no guaranteed relative order.
    val _sql: String = "SELECT * FROM generic_fishing_logs WHERE type = ? ORDER BY updatedAtMillis DESC"
    // The table name array tells Room which table to watch for invalidation. The false argument
    // runs each re-query outside a transaction.
    return createFlow(__db, false, arrayOf("generic_fishing_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        // SELECT * gives no fixed column order, so each index is looked up by name once per query.
        // If a named column is missing from the result, this throws at query time rather than
        // reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLongitude: Int = getColumnIndexOrThrow(_stmt, "settingLongitude")
        val _columnIndexOfSettingLatitude: Int = getColumnIndexOrThrow(_stmt, "settingLatitude")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLongitude: Int = getColumnIndexOrThrow(_stmt, "haulingLongitude")
        val _columnIndexOfHaulingLatitude: Int = getColumnIndexOrThrow(_stmt, "haulingLatitude")
        val _columnIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _columnIndexOfWindForce: Int = getColumnIndexOrThrow(_stmt, "windForce")
        val _columnIndexOfSeaState: Int = getColumnIndexOrThrow(_stmt, "seaState")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSpecialistValuesJson: Int = getColumnIndexOrThrow(_stmt, "specialistValuesJson")
        val _columnIndexOfCatchesJson: Int = getColumnIndexOrThrow(_stmt, "catchesJson")
        val _columnIndexOfSignatureJson: Int = getColumnIndexOrThrow(_stmt, "signatureJson")
        val _columnIndexOfSubmitted: Int = getColumnIndexOrThrow(_stmt, "submitted")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfAllowDuplicateUpdate: Int = getColumnIndexOrThrow(_stmt, "allowDuplicateUpdate")
        val _columnIndexOfAcknowledgeServerCheck: Int = getColumnIndexOrThrow(_stmt, "acknowledgeServerCheck")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // The list starts empty and stays empty when no row matches, so subscribers receive an
        // empty list, not null.
        val _result: MutableList<GenericFishingLogEntity> = mutableListOf()
        // Each step() moves to the next result row and returns false after the last one, so the
        // loop builds exactly one entity per matching row.
        while (_stmt.step()) {
          val _item: GenericFishingLogEntity
          val _tmpId: String
          // Text columns are read into non-null Strings, so this mapping assumes none of those
          // columns holds NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLongitude: String
          _tmpSettingLongitude = _stmt.getText(_columnIndexOfSettingLongitude)
          val _tmpSettingLatitude: String
          _tmpSettingLatitude = _stmt.getText(_columnIndexOfSettingLatitude)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLongitude: String
          _tmpHaulingLongitude = _stmt.getText(_columnIndexOfHaulingLongitude)
          val _tmpHaulingLatitude: String
          _tmpHaulingLatitude = _stmt.getText(_columnIndexOfHaulingLatitude)
          val _tmpWeather: String
          _tmpWeather = _stmt.getText(_columnIndexOfWeather)
          val _tmpWindForce: String
          _tmpWindForce = _stmt.getText(_columnIndexOfWindForce)
          val _tmpSeaState: String
          _tmpSeaState = _stmt.getText(_columnIndexOfSeaState)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSpecialistValuesJson: String
          _tmpSpecialistValuesJson = _stmt.getText(_columnIndexOfSpecialistValuesJson)
          val _tmpCatchesJson: String
          _tmpCatchesJson = _stmt.getText(_columnIndexOfCatchesJson)
          val _tmpSignatureJson: String
          _tmpSignatureJson = _stmt.getText(_columnIndexOfSignatureJson)
          val _tmpSubmitted: Boolean
          val _tmp: Int
          // The stored integer is narrowed to Int and compared with zero: 1 gives true, 0 gives
          // false, and any other nonzero value also gives true.
          _tmp = _stmt.getLong(_columnIndexOfSubmitted).toInt()
          _tmpSubmitted = _tmp != 0
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          val _tmpAllowDuplicateUpdate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAllowDuplicateUpdate).toInt()
          _tmpAllowDuplicateUpdate = _tmp_1 != 0
          val _tmpAcknowledgeServerCheck: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAcknowledgeServerCheck).toInt()
          _tmpAcknowledgeServerCheck = _tmp_2 != 0
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          // Arguments are passed by position, so their order must match the entity constructor's
          // parameter order. Swapping two String columns would still compile but would put data
          // into the wrong fields.
          _item = GenericFishingLogEntity(_tmpId,_tmpType,_tmpReportDate,_tmpLogNumber,_tmpActivityType,_tmpTripNumber,_tmpCaptainName,_tmpDeparturePort,_tmpSettingTime,_tmpSettingLongitude,_tmpSettingLatitude,_tmpHaulingTime,_tmpHaulingLongitude,_tmpHaulingLatitude,_tmpWeather,_tmpWindForce,_tmpSeaState,_tmpWaterTemperature,_tmpRemark,_tmpSpecialistValuesJson,_tmpCatchesJson,_tmpSignatureJson,_tmpSubmitted,_tmpSyncState,_tmpReviewCode,_tmpSyncMessage,_tmpAllowDuplicateUpdate,_tmpAcknowledgeServerCheck,_tmpUpdatedAtMillis)
          _result.add(_item)
        }
        // The list is the last expression of the lambda, so it is the value createFlow emits for
        // this run.
        _result
      } finally {
        // Closing here releases the prepared statement before the next invalidation prepares a new
        // one.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row with the given id, or null while no such row exists. Because invalidation is per
   * table, this Flow also re-runs on writes to unrelated rows.
   */
  public override fun observe(id: String): Flow<GenericFishingLogEntity?> {
    // Rows are located by id, which is also the upsert conflict key, so LIMIT 1 stops the scan
    // after the first match.
    val _sql: String = "SELECT * FROM generic_fishing_logs WHERE id = ? LIMIT 1"
    // This uses the same watched table and non-transactional re-query as observeByType.
    return createFlow(__db, false, arrayOf("generic_fishing_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLongitude: Int = getColumnIndexOrThrow(_stmt, "settingLongitude")
        val _columnIndexOfSettingLatitude: Int = getColumnIndexOrThrow(_stmt, "settingLatitude")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLongitude: Int = getColumnIndexOrThrow(_stmt, "haulingLongitude")
        val _columnIndexOfHaulingLatitude: Int = getColumnIndexOrThrow(_stmt, "haulingLatitude")
        val _columnIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _columnIndexOfWindForce: Int = getColumnIndexOrThrow(_stmt, "windForce")
        val _columnIndexOfSeaState: Int = getColumnIndexOrThrow(_stmt, "seaState")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSpecialistValuesJson: Int = getColumnIndexOrThrow(_stmt, "specialistValuesJson")
        val _columnIndexOfCatchesJson: Int = getColumnIndexOrThrow(_stmt, "catchesJson")
        val _columnIndexOfSignatureJson: Int = getColumnIndexOrThrow(_stmt, "signatureJson")
        val _columnIndexOfSubmitted: Int = getColumnIndexOrThrow(_stmt, "submitted")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfAllowDuplicateUpdate: Int = getColumnIndexOrThrow(_stmt, "allowDuplicateUpdate")
        val _columnIndexOfAcknowledgeServerCheck: Int = getColumnIndexOrThrow(_stmt, "acknowledgeServerCheck")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // Only one step is taken, so at most one row is mapped. A missing row leaves the result
        // null instead of failing.
        val _result: GenericFishingLogEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLongitude: String
          _tmpSettingLongitude = _stmt.getText(_columnIndexOfSettingLongitude)
          val _tmpSettingLatitude: String
          _tmpSettingLatitude = _stmt.getText(_columnIndexOfSettingLatitude)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLongitude: String
          _tmpHaulingLongitude = _stmt.getText(_columnIndexOfHaulingLongitude)
          val _tmpHaulingLatitude: String
          _tmpHaulingLatitude = _stmt.getText(_columnIndexOfHaulingLatitude)
          val _tmpWeather: String
          _tmpWeather = _stmt.getText(_columnIndexOfWeather)
          val _tmpWindForce: String
          _tmpWindForce = _stmt.getText(_columnIndexOfWindForce)
          val _tmpSeaState: String
          _tmpSeaState = _stmt.getText(_columnIndexOfSeaState)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSpecialistValuesJson: String
          _tmpSpecialistValuesJson = _stmt.getText(_columnIndexOfSpecialistValuesJson)
          val _tmpCatchesJson: String
          _tmpCatchesJson = _stmt.getText(_columnIndexOfCatchesJson)
          val _tmpSignatureJson: String
          _tmpSignatureJson = _stmt.getText(_columnIndexOfSignatureJson)
          val _tmpSubmitted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSubmitted).toInt()
          _tmpSubmitted = _tmp != 0
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          val _tmpAllowDuplicateUpdate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAllowDuplicateUpdate).toInt()
          _tmpAllowDuplicateUpdate = _tmp_1 != 0
          val _tmpAcknowledgeServerCheck: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAcknowledgeServerCheck).toInt()
          _tmpAcknowledgeServerCheck = _tmp_2 != 0
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = GenericFishingLogEntity(_tmpId,_tmpType,_tmpReportDate,_tmpLogNumber,_tmpActivityType,_tmpTripNumber,_tmpCaptainName,_tmpDeparturePort,_tmpSettingTime,_tmpSettingLongitude,_tmpSettingLatitude,_tmpHaulingTime,_tmpHaulingLongitude,_tmpHaulingLatitude,_tmpWeather,_tmpWindForce,_tmpSeaState,_tmpWaterTemperature,_tmpRemark,_tmpSpecialistValuesJson,_tmpCatchesJson,_tmpSignatureJson,_tmpSubmitted,_tmpSyncState,_tmpReviewCode,_tmpSyncMessage,_tmpAllowDuplicateUpdate,_tmpAcknowledgeServerCheck,_tmpUpdatedAtMillis)
        } else {
          // Null is the normal outcome when the id was never stored or has been removed by delete.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read of a single record by id. It returns null when the id is absent and, unlike
   * observe, does not track later changes.
   */
  public override suspend fun get(id: String): GenericFishingLogEntity? {
    val _sql: String = "SELECT * FROM generic_fishing_logs WHERE id = ? LIMIT 1"
    // The arguments true and false request a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // The column lookups and row mapping below are the same as in observe, so any schema
        // change must be applied to every read method alike.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLongitude: Int = getColumnIndexOrThrow(_stmt, "settingLongitude")
        val _columnIndexOfSettingLatitude: Int = getColumnIndexOrThrow(_stmt, "settingLatitude")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLongitude: Int = getColumnIndexOrThrow(_stmt, "haulingLongitude")
        val _columnIndexOfHaulingLatitude: Int = getColumnIndexOrThrow(_stmt, "haulingLatitude")
        val _columnIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _columnIndexOfWindForce: Int = getColumnIndexOrThrow(_stmt, "windForce")
        val _columnIndexOfSeaState: Int = getColumnIndexOrThrow(_stmt, "seaState")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSpecialistValuesJson: Int = getColumnIndexOrThrow(_stmt, "specialistValuesJson")
        val _columnIndexOfCatchesJson: Int = getColumnIndexOrThrow(_stmt, "catchesJson")
        val _columnIndexOfSignatureJson: Int = getColumnIndexOrThrow(_stmt, "signatureJson")
        val _columnIndexOfSubmitted: Int = getColumnIndexOrThrow(_stmt, "submitted")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfAllowDuplicateUpdate: Int = getColumnIndexOrThrow(_stmt, "allowDuplicateUpdate")
        val _columnIndexOfAcknowledgeServerCheck: Int = getColumnIndexOrThrow(_stmt, "acknowledgeServerCheck")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // The result is declared without a value and then assigned once in either branch, so both
        // outcomes are explicit.
        val _result: GenericFishingLogEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLongitude: String
          _tmpSettingLongitude = _stmt.getText(_columnIndexOfSettingLongitude)
          val _tmpSettingLatitude: String
          _tmpSettingLatitude = _stmt.getText(_columnIndexOfSettingLatitude)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLongitude: String
          _tmpHaulingLongitude = _stmt.getText(_columnIndexOfHaulingLongitude)
          val _tmpHaulingLatitude: String
          _tmpHaulingLatitude = _stmt.getText(_columnIndexOfHaulingLatitude)
          val _tmpWeather: String
          _tmpWeather = _stmt.getText(_columnIndexOfWeather)
          val _tmpWindForce: String
          _tmpWindForce = _stmt.getText(_columnIndexOfWindForce)
          val _tmpSeaState: String
          _tmpSeaState = _stmt.getText(_columnIndexOfSeaState)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSpecialistValuesJson: String
          _tmpSpecialistValuesJson = _stmt.getText(_columnIndexOfSpecialistValuesJson)
          val _tmpCatchesJson: String
          _tmpCatchesJson = _stmt.getText(_columnIndexOfCatchesJson)
          val _tmpSignatureJson: String
          _tmpSignatureJson = _stmt.getText(_columnIndexOfSignatureJson)
          val _tmpSubmitted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSubmitted).toInt()
          _tmpSubmitted = _tmp != 0
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          val _tmpAllowDuplicateUpdate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAllowDuplicateUpdate).toInt()
          _tmpAllowDuplicateUpdate = _tmp_1 != 0
          val _tmpAcknowledgeServerCheck: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAcknowledgeServerCheck).toInt()
          _tmpAcknowledgeServerCheck = _tmp_2 != 0
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = GenericFishingLogEntity(_tmpId,_tmpType,_tmpReportDate,_tmpLogNumber,_tmpActivityType,_tmpTripNumber,_tmpCaptainName,_tmpDeparturePort,_tmpSettingTime,_tmpSettingLongitude,_tmpSettingLatitude,_tmpHaulingTime,_tmpHaulingLongitude,_tmpHaulingLatitude,_tmpWeather,_tmpWindForce,_tmpSeaState,_tmpWaterTemperature,_tmpRemark,_tmpSpecialistValuesJson,_tmpCatchesJson,_tmpSignatureJson,_tmpSubmitted,_tmpSyncState,_tmpReviewCode,_tmpSyncMessage,_tmpAllowDuplicateUpdate,_tmpAcknowledgeServerCheck,_tmpUpdatedAtMillis)
        } else {
          // No match gives null, and callers must handle that case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collects the ids that upload retry logic may pick up: rows in PENDING_UPLOAD, and rows in
   * FAILED whose reviewCode is empty. For example, a FAILED row with an empty reviewCode is
   * included, a FAILED row with a nonempty reviewCode is left out, and a LOCAL_ONLY row is left
   * out.
   */
  public override suspend fun getRetryableIds(): List<String> {
    // The states are compared as exact string literals. They must match the values written by
    // updateSync callers, returnToLocalDraft and approveReview. With no ORDER BY, the order of the
    // returned ids is unspecified.
    val _sql: String = "SELECT id FROM generic_fishing_logs WHERE syncState = 'PENDING_UPLOAD' OR (syncState = 'FAILED' AND reviewCode = '')"
    // This runs read-only and outside a transaction, so the list is a snapshot that later writes
    // do not change.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // When no row qualifies, the method returns an empty list.
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only column, because the query selects id alone.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks for another row with the same type, reportDate and logNumber. excludeId keeps the record
   * being checked from matching itself. Returns that other row's id, or null when there is none.
   */
  public override suspend fun findSequenceCollision(
    type: String,
    reportDate: String,
    logNumber: String,
    excludeId: String,
  ): String? {
    // Example: rows A and B both have type t, date d and number 7. With excludeId A the result is
    // B. With an excludeId that matches neither, the result is A or B, because there is no ORDER
    // BY.
    val _sql: String = "SELECT id FROM generic_fishing_logs WHERE type = ? AND reportDate = ? AND logNumber = ? AND id != ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The four placeholders are bound in the order they appear in the WHERE clause: type,
        // reportDate, logNumber, excludeId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        _argIndex = 2
        _stmt.bindText(_argIndex, reportDate)
        _argIndex = 3
        _stmt.bindText(_argIndex, logNumber)
        _argIndex = 4
        _stmt.bindText(_argIndex, excludeId)
        // The result is null both when no row matches and when the matched id column holds NULL,
        // so the two cases cannot be told apart from the return value.
        val _result: String?
        if (_stmt.step()) {
          // The NULL check comes first because the result is nullable, while getText is read into
          // a non-null String.
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // Only a non-NULL id reaches this branch, so the returned String is the colliding
            // row's id.
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          // With no colliding row, the method returns null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the most recently updated record of the same type and activityType, leaving out
   * excludeId. Returns null when there is no such record.
   */
  public override suspend fun latest(
    type: String,
    activityType: String,
    excludeId: String,
  ): GenericFishingLogEntity? {
    // Ordering by updatedAtMillis DESC with LIMIT 1 picks the largest timestamp. Of two candidates
    // stamped 2500 and 3000, the one at 3000 is returned.
    val _sql: String = "SELECT * FROM generic_fishing_logs WHERE type = ? AND activityType = ? AND id != ? ORDER BY updatedAtMillis DESC LIMIT 1"
    // This is a one-shot read on a read-only connection with no transaction, like get.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The placeholders are bound as type, then activityType, then excludeId.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        _argIndex = 2
        _stmt.bindText(_argIndex, activityType)
        _argIndex = 3
        _stmt.bindText(_argIndex, excludeId)
        // The per-name column lookups match the other full-row readers, so the mapping stays
        // correct whatever order SELECT * returns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLongitude: Int = getColumnIndexOrThrow(_stmt, "settingLongitude")
        val _columnIndexOfSettingLatitude: Int = getColumnIndexOrThrow(_stmt, "settingLatitude")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLongitude: Int = getColumnIndexOrThrow(_stmt, "haulingLongitude")
        val _columnIndexOfHaulingLatitude: Int = getColumnIndexOrThrow(_stmt, "haulingLatitude")
        val _columnIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _columnIndexOfWindForce: Int = getColumnIndexOrThrow(_stmt, "windForce")
        val _columnIndexOfSeaState: Int = getColumnIndexOrThrow(_stmt, "seaState")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSpecialistValuesJson: Int = getColumnIndexOrThrow(_stmt, "specialistValuesJson")
        val _columnIndexOfCatchesJson: Int = getColumnIndexOrThrow(_stmt, "catchesJson")
        val _columnIndexOfSignatureJson: Int = getColumnIndexOrThrow(_stmt, "signatureJson")
        val _columnIndexOfSubmitted: Int = getColumnIndexOrThrow(_stmt, "submitted")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfAllowDuplicateUpdate: Int = getColumnIndexOrThrow(_stmt, "allowDuplicateUpdate")
        val _columnIndexOfAcknowledgeServerCheck: Int = getColumnIndexOrThrow(_stmt, "acknowledgeServerCheck")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // Only the first row, the newest, is mapped.
        val _result: GenericFishingLogEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLongitude: String
          _tmpSettingLongitude = _stmt.getText(_columnIndexOfSettingLongitude)
          val _tmpSettingLatitude: String
          _tmpSettingLatitude = _stmt.getText(_columnIndexOfSettingLatitude)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLongitude: String
          _tmpHaulingLongitude = _stmt.getText(_columnIndexOfHaulingLongitude)
          val _tmpHaulingLatitude: String
          _tmpHaulingLatitude = _stmt.getText(_columnIndexOfHaulingLatitude)
          val _tmpWeather: String
          _tmpWeather = _stmt.getText(_columnIndexOfWeather)
          val _tmpWindForce: String
          _tmpWindForce = _stmt.getText(_columnIndexOfWindForce)
          val _tmpSeaState: String
          _tmpSeaState = _stmt.getText(_columnIndexOfSeaState)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSpecialistValuesJson: String
          _tmpSpecialistValuesJson = _stmt.getText(_columnIndexOfSpecialistValuesJson)
          val _tmpCatchesJson: String
          _tmpCatchesJson = _stmt.getText(_columnIndexOfCatchesJson)
          val _tmpSignatureJson: String
          _tmpSignatureJson = _stmt.getText(_columnIndexOfSignatureJson)
          val _tmpSubmitted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSubmitted).toInt()
          _tmpSubmitted = _tmp != 0
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          val _tmpAllowDuplicateUpdate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAllowDuplicateUpdate).toInt()
          _tmpAllowDuplicateUpdate = _tmp_1 != 0
          val _tmpAcknowledgeServerCheck: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAcknowledgeServerCheck).toInt()
          _tmpAcknowledgeServerCheck = _tmp_2 != 0
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = GenericFishingLogEntity(_tmpId,_tmpType,_tmpReportDate,_tmpLogNumber,_tmpActivityType,_tmpTripNumber,_tmpCaptainName,_tmpDeparturePort,_tmpSettingTime,_tmpSettingLongitude,_tmpSettingLatitude,_tmpHaulingTime,_tmpHaulingLongitude,_tmpHaulingLatitude,_tmpWeather,_tmpWindForce,_tmpSeaState,_tmpWaterTemperature,_tmpRemark,_tmpSpecialistValuesJson,_tmpCatchesJson,_tmpSignatureJson,_tmpSubmitted,_tmpSyncState,_tmpReviewCode,_tmpSyncMessage,_tmpAllowDuplicateUpdate,_tmpAcknowledgeServerCheck,_tmpUpdatedAtMillis)
        } else {
          // Null means no other record shares both the type and the activityType.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every record of the given type except excludeId, newest first. Unlike latest, it does
   * not filter on activityType. Returns an empty list when nothing qualifies.
   */
  public override suspend fun latestCandidates(type: String, excludeId: String):
      List<GenericFishingLogEntity> {
    // There is no LIMIT, so all matching rows are loaded and mapped in one call, with the same
    // timestamp ordering as observeByType.
    val _sql: String = "SELECT * FROM generic_fishing_logs WHERE type = ? AND id != ? ORDER BY updatedAtMillis DESC"
    // This runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        _argIndex = 2
        _stmt.bindText(_argIndex, excludeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "reportDate")
        val _columnIndexOfLogNumber: Int = getColumnIndexOrThrow(_stmt, "logNumber")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfCaptainName: Int = getColumnIndexOrThrow(_stmt, "captainName")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfSettingTime: Int = getColumnIndexOrThrow(_stmt, "settingTime")
        val _columnIndexOfSettingLongitude: Int = getColumnIndexOrThrow(_stmt, "settingLongitude")
        val _columnIndexOfSettingLatitude: Int = getColumnIndexOrThrow(_stmt, "settingLatitude")
        val _columnIndexOfHaulingTime: Int = getColumnIndexOrThrow(_stmt, "haulingTime")
        val _columnIndexOfHaulingLongitude: Int = getColumnIndexOrThrow(_stmt, "haulingLongitude")
        val _columnIndexOfHaulingLatitude: Int = getColumnIndexOrThrow(_stmt, "haulingLatitude")
        val _columnIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _columnIndexOfWindForce: Int = getColumnIndexOrThrow(_stmt, "windForce")
        val _columnIndexOfSeaState: Int = getColumnIndexOrThrow(_stmt, "seaState")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfSpecialistValuesJson: Int = getColumnIndexOrThrow(_stmt, "specialistValuesJson")
        val _columnIndexOfCatchesJson: Int = getColumnIndexOrThrow(_stmt, "catchesJson")
        val _columnIndexOfSignatureJson: Int = getColumnIndexOrThrow(_stmt, "signatureJson")
        val _columnIndexOfSubmitted: Int = getColumnIndexOrThrow(_stmt, "submitted")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfReviewCode: Int = getColumnIndexOrThrow(_stmt, "reviewCode")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfAllowDuplicateUpdate: Int = getColumnIndexOrThrow(_stmt, "allowDuplicateUpdate")
        val _columnIndexOfAcknowledgeServerCheck: Int = getColumnIndexOrThrow(_stmt, "acknowledgeServerCheck")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // An empty list is returned when the type has no other records.
        val _result: MutableList<GenericFishingLogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GenericFishingLogEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportDate: String
          _tmpReportDate = _stmt.getText(_columnIndexOfReportDate)
          val _tmpLogNumber: String
          _tmpLogNumber = _stmt.getText(_columnIndexOfLogNumber)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpCaptainName: String
          _tmpCaptainName = _stmt.getText(_columnIndexOfCaptainName)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpSettingTime: String
          _tmpSettingTime = _stmt.getText(_columnIndexOfSettingTime)
          val _tmpSettingLongitude: String
          _tmpSettingLongitude = _stmt.getText(_columnIndexOfSettingLongitude)
          val _tmpSettingLatitude: String
          _tmpSettingLatitude = _stmt.getText(_columnIndexOfSettingLatitude)
          val _tmpHaulingTime: String
          _tmpHaulingTime = _stmt.getText(_columnIndexOfHaulingTime)
          val _tmpHaulingLongitude: String
          _tmpHaulingLongitude = _stmt.getText(_columnIndexOfHaulingLongitude)
          val _tmpHaulingLatitude: String
          _tmpHaulingLatitude = _stmt.getText(_columnIndexOfHaulingLatitude)
          val _tmpWeather: String
          _tmpWeather = _stmt.getText(_columnIndexOfWeather)
          val _tmpWindForce: String
          _tmpWindForce = _stmt.getText(_columnIndexOfWindForce)
          val _tmpSeaState: String
          _tmpSeaState = _stmt.getText(_columnIndexOfSeaState)
          val _tmpWaterTemperature: String
          _tmpWaterTemperature = _stmt.getText(_columnIndexOfWaterTemperature)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpSpecialistValuesJson: String
          _tmpSpecialistValuesJson = _stmt.getText(_columnIndexOfSpecialistValuesJson)
          val _tmpCatchesJson: String
          _tmpCatchesJson = _stmt.getText(_columnIndexOfCatchesJson)
          val _tmpSignatureJson: String
          _tmpSignatureJson = _stmt.getText(_columnIndexOfSignatureJson)
          val _tmpSubmitted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSubmitted).toInt()
          _tmpSubmitted = _tmp != 0
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpReviewCode: String
          _tmpReviewCode = _stmt.getText(_columnIndexOfReviewCode)
          val _tmpSyncMessage: String
          _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          val _tmpAllowDuplicateUpdate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAllowDuplicateUpdate).toInt()
          _tmpAllowDuplicateUpdate = _tmp_1 != 0
          val _tmpAcknowledgeServerCheck: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAcknowledgeServerCheck).toInt()
          _tmpAcknowledgeServerCheck = _tmp_2 != 0
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _item = GenericFishingLogEntity(_tmpId,_tmpType,_tmpReportDate,_tmpLogNumber,_tmpActivityType,_tmpTripNumber,_tmpCaptainName,_tmpDeparturePort,_tmpSettingTime,_tmpSettingLongitude,_tmpSettingLatitude,_tmpHaulingTime,_tmpHaulingLongitude,_tmpHaulingLatitude,_tmpWeather,_tmpWindForce,_tmpSeaState,_tmpWaterTemperature,_tmpRemark,_tmpSpecialistValuesJson,_tmpCatchesJson,_tmpSignatureJson,_tmpSubmitted,_tmpSyncState,_tmpReviewCode,_tmpSyncMessage,_tmpAllowDuplicateUpdate,_tmpAcknowledgeServerCheck,_tmpUpdatedAtMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Records an upload result for one record. It always sets submitted to 1 and overwrites
   * syncState, reviewCode, syncMessage and the timestamp with the given values. It does not touch
   * signatureJson or the review flags.
   */
  public override suspend fun updateSync(
    id: String,
    state: String,
    reviewCode: String,
    message: String,
    updatedAt: Long,
  ): Unit {
    // submitted is set to the constant 1 rather than a parameter, so every call marks the record
    // as submitted whatever state is passed.
    val _sql: String = "UPDATE generic_fishing_logs SET submitted = 1, syncState = ?, reviewCode = ?, syncMessage = ?, updatedAtMillis = ? WHERE id = ?"
    // The arguments false and true run this single UPDATE on a writable connection inside a
    // transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindText(_argIndex, reviewCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, message)
        _argIndex = 4
        // The timestamp is bound as a Long at position 4, so a newer value moves the record up in
        // the newest-first queries.
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        // One step runs the UPDATE. Its return value is not used, so an id that matches no row
        // changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Turns a record back into an unsubmitted local draft: submitted 0, syncState LOCAL_ONLY, and an
   * empty reviewCode. Afterwards getRetryableIds no longer returns it. The message and timestamp
   * come from the caller, and all other columns stay as they were.
   */
  public override suspend fun returnToLocalDraft(
    id: String,
    message: String,
    updatedAt: Long,
  ): Unit {
    // signatureJson is reset to the literal text of an empty JSON array, so any stored signature
    // entries are removed along with the submission state.
    val _sql: String = "UPDATE generic_fishing_logs SET submitted = 0, syncState = 'LOCAL_ONLY', signatureJson = '[]', reviewCode = '', syncMessage = ?, updatedAtMillis = ? WHERE id = ?"
    // The write runs in a transaction on a writable connection, like the other narrow updates.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, message)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        // An unknown id matches no row, so the call changes nothing and reports nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears a pending review and queues the record for upload again. If the current reviewCode is
   * 413, allowDuplicateUpdate becomes 1. If it is 318, acknowledgeServerCheck becomes 1. Any other
   * code leaves both flags as they were.
   */
  public override suspend fun approveReview(id: String, updatedAt: Long): Unit {
    // SQLite evaluates every SET expression against the row as it was before the update, so the
    // CASE sees the old reviewCode even though the same statement clears it. Example: a row with
    // reviewCode 413 and both flags 0 ends with allowDuplicateUpdate 1, acknowledgeServerCheck 0,
    // an empty reviewCode and syncState PENDING_UPLOAD, which getRetryableIds then returns.
    val _sql: String = "UPDATE generic_fishing_logs SET allowDuplicateUpdate = CASE WHEN reviewCode = '413' THEN 1 ELSE allowDuplicateUpdate END, acknowledgeServerCheck = CASE WHEN reviewCode = '318' THEN 1 ELSE acknowledgeServerCheck END, reviewCode = '', syncMessage = '', syncState = 'PENDING_UPLOAD', updatedAtMillis = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the timestamp and id are parameters. The review codes and the new state are fixed
        // in the SQL.
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one record by id. An absent id changes nothing. Because the table is written to, open
   * observers re-run, and observe for that id then emits null.
   */
  public override suspend fun delete(id: String): Unit {
    // Deletion matches only on id, so rows that share the type, date or logNumber are not
    // affected.
    val _sql: String = "DELETE FROM generic_fishing_logs WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // As with the updates, the result of step is not used, so whether a row was actually
        // removed is not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The companion exposes only the converter list that Room asks for.
   */
  public companion object {
    /**
     * The list is empty because every column is read and written directly as text or integer, with
     * no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
