/*
 * Feeds each emitted voyage list into the logbook state.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.model.Voyage
import kotlinx.coroutines.flow.FlowCollector

internal class VoyageStateCollector(private val viewModel: LogbookViewModel) : FlowCollector<List<Voyage>> {
    override suspend fun emit(value: List<Voyage>) {
        // Only voyages is replaced; the copy keeps every other field of the current state as it
        // is.
        viewModel._state.value = viewModel._state.value.copy(voyages = value)
    }
}
