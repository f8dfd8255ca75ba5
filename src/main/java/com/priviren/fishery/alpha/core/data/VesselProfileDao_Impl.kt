/*
 * Backs VesselProfileDao with hand-written SQLite statements on a RoomDatabase. Writes go through
 * an insert adapter that binds the three text columns of VesselFieldEntity. get and observe run
 * the same SELECT and map each row into an entity, but observe wraps it in a Flow. That Flow
 * re-queries whenever vessel_profile_fields changes. replace reuses the interface's default body
 * inside a transaction, so its delete and insert commit together.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class VesselProfileDao_Impl(
  __db: RoomDatabase,
) : VesselProfileDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert call, so the SQL text and the binding logic
   * live in one place.
   */
  private val __insertAdapterOfVesselFieldEntity: EntityInsertAdapter<VesselFieldEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVesselFieldEntity = object : EntityInsertAdapter<VesselFieldEntity>() {
      // With OR REPLACE, a row that clashes with an existing row on a unique key replaces that row
      // instead of failing the insert.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vessel_profile_fields` (`profileId`,`fieldKey`,`fieldValue`) VALUES (?,?,?)"

      // Bind indexes are 1-based and follow the column order in the INSERT text above, so changing
      // one means changing the other.
      protected override fun bind(statement: SQLiteStatement, entity: VesselFieldEntity) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.fieldKey)
        statement.bindText(3, entity.fieldValue)
      }
    }
  }

  /**
   * Runs writable and inside a transaction, so a list that fails part-way through leaves none of
   * its rows behind.
   */
  public override suspend fun insert(fields: List<VesselFieldEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVesselFieldEntity.insert(_connection, fields)
  }

  public override suspend fun replace(
    profileId: String,
    fields: List<VesselFieldEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Calls the interface's default delete-then-insert body. Running it inside
    // performInTransactionSuspending makes both steps one unit.
    super@VesselProfileDao_Impl.replace(profileId, fields)
  }

  public override fun observe(profileId: String): Flow<List<VesselFieldEntity>> {
    val _sql: String = "SELECT * FROM vessel_profile_fields WHERE profileId = ?"
    // The table name array tells the Flow which writes trigger a fresh query. Any insert or delete
    // on vessel_profile_fields, for any profileId, causes a new emission.
    return createFlow(__db, false, arrayOf("vessel_profile_fields")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        // Columns are looked up by name because SELECT * gives no fixed order. The lookup throws
        // if a column is missing.
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFieldKey: Int = getColumnIndexOrThrow(_stmt, "fieldKey")
        val _columnIndexOfFieldValue: Int = getColumnIndexOrThrow(_stmt, "fieldValue")
        val _result: MutableList<VesselFieldEntity> = mutableListOf()
        // step returns false once the rows run out, so a profile with no rows yields an empty list
        // rather than null.
        while (_stmt.step()) {
          val _item: VesselFieldEntity
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpFieldKey: String
          _tmpFieldKey = _stmt.getText(_columnIndexOfFieldKey)
          val _tmpFieldValue: String
          _tmpFieldValue = _stmt.getText(_columnIndexOfFieldValue)
          _item = VesselFieldEntity(_tmpProfileId,_tmpFieldKey,_tmpFieldValue)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun get(profileId: String): List<VesselFieldEntity> {
    val _sql: String = "SELECT * FROM vessel_profile_fields WHERE profileId = ?"
    // Read-only and outside a transaction, because this is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFieldKey: Int = getColumnIndexOrThrow(_stmt, "fieldKey")
        val _columnIndexOfFieldValue: Int = getColumnIndexOrThrow(_stmt, "fieldValue")
        val _result: MutableList<VesselFieldEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VesselFieldEntity
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpFieldKey: String
          _tmpFieldKey = _stmt.getText(_columnIndexOfFieldKey)
          val _tmpFieldValue: String
          _tmpFieldValue = _stmt.getText(_columnIndexOfFieldValue)
          _item = VesselFieldEntity(_tmpProfileId,_tmpFieldKey,_tmpFieldValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(profileId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM vessel_profile_fields WHERE profileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      // One step runs the DELETE. Matching zero rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Every column is bound and read as text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
