/*
 * Function object that returns the given tuna longline draft with withDevelopmentTestData applied.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.withDevelopmentTestData

internal class TunaEditorDraftTransform : (TunaLonglineDraft) -> TunaLonglineDraft {
    override fun invoke(draft: TunaLonglineDraft): TunaLonglineDraft = draft.withDevelopmentTestData()
}
