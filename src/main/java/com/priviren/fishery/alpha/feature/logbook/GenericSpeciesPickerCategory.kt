/*
 * Pairs a display label with the dictionary codes grouped under it.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode

internal data class GenericSpeciesPickerCategory(
    val label: String,
    val items: List<DictionaryCode>,
)
