/*
 * Supplies Compose previews with each fishing log type in the legacy display order except tuna
 * longline, giving one preview per remaining type.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.priviren.fishery.alpha.core.model.FishingLogType

internal class LogbookTypePreviewProvider : PreviewParameterProvider<FishingLogType> {
    override val values: Sequence<FishingLogType> = FishingLogType.legacyDisplayOrder
        .filter { it != FishingLogType.TUNA_LONGLINE }
        .asSequence()
}
