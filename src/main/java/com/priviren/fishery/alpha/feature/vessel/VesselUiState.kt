/*
 * Immutable snapshot that the vessel screen renders: the draft profile, whether it differs from
 * the stored baseline, busy flags and three separate message slots. A fresh instance starts
 * loading with a default profile.
 */
package com.priviren.fishery.alpha.feature.vessel

import com.priviren.fishery.alpha.core.model.VesselProfile

data class VesselUiState(
    val draft: VesselProfile = VesselProfile(),
    val hasChanges: Boolean = false,
    val loading: Boolean = true,
    val saving: Boolean = false,
    val looking: Boolean = false,
    val authorizationPending: Boolean = false,
    val fieldError: String? = null,
    val message: String? = null,
    val errorMessage: String? = null
)
