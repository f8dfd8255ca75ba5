/*
 * Turns emitted dictionary codes into regular-catch options. For squid logs, the same list also
 * becomes the transshipment options.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.regularCatchDictionaryTypeId
import kotlinx.coroutines.flow.FlowCollector

internal class RegularCatchStateCollector(
    private val logType: FishingLogType,
    private val viewModel: LogbookViewModel
) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // Dictionary type "2032" also holds species that belong elsewhere; keep only the ordinary ones.
        val regularCatchSpecies = if (logType.regularCatchDictionaryTypeId == "2032") {
            // For example, from [ordinary A, non-ordinary B] only [A] is kept.
            value.filter { it.isOrdinary2032Species() }
        } else {
            value
        }
        // Other log types copy the current transshipmentCatchOptions forward unchanged. For squid,
        // whichever collector writes transshipmentCatchOptions last, this one or
        // TransshipmentStateCollector, decides its value.
        val transshipmentSpecies = if (logType == FishingLogType.SQUID) regularCatchSpecies else viewModel._state.value.transshipmentCatchOptions
        viewModel._state.value = viewModel._state.value.copy(
            regularCatchOptions = regularCatchSpecies,
            transshipmentCatchOptions = transshipmentSpecies
        )
    }
}
