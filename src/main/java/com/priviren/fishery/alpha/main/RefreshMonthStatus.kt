/*
 * Loads which days of one month already have submitted logs for the selected vessel and log type,
 * and merges them into a shared cache of string keys. Each key carries a vessel, type and month
 * prefix, so one month's entries can be replaced without touching other months, vessels or types.
 * The loading callback is set true first and back to false on both success and failure.
 */
package com.priviren.fishery.alpha.main

import androidx.compose.runtime.MutableState
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import java.util.Calendar

internal suspend fun refreshMonthStatus(
    logType: FishingLogType,
    month: Int,
    year: Int,
    selectedVessel: VesselProfile,
    onMonthLoadingChange: (Boolean) -> Unit,
    tunaRemoteDataSource: TunaLogRemoteDataSource,
    onlineDateCache: MutableState<ArrayList<String>>,
) {
    onMonthLoadingChange(true)
    // For example, mmsi 123, type name X, year 2026 and month 7 give "123|X|2026-07|"; the
    // trailing bar keeps month 1 from matching month 10.
    val requestedMonthPrefix = "${selectedVessel.mmsi}|${logType.name}|${String.format("%04d-%02d", year, month)}|"
    runCatching {
        // Day 0 of the next calendar month (month is 1-based here) is the last day of the requested month.
        val lastDay = Calendar.getInstance().apply { set(year, month, 0) }.get(Calendar.DAY_OF_MONTH)
        tunaRemoteDataSource.fetchSubmittedDates(
            selectedVessel.mmsi,
            logType.serverLogType,
            String.format("%04d-%02d-01", year, month),
            String.format("%04d-%02d-%02d", year, month, lastDay),
        )
    }.onSuccess { submittedDates ->
        val retainedDateKeys = onlineDateCache.value.filterNot { dateKey -> dateKey.startsWith(requestedMonthPrefix) }
        // Assigning a new list, rather than mutating the old one, changes the state value so
        // Compose readers recompose.
        onlineDateCache.value = ArrayList(retainedDateKeys + submittedDates.sorted().map { date -> "$requestedMonthPrefix$date" })
        onMonthLoadingChange(false)
    }.onFailure {
        // On failure the cache is left untouched, so days cached earlier for this month stay
        // visible.
        onMonthLoadingChange(false)
        AlphaDiagnostics.error("calendar", "month status refresh failed for ${logType.name}", it)
    }
}
