/*
 * Exposes a function that maps a dictionary code to its value property.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode

internal val genericSummaryBarActivityValue: (DictionaryCode) -> String = DictionaryCode::value
