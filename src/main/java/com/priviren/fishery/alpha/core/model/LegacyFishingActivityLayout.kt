package com.priviren.fishery.alpha.core.model

/**
 * Every visibility flag must be passed explicitly, because none has a default.
 */
data class LegacyFishingActivityLayout(
    val showFishingDetails: Boolean,
    val showCatchSection: Boolean,
    val showTransportVessel: Boolean,
    val showEndPosition: Boolean,
    val showLogNumber: Boolean,
    val showDraftSave: Boolean,
)
