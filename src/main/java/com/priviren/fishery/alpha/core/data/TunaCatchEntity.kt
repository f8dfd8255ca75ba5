/*
 * Defines the Room table for the catch-detail rows of a tuna longline log, one row per catch
 * entry, linked to its parent log through logId. Every measurement, count and reason is kept as a
 * String.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a parent log row cascades to its catch rows, and the logId index serves lookups by
 * parent as well as the foreign-key checks.
 */
@Entity(
    tableName = "tuna_catch_details",
    foreignKeys = [ForeignKey(entity = TunaLonglineEntity::class, parentColumns = ["id"], childColumns = ["logId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("logId")],
)
data class TunaCatchEntity(
    @PrimaryKey val id: String,
    val logId: String,
    val position: Int,
    val catchType: String,
    val speciesCode: String,
    val speciesName: String,
    val otherFish: String,
    val otherShark: String,
    val retainedWeight: String,
    val retainedNumber: String,
    val retainedLength: String,
    val discardedWeight: String,
    val discardedNumber: String,
    val discardedLength: String,
    val deadDiscardWeight: String,
    val deadDiscardNumber: String,
    val deadDiscardLength: String,
    val captureReason: String,
    val deadCaptureReason: String,
    val releaseMethod: String,
    val deadReleaseMethod: String,
    val proportion: String,
    val totalWeight: String,
    val totalBags: String,
    val specificationName: String
)
