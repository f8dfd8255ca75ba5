/*
 * Declares the Room access layer for the dictionary_codes table. Most reads and deletes filter by
 * typeId. The two replace methods run a delete and then a bulk insert with INSERT OR REPLACE
 * inside one transaction. remoteCount and deleteRemote leave alone any row whose typeId begins
 * with "__".
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface DictionaryCodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<DictionaryCodeEntity>)

    @Transaction
    suspend fun replaceAll(rows: List<DictionaryCodeEntity>) {
        // require throws IllegalArgumentException before anything is deleted, so an empty list
        // leaves the cached rows as they were.
        require(rows.isNotEmpty()) { "Refusing to replace dictionary cache with an empty response" }
        deleteRemote()
        insertAll(rows)
    }

    @Transaction
    suspend fun replaceType(typeId: String, rows: List<DictionaryCodeEntity>) {
        require(rows.isNotEmpty()) { "Refusing to replace a cache with an empty response" }
        // Only rows of this one typeId are removed first, so rows of other types survive the swap.
        deleteType(typeId)
        insertAll(rows)
    }

    @Query("SELECT * FROM dictionary_codes WHERE typeId = :typeId ORDER BY sortOrder, value")
    fun observe(typeId: String): Flow<List<DictionaryCodeEntity>>

    /**
     * Matches entryName anywhere inside className, and a % or _ in entryName acts as a wildcard
     * too; with several matches, LIMIT 1 returns one row in no set order.
     */
    @Query("SELECT * FROM dictionary_codes WHERE typeId = :typeId AND className LIKE '%' || :entryName || '%' LIMIT 1")
    suspend fun findByEntry(typeId: String, entryName: String): DictionaryCodeEntity?

    @Query("SELECT COUNT(*) FROM dictionary_codes WHERE substr(typeId, 1, 2) != '__'")
    suspend fun remoteCount(): Int

    @Query("DELETE FROM dictionary_codes")
    suspend fun deleteAll()

    @Query("DELETE FROM dictionary_codes WHERE substr(typeId, 1, 2) != '__'")
    suspend fun deleteRemote()

    @Query("DELETE FROM dictionary_codes WHERE typeId = :typeId")
    suspend fun deleteType(typeId: String)
}
