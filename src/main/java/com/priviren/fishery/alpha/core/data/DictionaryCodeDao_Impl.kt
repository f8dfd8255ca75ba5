/*
 * Implements DictionaryCodeDao with Room's runtime helpers, running each query as a prepared
 * SQLiteStatement on a connection taken from the database. Writes go through performSuspending
 * with the write flag and a transaction, one-shot reads go through its read-only path without one,
 * and observe uses createFlow, which reruns its query whenever dictionary_codes changes. The two
 * replace methods run the interface's default bodies inside performInTransactionSuspending, so
 * their delete and insert share one transaction. Each statement is closed in a finally block, and
 * rows are rebuilt into DictionaryCodeEntity by looking up each column's index by name.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DictionaryCodeDao_Impl(
  __db: RoomDatabase,
) : DictionaryCodeDao {
  private val db: RoomDatabase

  /**
   * Holds the prepared INSERT text and the binding steps for one entity; insertAll reuses it for
   * every row in a list.
   */
  private val insertAdapterOfDictionaryCodeEntity: EntityInsertAdapter<DictionaryCodeEntity>
  init {
    this.db = __db
    this.insertAdapterOfDictionaryCodeEntity = object : EntityInsertAdapter<DictionaryCodeEntity>() {
      // OR REPLACE deletes any existing row that collides on a uniqueness constraint and then
      // inserts the new one, so a repeated key takes the last values given.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dictionary_codes` (`typeId`,`value`,`name`,`nameEn`,`className`,`sortOrder`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DictionaryCodeEntity) {
        statement.bindText(1, entity.typeId)
        statement.bindText(2, entity.value)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.nameEn)
        statement.bindText(5, entity.className)
        // sortOrder is the only non-text column and is widened from Int to Long for binding.
        statement.bindLong(6, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction, so a list of
   * rows lands all at once or not at all.
   */
  public override suspend fun insertAll(rows: List<DictionaryCodeEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfDictionaryCodeEntity.insert(_connection, rows)
  }

  public override suspend fun replaceAll(rows: List<DictionaryCodeEntity>) {
    // Wrapping the interface's default body makes the require check, deleteRemote and insertAll
    // one unit; if the insert throws, the delete is rolled back and the old rows remain.
    return androidx.room.util.performInTransactionSuspending(db, {
      super@DictionaryCodeDao_Impl.replaceAll(rows)
    })
  }

  public override suspend fun replaceType(typeId: String, rows: List<DictionaryCodeEntity>) {
    return androidx.room.util.performInTransactionSuspending(db, {
      super@DictionaryCodeDao_Impl.replaceType(typeId, rows)
    })
  }

  public override fun observe(typeId: String): Flow<List<DictionaryCodeEntity>> {
    val _sql: String = "SELECT * FROM dictionary_codes WHERE typeId = ? ORDER BY sortOrder, value"
    // Naming dictionary_codes makes the flow emit a fresh full list after any write to that table,
    // even a write to another typeId; the query runs only once collection starts.
    return createFlow(db, false, arrayOf("dictionary_codes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeId)
        // Column positions are found by name on each run, so the reads below do not depend on the
        // column order of SELECT *.
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "nameEn")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<DictionaryCodeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DictionaryCodeEntity
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameEn: String
          _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpSortOrder: Int
          // SQLite integers come back as Long; a stored value outside Int range would wrap when
          // narrowed here.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item = DictionaryCodeEntity(_tmpTypeId,_tmpValue,_tmpName,_tmpNameEn,_tmpClassName,_tmpSortOrder)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a read or the entity constructor
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun findByEntry(typeId: String, entryName: String): DictionaryCodeEntity? {
    val _sql: String = "SELECT * FROM dictionary_codes WHERE typeId = ? AND className LIKE '%' || ? || '%' LIMIT 1"
    // true, false selects a read-only connection with no transaction, as this is a single SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeId)
        // Indices follow the order of the ? marks: typeId first, then entryName, which the SQL
        // wraps in % on both sides.
        _argIndex = 2
        _stmt.bindText(_argIndex, entryName)
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "nameEn")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: DictionaryCodeEntity?
        if (_stmt.step()) {
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameEn: String
          _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _result = DictionaryCodeEntity(_tmpTypeId,_tmpValue,_tmpName,_tmpNameEn,_tmpClassName,_tmpSortOrder)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun remoteCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM dictionary_codes WHERE substr(typeId, 1, 2) != '__'"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, so the 0 branch is only a fallback.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM dictionary_codes"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE to completion; no count of removed rows is read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteRemote() {
    // substr takes the first two characters: "__abc" gives "__" and is kept, "ab12" gives "ab" and
    // is deleted, and a one-character typeId such as "_" gives "_" and is also deleted.
    val _sql: String = "DELETE FROM dictionary_codes WHERE substr(typeId, 1, 2) != '__'"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteType(typeId: String) {
    val _sql: String = "DELETE FROM dictionary_codes WHERE typeId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeId)
        // With no matching typeId the DELETE changes nothing and does not fail.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are listed, as every column binds directly as text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
