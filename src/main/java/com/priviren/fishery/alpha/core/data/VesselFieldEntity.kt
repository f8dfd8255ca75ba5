/*
 * Holds one string value per field key for a vessel profile, keyed by profileId and fieldKey
 * together.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.Entity

@Entity(tableName = "vessel_profile_fields", primaryKeys = ["profileId", "fieldKey"])
data class VesselFieldEntity(
    val profileId: String,
    val fieldKey: String,
    val fieldValue: String,
)
