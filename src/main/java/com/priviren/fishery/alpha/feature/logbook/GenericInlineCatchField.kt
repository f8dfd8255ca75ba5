/*
 * Describes one inline catch field with display and input flags. By default a field is numeric,
 * editable and optional. update maps an entry plus typed text to the resulting GenericCatchEntry.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.model.GenericCatchEntry

internal data class GenericInlineCatchField(
    val label: String,
    val value: String,
    val numeric: Boolean = true,
    val choices: List<String> = emptyList(),
    val editable: Boolean = true,
    val alignStart: Boolean = false,
    val required: Boolean = false,
    val update: (GenericCatchEntry, String) -> GenericCatchEntry,
)
