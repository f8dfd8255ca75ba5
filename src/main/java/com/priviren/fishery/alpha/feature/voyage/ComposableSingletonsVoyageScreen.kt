/*
 * Holds two prebuilt composable lambdas: one draws VoyageList from an empty default VoyageUiState
 * with no-op callbacks, and one draws the bilingual end-voyage button label at 18 sp inside a row.
 */
package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText

val lambda_1597989262: @Composable () -> Unit = {
    VoyageList(
        state = VoyageUiState(),
        onCreate = {
        },
        onEdit = {
        },
        onRefresh = {
        },
    )
}

val lambda_54050556: @Composable RowScope.() -> Unit = {
    AlphaButtonText(text = "结束航次 / End voyage", fontSize = 18.sp)
}
