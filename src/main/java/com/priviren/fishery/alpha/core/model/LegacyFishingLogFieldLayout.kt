package com.priviren.fishery.alpha.core.model

/**
 * Lists of field keys grouped around the position inputs. Only beforePosition is required.
 */
data class LegacyFishingLogFieldLayout(
    val beforePosition: List<String>,
    val operationBeforePosition: List<String> = emptyList(),
    val afterPosition: List<String> = emptyList(),
)
