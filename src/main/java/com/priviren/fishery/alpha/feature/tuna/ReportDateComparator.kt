/*
 * Orders tuna log summaries with the newest report first.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.TunaLogSummary

/** 按 reportDate 降序。 */
internal class ReportDateComparator : Comparator<TunaLogSummary> {
    /**
     * The arguments are swapped to get descending order. Any null reportDate sorts last.
     */
    override fun compare(s1: TunaLogSummary, s2: TunaLogSummary) = compareValues(s2.reportDate, s1.reportDate)
}
