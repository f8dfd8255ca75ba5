package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.alphaPrimaryButtonBorder
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus

// Editor for a new or existing voyage. The dialog state is 0 when closed,
// 1 after the save button and 2 after the end button (once validated).
@Composable
private fun VoyageEditor(
    draft: VoyageDraft,
    state: VoyageUiState,
    onUpdate: ((VoyageDraft) -> VoyageDraft) -> Unit,
    onRefreshPorts: () -> Unit,
    onSave: () -> Unit,
    onValidateEnd: () -> Boolean,
    onEnd: () -> Unit,
    onConfirmVoyageUpdate: () -> Unit,
    onDismissVoyageUpdateWarning: () -> Unit,
    onBack: () -> Unit,
) {
    // The dialog code lives only in this composition. A recreated screen comes back with no dialog
    // open, because `remember` does not survive configuration changes.
    var dialog by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(AlphaColors.canvas)) {
        val isNew = draft.id == null
        VoyageEditorHeader(isNew, onBack)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // `widthIn(max = 1180.dp)` comes before `fillMaxWidth`, so the column fills the width
            // only up to 1180dp. The TopCenter alignment of the Box centres it on wider screens.
            Column(
                Modifier
                    .fillMaxHeight()
                    .widthIn(max = 1180.dp)
                    .fillMaxWidth()
                    .alphaVerticalScroll()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                VoyageDesignSection(
                    title = "航次信息 / Voyage Information",
                    symbol = "◉",
                    enabled = true,
                ) {
                    VoyageLabeledRow("航次号 / Voyage Number:") {
                        VoyageYearPicker(
                            value = draft.year,
                            onValueChange = { value -> onUpdate { it.copy(year = value) } },
                            modifier = Modifier.weight(1f),
                        )
                        Text(
                            "-",
                            fontSize = 20.sp,
                            modifier = Modifier.padding(horizontal = 10.dp),
                        )
                        VoyageDesignInput(
                            value = draft.sequence,
                            onValueChange = { value ->
                                onUpdate { it.copy(sequence = value.filter(Char::isDigit)) }
                            },
                            modifier = Modifier.weight(1f),
                            placeholder = "请输入 / Enter",
                        )
                    }
                }
                VoyageDesignSection(
                    title = "出港信息 / Departure Information",
                    symbol = "↗",
                    enabled = true,
                ) {
                    TimeZoneField(
                        "时区选择",
                        "Select Time Zone",
                        draft.departureTimeZone,
                    ) { value -> onUpdate { it.copy(departureTimeZone = value) } }
                    VoyageDateTimeField(
                        "出港时间",
                        "Departure Time",
                        draft.departureTime,
                    ) { value -> onUpdate { it.copy(departureTime = value) } }
                    // The departure and arrival pickers share one port list and loading flag, so a
                    // refresh from either reloads both.
                    PortPickerField(
                        label = "出港港口",
                        hint = "Departure Port",
                        value = draft.departurePort,
                        ports = state.ports,
                        loading = state.loadingPorts,
                        onRefresh = onRefreshPorts,
                        onChange = { value -> onUpdate { it.copy(departurePort = value) } },
                    )
                }
                // Arrival fields are enabled only for a saved voyage that is still in progress.
                // This is the same condition that shows the end button below.
                VoyageDesignSection(
                    title = "进港信息 / Arrival Information",
                    symbol = "↘",
                    enabled = draft.id != null && draft.status == VoyageStatus.IN_PROGRESS,
                ) {
                    TimeZoneField(
                        "时区选择",
                        "Select Time Zone",
                        draft.entryTimeZone,
                    ) { value -> onUpdate { it.copy(entryTimeZone = value) } }
                    VoyageDateTimeField(
                        "进港时间",
                        "Arrival Time",
                        draft.entryTime,
                    ) { value -> onUpdate { it.copy(entryTime = value) } }
                    PortPickerField(
                        label = "进港港口",
                        hint = "Arrival Port",
                        value = draft.entryPort,
                        ports = state.ports,
                        loading = state.loadingPorts,
                        onRefresh = onRefreshPorts,
                        onChange = { value -> onUpdate { it.copy(entryPort = value) } },
                    )
                }
                // Errors appear just above the action buttons, after all the sections.
                state.error?.let { Message(it, error = true) }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Button(
                        onClick = { dialog = 1 },
                        enabled = !state.saving,
                        modifier = Modifier.width(280.dp).heightIn(min = 50.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AlphaColors.legacyBlue),
                        border = alphaPrimaryButtonBorder,
                    ) { AlphaButtonText(if (state.saving) "保存中… / Saving…" else "保存航次 / Save trip", fontSize = 18.sp) }
                    // The end button exists only for a saved, in-progress voyage. A new draft,
                    // where `id` is null, can only be saved.
                    if (draft.id != null && draft.status == VoyageStatus.IN_PROGRESS) {
                        Spacer(Modifier.width(36.dp))
                        Button(
                            onClick = { if (onValidateEnd()) dialog = 2 },
                            enabled = !state.saving,
                            modifier = Modifier.width(280.dp).heightIn(min = 50.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AlphaColors.coral),
                            border = alphaPrimaryButtonBorder,
                        ) { AlphaButtonText("结束航次 / End trip", fontSize = 18.sp) }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
    if (dialog != 0) {
        // Only code 1 counts as a save. Any other non-zero code is treated as ending the voyage,
        // both for the labels and for the confirm action.
        val editing = dialog == 1
        AlphaDialog(
            onDismiss = { dialog = 0 },
            title = "提示",
            subtitle = "Notice",
            content = {
                Text(
                    if (dialog == 1) "确认保存航次？ / Save this trip?" else "确认结束航次？ / End this trip?",
                    fontSize = 18.sp,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
                )
            },
            buttons = {
                AlphaDialogButton(
                    if (editing) "取消 / Cancel" else "返回 / Back",
                    { dialog = 0 },
                    Modifier.weight(1f),
                )
                AlphaDialogButton(
                    if (editing) "确认保存 / Confirm save" else "确认结束 / Confirm end",
                    {
                        // The confirm dialog is closed before the save or end callback runs. This
                        // keeps it from staying on screen alongside the update-warning dialog that
                        // `state.updateWarning` may raise.
                        dialog = 0
                        if (editing) onSave() else onEnd()
                    },
                    Modifier.weight(1f),
                )
            },
        )
    }
    // This dialog follows `state.updateWarning` instead of the local dialog code, so it stays up
    // until the state clears it. Dismissing it and pressing Cancel both go through the same
    // callback.
    state.updateWarning?.let { warning ->
        AlphaDialog(
            onDismiss = onDismissVoyageUpdateWarning,
            title = "修改航次提示",
            subtitle = "Voyage update warning",
            modifier = Modifier.fillMaxWidth(0.76f).widthIn(max = 920.dp),
            content = {
                Text(
                    warning.compactBilingualText(),
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
                )
            },
            buttons = {
                AlphaDialogButton("取消 / Cancel", onDismissVoyageUpdateWarning, Modifier.weight(1f), false)
                AlphaDialogButton("确认修改 / Confirm", onConfirmVoyageUpdate, Modifier.weight(1f))
            },
        )
    }
}
