/*
 * Stores each emitted voyage list in the view model state as voyages, replacing the earlier list
 * through an atomic update.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.model.Voyage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VoyageCollector(
    private val viewModel: TunaLonglineViewModel,
) : FlowCollector<List<Voyage>> {
    override suspend fun emit(value: List<Voyage>) {
        viewModel._state.update { it.copy(voyages = value) }
    }
}
