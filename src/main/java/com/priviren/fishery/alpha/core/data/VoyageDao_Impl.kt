/*
 * Stores, reads and watches rows of the `voyages` SQLite table through the Room database handed to
 * the constructor, turning each row to and from a `VoyageEntity` of twelve columns. Writes go
 * through one upsert adapter built in the init block, which pairs an INSERT with an UPDATE keyed
 * on `id` and runs inside a writable transaction. Every read prepares a `SELECT *`, finds each
 * column's index by name, copies rows into entities and closes the statement in a `finally`.
 * `observeAll` returns a Flow that re-runs its query when the `voyages` table changes, while the
 * suspend lookups run once per call on a read-only connection.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ConvertSecondaryConstructorToPrimary", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class VoyageDao_Impl(
  __db: RoomDatabase,
) : VoyageDao {
  /**
   * Database every method here borrows connections from; it is set once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Single write path for the table: the insert half and the update half below must bind the same
   * columns at the same positions, or the two paths would store different data for one entity.
   */
  private val __upsertAdapterOfVoyageEntity: EntityUpsertAdapter<VoyageEntity>
  /**
   * Both fields are assigned here rather than at declaration, so the adapter exists before any
   * method can be called on this instance.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfVoyageEntity = EntityUpsertAdapter<VoyageEntity>(object :
        EntityInsertAdapter<VoyageEntity>() {
      // Lists the twelve columns in the order `bind` fills them; adding a column to `VoyageEntity`
      // means extending this list, the placeholder count and both `bind` bodies together.
      protected override fun createQuery(): String = "INSERT INTO `voyages` (`id`,`remoteId`,`tripNumber`,`departureTime`,`departurePort`,`departureTimeZone`,`entryTime`,`entryPort`,`entryTimeZone`,`status`,`syncState`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameters are 1-based, so position 1 is `id` and position 12 is `updatedAtMillis`,
      // matching the column list above.
      protected override fun bind(statement: SQLiteStatement, entity: VoyageEntity) {
        statement.bindText(1, entity.id)
        // `remoteId` is the only nullable column written here, so it is copied to a local and
        // bound as SQL NULL when absent instead of as text.
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRemoteId)
        }
        statement.bindText(3, entity.tripNumber)
        statement.bindText(4, entity.departureTime)
        statement.bindText(5, entity.departurePort)
        // The Int time zone is widened to Long for binding; a value such as -3 is stored as -3 and
        // read back unchanged by the `toInt()` calls in the readers.
        statement.bindLong(6, entity.departureTimeZone.toLong())
        statement.bindText(7, entity.entryTime)
        statement.bindText(8, entity.entryPort)
        statement.bindLong(9, entity.entryTimeZone.toLong())
        statement.bindText(10, entity.status)
        statement.bindText(11, entity.syncState)
        statement.bindLong(12, entity.updatedAtMillis)
      }
    }, object : EntityDeleteOrUpdateAdapter<VoyageEntity>() {
      // Runs when the insert meets a unique-key conflict, rewriting every column of the row whose
      // `id` matches the entity's.
      protected override fun createQuery(): String = "UPDATE `voyages` SET `id` = ?,`remoteId` = ?,`tripNumber` = ?,`departureTime` = ?,`departurePort` = ?,`departureTimeZone` = ?,`entryTime` = ?,`entryPort` = ?,`entryTimeZone` = ?,`status` = ?,`syncState` = ?,`updatedAtMillis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VoyageEntity) {
        // Positions 1 to 12 repeat the insert binding exactly; only position 13 differs.
        statement.bindText(1, entity.id)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRemoteId)
        }
        statement.bindText(3, entity.tripNumber)
        statement.bindText(4, entity.departureTime)
        statement.bindText(5, entity.departurePort)
        statement.bindLong(6, entity.departureTimeZone.toLong())
        statement.bindText(7, entity.entryTime)
        statement.bindText(8, entity.entryPort)
        statement.bindLong(9, entity.entryTimeZone.toLong())
        statement.bindText(10, entity.status)
        statement.bindText(11, entity.syncState)
        statement.bindLong(12, entity.updatedAtMillis)
        // Thirteenth parameter feeds the WHERE clause. Because it is the same `id` bound at
        // position 1, an update rewrites the other columns but never changes a row's key.
        statement.bindText(13, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction. The adapter tries the INSERT first and
   * falls back to the UPDATE only on a unique-key conflict, so saving an entity whose id already
   * exists replaces its stored values rather than failing.
   */
  public override suspend fun upsert(voyage: VoyageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfVoyageEntity.upsert(_connection, voyage)
  }

  /**
   * Flow that emits the whole table, newest first, and emits again each time the `voyages` table
   * is written, including by `upsert`.
   */
  public override fun observeAll(): Flow<List<VoyageEntity>> {
    // Descending order puts larger timestamps first: rows stamped 200 and 100 come out as 200,
    // then 100.
    val _sql: String = "SELECT * FROM voyages ORDER BY updatedAtMillis DESC"
    // Passing the `voyages` table name is what ties re-emission to writes on that table; a query
    // joining other tables would need them listed here too.
    return createFlow(__db, false, arrayOf("voyages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once, before the loop, because `SELECT *` column order
        // follows the table definition; a missing column throws here instead of misreading data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfDepartureTime: Int = getColumnIndexOrThrow(_stmt, "departureTime")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfDepartureTimeZone: Int = getColumnIndexOrThrow(_stmt, "departureTimeZone")
        val _columnIndexOfEntryTime: Int = getColumnIndexOrThrow(_stmt, "entryTime")
        val _columnIndexOfEntryPort: Int = getColumnIndexOrThrow(_stmt, "entryPort")
        val _columnIndexOfEntryTimeZone: Int = getColumnIndexOrThrow(_stmt, "entryTimeZone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _result: MutableList<VoyageEntity> = mutableListOf()
        // Each `step()` moves to the next row and returns false once rows run out, so an empty
        // table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: VoyageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // A NULL in `remoteId` must be checked with `isNull` first; reading it straight as text
          // would not give a Kotlin null.
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpDepartureTime: String
          _tmpDepartureTime = _stmt.getText(_columnIndexOfDepartureTime)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpDepartureTimeZone: Int
          // `toInt()` reverses the Long widening done when binding, so any Int that was written
          // comes back exact.
          _tmpDepartureTimeZone = _stmt.getLong(_columnIndexOfDepartureTimeZone).toInt()
          val _tmpEntryTime: String
          _tmpEntryTime = _stmt.getText(_columnIndexOfEntryTime)
          val _tmpEntryPort: String
          _tmpEntryPort = _stmt.getText(_columnIndexOfEntryPort)
          val _tmpEntryTimeZone: Int
          _tmpEntryTimeZone = _stmt.getLong(_columnIndexOfEntryTimeZone).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          // Arguments are positional, so their order must match the `VoyageEntity` constructor's
          // parameter order.
          _item = VoyageEntity(_tmpId,_tmpRemoteId,_tmpTripNumber,_tmpDepartureTime,_tmpDeparturePort,_tmpDepartureTimeZone,_tmpEntryTime,_tmpEntryPort,_tmpEntryTimeZone,_tmpStatus,_tmpSyncState,_tmpUpdatedAtMillis)
          _result.add(_item)
        }
        // The list is the lambda's value and becomes one emission of the Flow.
        _result
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or read
        // throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one voyage by its `id`, returning null when no row matches.
   */
  public override suspend fun get(id: String): VoyageEntity? {
    val _sql: String = "SELECT * FROM voyages WHERE id = ? LIMIT 1"
    // The arguments request a read-only connection and no transaction, since this lookup only
    // reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1, matching the single `?` in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfDepartureTime: Int = getColumnIndexOrThrow(_stmt, "departureTime")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfDepartureTimeZone: Int = getColumnIndexOrThrow(_stmt, "departureTimeZone")
        val _columnIndexOfEntryTime: Int = getColumnIndexOrThrow(_stmt, "entryTime")
        val _columnIndexOfEntryPort: Int = getColumnIndexOrThrow(_stmt, "entryPort")
        val _columnIndexOfEntryTimeZone: Int = getColumnIndexOrThrow(_stmt, "entryTimeZone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        // Assigned on exactly one branch below, so the result is the first matching row or null.
        val _result: VoyageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpDepartureTime: String
          _tmpDepartureTime = _stmt.getText(_columnIndexOfDepartureTime)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpDepartureTimeZone: Int
          _tmpDepartureTimeZone = _stmt.getLong(_columnIndexOfDepartureTimeZone).toInt()
          val _tmpEntryTime: String
          _tmpEntryTime = _stmt.getText(_columnIndexOfEntryTime)
          val _tmpEntryPort: String
          _tmpEntryPort = _stmt.getText(_columnIndexOfEntryPort)
          val _tmpEntryTimeZone: Int
          _tmpEntryTimeZone = _stmt.getLong(_columnIndexOfEntryTimeZone).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = VoyageEntity(_tmpId,_tmpRemoteId,_tmpTripNumber,_tmpDepartureTime,_tmpDeparturePort,_tmpDepartureTimeZone,_tmpEntryTime,_tmpEntryPort,_tmpEntryTimeZone,_tmpStatus,_tmpSyncState,_tmpUpdatedAtMillis)
        } else {
          // No row for this id; callers get null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one voyage by trip number with the same row mapping as `get`.
   */
  public override suspend fun getByTripNumber(tripNumber: String): VoyageEntity? {
    // There is no ORDER BY, so when several rows share a trip number the query does not fix which
    // of them `LIMIT 1` returns.
    val _sql: String = "SELECT * FROM voyages WHERE tripNumber = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tripNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfDepartureTime: Int = getColumnIndexOrThrow(_stmt, "departureTime")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfDepartureTimeZone: Int = getColumnIndexOrThrow(_stmt, "departureTimeZone")
        val _columnIndexOfEntryTime: Int = getColumnIndexOrThrow(_stmt, "entryTime")
        val _columnIndexOfEntryPort: Int = getColumnIndexOrThrow(_stmt, "entryPort")
        val _columnIndexOfEntryTimeZone: Int = getColumnIndexOrThrow(_stmt, "entryTimeZone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _result: VoyageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpDepartureTime: String
          _tmpDepartureTime = _stmt.getText(_columnIndexOfDepartureTime)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpDepartureTimeZone: Int
          _tmpDepartureTimeZone = _stmt.getLong(_columnIndexOfDepartureTimeZone).toInt()
          val _tmpEntryTime: String
          _tmpEntryTime = _stmt.getText(_columnIndexOfEntryTime)
          val _tmpEntryPort: String
          _tmpEntryPort = _stmt.getText(_columnIndexOfEntryPort)
          val _tmpEntryTimeZone: Int
          _tmpEntryTimeZone = _stmt.getLong(_columnIndexOfEntryTimeZone).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = VoyageEntity(_tmpId,_tmpRemoteId,_tmpTripNumber,_tmpDepartureTime,_tmpDeparturePort,_tmpDepartureTimeZone,_tmpEntryTime,_tmpEntryPort,_tmpEntryTimeZone,_tmpStatus,_tmpSyncState,_tmpUpdatedAtMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * `remoteId` is bound as non-null text, and `= ?` never matches a NULL column, so rows that have
   * no remote id are never returned here.
   */
  public override suspend fun getByRemoteId(remoteId: String): VoyageEntity? {
    val _sql: String = "SELECT * FROM voyages WHERE remoteId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remoteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfDepartureTime: Int = getColumnIndexOrThrow(_stmt, "departureTime")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfDepartureTimeZone: Int = getColumnIndexOrThrow(_stmt, "departureTimeZone")
        val _columnIndexOfEntryTime: Int = getColumnIndexOrThrow(_stmt, "entryTime")
        val _columnIndexOfEntryPort: Int = getColumnIndexOrThrow(_stmt, "entryPort")
        val _columnIndexOfEntryTimeZone: Int = getColumnIndexOrThrow(_stmt, "entryTimeZone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _result: VoyageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpDepartureTime: String
          _tmpDepartureTime = _stmt.getText(_columnIndexOfDepartureTime)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpDepartureTimeZone: Int
          _tmpDepartureTimeZone = _stmt.getLong(_columnIndexOfDepartureTimeZone).toInt()
          val _tmpEntryTime: String
          _tmpEntryTime = _stmt.getText(_columnIndexOfEntryTime)
          val _tmpEntryPort: String
          _tmpEntryPort = _stmt.getText(_columnIndexOfEntryPort)
          val _tmpEntryTimeZone: Int
          _tmpEntryTimeZone = _stmt.getLong(_columnIndexOfEntryTimeZone).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _result = VoyageEntity(_tmpId,_tmpRemoteId,_tmpTripNumber,_tmpDepartureTime,_tmpDeparturePort,_tmpDepartureTimeZone,_tmpEntryTime,_tmpEntryPort,_tmpEntryTimeZone,_tmpStatus,_tmpSyncState,_tmpUpdatedAtMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collects every row whose sync state is anything other than `SYNCED`, and returns an empty list
   * when all rows are synced.
   */
  public override suspend fun getPending(): List<VoyageEntity> {
    // Ascending order returns the oldest change first: rows stamped 100 and 200 come out as 100,
    // then 200, the reverse of `observeAll`.
    val _sql: String = "SELECT * FROM voyages WHERE syncState != 'SYNCED' ORDER BY updatedAtMillis"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfTripNumber: Int = getColumnIndexOrThrow(_stmt, "tripNumber")
        val _columnIndexOfDepartureTime: Int = getColumnIndexOrThrow(_stmt, "departureTime")
        val _columnIndexOfDeparturePort: Int = getColumnIndexOrThrow(_stmt, "departurePort")
        val _columnIndexOfDepartureTimeZone: Int = getColumnIndexOrThrow(_stmt, "departureTimeZone")
        val _columnIndexOfEntryTime: Int = getColumnIndexOrThrow(_stmt, "entryTime")
        val _columnIndexOfEntryPort: Int = getColumnIndexOrThrow(_stmt, "entryPort")
        val _columnIndexOfEntryTimeZone: Int = getColumnIndexOrThrow(_stmt, "entryTimeZone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updatedAtMillis")
        val _result: MutableList<VoyageEntity> = mutableListOf()
        // Same mapping loop as `observeAll`, but it runs once per call instead of re-running on
        // table changes.
        while (_stmt.step()) {
          val _item: VoyageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpTripNumber: String
          _tmpTripNumber = _stmt.getText(_columnIndexOfTripNumber)
          val _tmpDepartureTime: String
          _tmpDepartureTime = _stmt.getText(_columnIndexOfDepartureTime)
          val _tmpDeparturePort: String
          _tmpDeparturePort = _stmt.getText(_columnIndexOfDeparturePort)
          val _tmpDepartureTimeZone: Int
          _tmpDepartureTimeZone = _stmt.getLong(_columnIndexOfDepartureTimeZone).toInt()
          val _tmpEntryTime: String
          _tmpEntryTime = _stmt.getText(_columnIndexOfEntryTime)
          val _tmpEntryPort: String
          _tmpEntryPort = _stmt.getText(_columnIndexOfEntryPort)
          val _tmpEntryTimeZone: Int
          _tmpEntryTimeZone = _stmt.getLong(_columnIndexOfEntryTimeZone).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSyncState: String
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState)
          val _tmpUpdatedAtMillis: Long
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          _item = VoyageEntity(_tmpId,_tmpRemoteId,_tmpTripNumber,_tmpDepartureTime,_tmpDeparturePort,_tmpDepartureTimeZone,_tmpEntryTime,_tmpEntryPort,_tmpEntryTimeZone,_tmpStatus,_tmpSyncState,_tmpUpdatedAtMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to text or integer, so no type
     * converter classes are needed for this access object.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
