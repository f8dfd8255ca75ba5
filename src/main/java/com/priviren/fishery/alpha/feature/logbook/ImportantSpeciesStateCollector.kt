/*
 * Turns emitted dictionary codes into the important-catch options of the logbook state, filtering
 * them only when the log type's important-catch dictionary type is "2032".
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.importantCatchDictionaryTypeId
import kotlinx.coroutines.flow.FlowCollector

internal class ImportantSpeciesStateCollector(
    private val logType: FishingLogType,
    private val viewModel: LogbookViewModel
) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // From dictionary type "2032" drop ordinary species, but keep other sharks.
        val importantSpecies = if (logType.importantCatchDictionaryTypeId == "2032") {
            // Other sharks stay in the list even though they also count as ordinary 2032 species.
            value.filterNot { it.isOrdinary2032Species() && !it.isOtherShark() }
        } else {
            // Any other dictionary type passes through unchanged, and an empty list stays empty.
            value
        }
        viewModel._state.value = viewModel._state.value.copy(importantCatchOptions = importantSpecies)
    }
}
