/*
 * Pushes each emitted draft list into the logbook state, stamping it with this collector's log
 * type and resolving the selected draft again.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import kotlinx.coroutines.flow.FlowCollector

internal class DraftStateCollector(
    private val viewModel: LogbookViewModel,
    private val logType: FishingLogType
) : FlowCollector<List<GenericFishingLogDraft>> {
    override suspend fun emit(value: List<GenericFishingLogDraft>) {
        // When no draft in the new list has the id in selectedId, selected becomes null.
        val selected = value.firstOrNull { it.id == viewModel.selectedId.value }
        viewModel._state.value = viewModel._state.value.copy(
            type = logType,
            drafts = value,
            selected = selected
        )
    }
}
