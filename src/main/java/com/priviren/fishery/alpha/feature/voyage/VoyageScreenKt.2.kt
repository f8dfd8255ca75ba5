package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.ui.graphics.Color
import com.priviren.fishery.alpha.core.designsystem.AlphaStatusColors
import com.priviren.fishery.alpha.core.model.SyncState

// Takes the yyyy-MM-dd part of a date or date-time text, else the text before any space or 'T'.
private fun dateOnly(value: String): String =
    Regex("""\d{4}-\d{2}-\d{2}""").find(value)?.value ?: value.substringBefore(' ').substringBefore('T')

/**
 * Labels show Chinese then English. With no else branch, adding a SyncState value stops
 * compilation until it is mapped here and in syncStatusColor.
 */
private fun syncLabel(sync: SyncState): String =
    when (sync) {
        SyncState.PENDING_UPLOAD -> "待上传 / Pending upload"
        SyncState.SYNCED -> "已同步 / Synced"
        SyncState.FAILED -> "同步失败 / Sync failed"
        SyncState.LOCAL_ONLY -> "仅本地 / Local only"
    }

private fun syncStatusColor(sync: SyncState): Color =
    when (sync) {
        SyncState.PENDING_UPLOAD -> AlphaStatusColors.pending
        SyncState.SYNCED -> AlphaStatusColors.reported
        SyncState.FAILED -> AlphaStatusColors.rejected
        SyncState.LOCAL_ONLY -> AlphaStatusColors.neutral
    }
