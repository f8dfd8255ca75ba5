/*
 * Orders drafts newest first by updatedAtMillis.
 */
package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft

class UpdatedAtDescendingComparator : Comparator<GenericFishingLogDraft> {
    override fun compare(a: GenericFishingLogDraft, b: GenericFishingLogDraft): Int {
        // The arguments are swapped to reverse the natural order, so 200 sorts before 100.
        return compareValues(b.updatedAtMillis, a.updatedAtMillis)
    }
}
