/*
 * Pairs a display label with the dictionary codes grouped under it.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.DictionaryCode

internal data class SpeciesPickerCategory(val label: String, val items: List<DictionaryCode>)
