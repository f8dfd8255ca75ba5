package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem

// Row content of the port picker: a button that loads the ports when none are known yet,
// otherwise opens a dropdown listing them.
@Composable
internal fun RowScope.PortPickerFieldContent(
    ports: List<String>,
    selected: String,
    isLoading: Boolean,
    onLoadRequest: () -> Unit,
    onPortSelected: (String) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    // Writes through this delegate go to the caller's expandedState, so the caller can also open
    // or close the menu.
    var expanded by expandedState

    Box(Modifier.fillMaxWidth()) {
        OutlinedButton(
            onClick = {
                if (ports.isEmpty()) {
                    // With no ports known, a click only requests loading and never opens an empty
                    // menu; once ports arrive, a second click is needed to open it.
                    onLoadRequest()
                } else {
                    expanded = true
                }
            },
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, Color(0xFFCBD7E5)),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF),
            ),
            modifier = Modifier.fillMaxWidth().height(44.dp),
        ) {
            // A non-blank selection takes precedence over the loading text, so a chosen port stays
            // visible while ports reload.
            val label = when {
                selected.isNotBlank() -> selected
                isLoading -> "正在获取… / Loading…"
                ports.isEmpty() -> "点击加载港口 / Load ports"
                else -> "请选择 / Select"
            }
            AlphaButtonText(
                text = label,
                color = when {
                    // Stays muted through loading until a port is chosen.
                    selected.isBlank() -> AlphaColors.muted
                    else -> Color(0xFF292B2F)
                },
                fontSize = 17.sp,
            )
        }
        // Kept in the same Box as the button so the menu drops from it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.widthIn(min = 480.dp, max = 900.dp),
        ) {
            ports.forEach { port ->
                AlphaDropdownMenuItem(
                    selected = selected == port,
                    text = { Text(port, softWrap = false, maxLines = 1) },
                    onClick = {
                        onPortSelected(port)
                        expanded = false
                    },
                )
            }
        }
    }
}

@Composable
private fun TimeZoneField(
    zh: String,
    en: String,
    value: Int,
    onValue: (Int) -> Unit,
) {
    // Unlike the port picker, this field keeps its own expanded flag, which survives recomposition
    // but not removal from the composition.
    var expanded by remember { mutableStateOf(false) }

    VoyageLabeledRow("$zh / $en：") {
        TimeZoneButton(
            value,
            expanded,
            { expanded = it },
            onValue,
            Modifier.fillMaxWidth(),
        )
    }
}
