/*
 * Holds one fishing log as a Room row, with form fields stored as text and the specialist values,
 * catches and signature each stored as a JSON string in one column.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes on type, updatedAtMillis and syncState let the database find rows by those columns
 * without scanning the whole table.
 */
@Entity(
    tableName = "generic_fishing_logs",
    indices = [Index("type"), Index("updatedAtMillis"), Index("syncState")],
)
/**
 * The string id is the primary key, so no two rows can share an id; as a data class, equality and
 * copy() cover every column.
 */
data class GenericFishingLogEntity(
    @PrimaryKey val id: String,
    val type: String,
    val reportDate: String,
    val logNumber: String,
    val activityType: String,
    val tripNumber: String,
    val captainName: String,
    val departurePort: String,
    val settingTime: String,
    val settingLongitude: String,
    val settingLatitude: String,
    val haulingTime: String,
    val haulingLongitude: String,
    val haulingLatitude: String,
    val weather: String,
    val windForce: String,
    val seaState: String,
    val waterTemperature: String,
    val remark: String,
    val specialistValuesJson: String,
    val catchesJson: String,
    val signatureJson: String,
    val submitted: Boolean,
    val syncState: String,
    val reviewCode: String,
    val syncMessage: String,
    val allowDuplicateUpdate: Boolean,
    val acknowledgeServerCheck: Boolean,
    val updatedAtMillis: Long
)
