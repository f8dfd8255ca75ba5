/*
 * Copies each dictionary-code list that is emitted into the view model's exciseFish state,
 * replacing the previous list.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.DictionaryCode

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FirstDictionaryCollector(
    private val viewModel: TunaLonglineViewModel,
) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // update re-runs the copy if another writer changed the state first, so fields set
        // elsewhere are kept.
        viewModel._state.update { it.copy(exciseFish = value) }
    }
}
