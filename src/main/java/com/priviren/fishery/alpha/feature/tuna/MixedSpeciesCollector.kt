/*
 * Moves the HHYZ entry to the front of each emitted species list, then stores the result as
 * transferSpecies in the view model state.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.DictionaryCode

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MixedSpeciesCollector(
    private val viewModel: TunaLonglineViewModel,
) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // 混合鱼种 (HHYZ) 置顶，缺失时补上默认项
        val mixed = value.firstOrNull { it.value.equals("HHYZ", ignoreCase = true) }
            ?: DictionaryCode("2043", "HHYZ", "混合鱼种", "Mixed species", "")
        // Drops every HHYZ match in any letter case, so only one copy sits on top. For example,
        // [A, hhyz, B] becomes [hhyz, A, B], and an empty list becomes just the default.
        val rest = value.filterNot { it.value.equals("HHYZ", ignoreCase = true) }
        val mixedTop = listOf(mixed) + rest
        viewModel._state.update { it.copy(transferSpecies = mixedTop) }
    }
}
