/*
 * Turns emitted dictionary codes into transshipment-catch options. For Antarctic krill logs it
 * puts a built-in krill code at the front when the list lacks one.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.FishingLogType
import kotlinx.coroutines.flow.FlowCollector

internal class TransshipmentStateCollector(
    private val logType: FishingLogType,
    private val viewModel: LogbookViewModel
) : FlowCollector<List<DictionaryCode>> {
    override suspend fun emit(value: List<DictionaryCode>) {
        // Krill logs always offer krill as the first transshipment species.
        val species = if (logType == FishingLogType.ANTARCTIC_KRILL) {
            // The check ignores case, so an existing "kri" entry also counts and no second krill
            // code is added.
            if (value.any { it.value.equals("KRI", ignoreCase = true) }) {
                value
            } else {
                // Example: an emitted [A, B] with no krill code becomes [KRI, A, B], and an empty
                // list becomes [KRI] alone.
                listOf(
                    DictionaryCode(
                        typeId = "2089",
                        value = "KRI",
                        name = "南极磷虾",
                        nameEn = "Antarctic krill",
                        className = ""
                    )
                ) + value
            }
        } else {
            // Other log types use the emitted list as it is.
            value
        }
        viewModel._state.value = viewModel._state.value.copy(transshipmentCatchOptions = species)
    }
}
