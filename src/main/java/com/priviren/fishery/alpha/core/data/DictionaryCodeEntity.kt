/*
 * Room row for one dictionary code, keyed by type and value together, so the same value may repeat
 * across types.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "dictionary_codes", primaryKeys = ["typeId", "value"], indices = [Index("typeId")])
data class DictionaryCodeEntity(
    val typeId: String,
    val value: String,
    val name: String,
    val nameEn: String,
    val className: String,
    val sortOrder: Int = 0,
)
