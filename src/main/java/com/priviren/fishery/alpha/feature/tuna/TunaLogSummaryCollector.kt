/*
 * Stores each emitted list of tuna log summaries in the view model state as logs, replacing the
 * earlier list whole.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.TunaLogSummary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TunaLogSummaryCollector(
    private val viewModel: TunaLonglineViewModel,
) : FlowCollector<List<TunaLogSummary>> {
    override suspend fun emit(value: List<TunaLogSummary>) {
        // The list is stored in the order received, with no sorting or filtering here.
        viewModel._state.update { it.copy(logs = value) }
    }
}
