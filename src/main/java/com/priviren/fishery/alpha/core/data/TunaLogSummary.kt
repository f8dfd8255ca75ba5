/*
 * Immutable snapshot of one log's identity, report date, number, action and sync status.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.SyncState

data class TunaLogSummary(
    val id: String,
    val reportDate: String,
    val logNumber: String,
    val actionName: String,
    val syncState: SyncState,
    val reviewCode: String,
    val syncMessage: String,
)
