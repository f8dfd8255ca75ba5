/*
 * Feeds each emitted vessel-code list into the logbook state.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import kotlinx.coroutines.flow.FlowCollector

internal class VesselCodeStateCollector(private val viewModel: LogbookViewModel) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // Only vesselCodes is replaced; the copy keeps every other field of the current state as
        // it is.
        viewModel._state.value = viewModel._state.value.copy(vesselCodes = value)
    }
}
