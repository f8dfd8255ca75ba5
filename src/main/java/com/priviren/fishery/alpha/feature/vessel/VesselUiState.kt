package com.priviren.fishery.alpha.feature.vessel

import com.priviren.fishery.alpha.core.model.VesselProfile

/**
 * Starts loading with an empty profile, no unsaved changes and no message shown.
 */
data class VesselUiState(
    val draft: VesselProfile = VesselProfile(),
    val hasUnsavedChanges: Boolean = false,
    val loading: Boolean = true,
    val saving: Boolean = false,
    val lookingUp: Boolean = false,
    val authorizationRequired: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val errorDialogMessage: String? = null
)
