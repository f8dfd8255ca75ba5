/*
 * Supplies the fishing log types in legacy display order as Compose preview parameters, so one
 * annotated preview renders once for each type.
 */
package com.priviren.fishery.alpha.feature.vessel

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.priviren.fishery.alpha.core.model.FishingLogType

import kotlin.sequences.Sequence

private class VesselTypePreviewProvider : PreviewParameterProvider<FishingLogType> {
    override val values: Sequence<FishingLogType> = FishingLogType.legacyDisplayOrder.asSequence()
}
