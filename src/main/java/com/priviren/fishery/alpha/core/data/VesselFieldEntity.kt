package com.priviren.fishery.alpha.core.data

/**
 * Holds one key/value string pair for a profileId. All three fields are non-null.
 */
data class VesselFieldEntity(
    val profileId: String,
    val fieldKey: String,
    val fieldValue: String,
)
