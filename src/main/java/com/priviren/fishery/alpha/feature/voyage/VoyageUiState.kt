/*
 * Holds one immutable snapshot of the voyage screen: the list data, the open draft editor if any,
 * one-shot message and error texts, in-progress flags for saving and refreshing, and a pending
 * update warning.
 */
package com.priviren.fishery.alpha.feature.voyage

import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft

data class VoyageUiState(
    val voyages: List<Voyage> = emptyList(),
    val ports: List<String> = emptyList(),
    val editor: VoyageDraft? = null,
    val message: String? = null,
    val error: String? = null,
    val saving: Boolean = false,
    val refreshing: Boolean = false,
    val loadingPorts: Boolean = false,
    val updateWarning: String? = null
)
