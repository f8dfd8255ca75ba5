package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.model.Voyage

// Sorts the voyages, then lays out the header, messages and either the empty state or
// the card or table list for the current width.
@Composable
internal fun VoyageList(
    state: VoyageUiState,
    onCreate: () -> Unit,
    onEdit: (Voyage) -> Unit,
    onRefresh: () -> Unit,
) {
    // Sorting reruns only when the voyage list changes. Newest departure comes first. Ties go by
    // the number before the first '-', then the number after the last '-', with non-numeric parts
    // counting as 0. For example, "12-10" sorts above "12-3" on the same departure. A trip number
    // with no '-' uses its whole text for both keys.
    val voyages = remember(state.voyages) {
        state.voyages.sortedWith(
            compareByDescending<Voyage> { it.departureTime }
                .thenByDescending { it.tripNumber.substringBefore('-').toIntOrNull() ?: 0 }
                .thenByDescending { it.tripNumber.substringAfterLast('-').toIntOrNull() ?: 0 },
        )
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(AlphaColors.canvas),
    ) {
        VoyageHeader(
            "航次列表 / Trip list",
            "刷新/Refresh",
            "新增/Add",
            onRefresh,
            onCreate,
        )
        state.message?.let { Message(it, false) }
        state.error?.let { Message(it, true) }
        if (state.voyages.isEmpty()) {
            // The table header still shows when there are no voyages.
            LegacyTableHeader()
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "暂无航次记录 / No voyage records",
                    color = Color(0xFFBBBBBB),
                    fontSize = 18.sp,
                )
            }
        } else {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // Below 720dp the list shows cards, and wider layouts show the table.
                if (maxWidth < 720.dp) {
                    Column(
                        Modifier
                            .alphaVerticalScroll()
                            .padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        voyages.forEach { VoyageCard(it, onEdit) }
                    }
                } else {
                    Column(Modifier.fillMaxSize()) {
                        LegacyTableHeader()
                        // The weight keeps the table header fixed while only the rows scroll in
                        // the remaining height.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .alphaVerticalScroll(),
                        ) {
                            // Row numbers start at 1 and follow the sorted order, not the incoming
                            // order.
                            voyages.forEachIndexed { index, voyage ->
                                VoyageTableRow(index + 1, voyage, onEdit)
                            }
                        }
                    }
                }
            }
        }
    }
}
