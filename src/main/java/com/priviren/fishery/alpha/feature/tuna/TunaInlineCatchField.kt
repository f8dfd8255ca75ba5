/*
 * Describes one inline catch-detail field: its label, current text, input options, and an update
 * function that writes edited text into a TunaCatchDetail.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.model.TunaCatchDetail

internal data class TunaInlineCatchField(
    val label: String,
    val value: String,
    val numeric: Boolean = true,
    val choices: List<Pair<String, String>> = emptyList(),
    val editable: Boolean = true,
    val alignStart: Boolean = false,
    val required: Boolean = false,
    val update: (TunaCatchDetail, String) -> TunaCatchDetail
)
