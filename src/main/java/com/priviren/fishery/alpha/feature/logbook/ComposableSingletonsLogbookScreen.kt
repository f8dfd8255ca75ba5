/*
 * Holds fixed composable lambdas as fields of one object, so each one is created once and the same
 * instance is handed out on every use. Most are button labels typed with a RowScope receiver, so
 * they can fill Row-based content slots. Others render DraftListScreen or GenericCatchDialog with
 * empty lists and no-op callbacks, or show a bilingual overlap warning and a plus sign. None of
 * them reads or keeps state, so they can be used in any order.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.LogReadSource

/**
 * Shared composable lambdas used by the logbook screen.
 */
internal object ComposableSingletonsLogbookScreen {
    @JvmField
    internal val draftListScreenPreview: @Composable () -> Unit = {
        DraftListScreen(
            type = FishingLogType.SQUID,
            logDate = "2026-07-15",
            source = LogReadSource.LOCAL,
            logs = emptyList(),
            gpsPoints = emptyList(),
            isTest = false,
            isActionEnabled = null,
            onOpenLog = {},
            onBack = {},
            onDeleteLog = {},
            onUndoDeletedLog = {}
        )
    }

    /**
     * The RowScope receiver lets this label be passed straight into a slot whose content runs
     * inside a Row.
     */
    @JvmField
    internal val saveButtonText: @Composable (RowScope.() -> Unit) = {
        AlphaButtonText(text = "暂存 / SAVE")
    }

    /**
     * Differs from genericCatchDialogImportant only in kind, REGULAR here versus IMPORTANT.
     */
    @JvmField
    internal val genericCatchDialogRegular: @Composable () -> Unit = {
        GenericCatchDialog(
            type = FishingLogType.HIGH_SEAS_TRAWL,
            kind = GenericCatchKind.REGULAR,
            existingMarks = emptyList(),
            existingPicks = emptyList(),
            onDismiss = {},
            onConfirm = {}
        )
    }

    /**
     * Replacing " / " with a newline stacks the two languages, so "A / B" shows as "A" over "B".
     */
    @JvmField
    internal val overlapWarningText: @Composable () -> Unit = {
        Text(
            text = "当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time"
                .replace(" / ", "\n"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 26.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Start,
            lineHeight = 28.sp
        )
    }

    @JvmField
    internal val genericCatchDialogImportant: @Composable () -> Unit = {
        GenericCatchDialog(
            type = FishingLogType.HIGH_SEAS_TRAWL,
            kind = GenericCatchKind.IMPORTANT,
            existingMarks = emptyList(),
            existingPicks = emptyList(),
            onDismiss = {},
            onConfirm = {}
        )
    }

    /**
     * Sets its own 15.sp size and white colour, where the other AlphaButtonText labels pass only
     * the text.
     */
    @JvmField
    internal val deleteButtonText: @Composable (RowScope.() -> Unit) = {
        AlphaButtonText(text = "删除 / Delete", fontSize = 15.sp, color = Color.White)
    }

    @JvmField
    internal val cancelButtonText: @Composable (RowScope.() -> Unit) = {
        AlphaButtonText(text = "取消 / CANCEL")
    }

    @JvmField
    internal val submitButtonText: @Composable (RowScope.() -> Unit) = {
        AlphaButtonText(text = "上报 / SUBMIT")
    }

    /**
     * Uses plain Text at 18.sp on compactBilingualText output instead of AlphaButtonText.
     */
    @JvmField
    internal val undoTextButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = compactBilingualText("撤销 / Undo"), fontSize = 18.sp)
    }

    /**
     * Has no RowScope receiver, so it fits a plain composable slot; the Row centres the single "+"
     * both ways.
     */
    @JvmField
    internal val addLogIcon: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "+",
                color = Color.White,
                fontSize = 38.sp,
                fontWeight = FontWeight.Light
            )
        }
    }

    /**
     * Styled the same way as undoTextButtonText.
     */
    @JvmField
    internal val clearTextButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = compactBilingualText("清除 / Clear"), fontSize = 18.sp)
    }
}
