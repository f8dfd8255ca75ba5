package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaStatusColors
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.model.VoyageStatus

/**
 * The caller holds the expansion state and must update it through setExpanded.
 */
@Composable
private fun TimeZoneButton(
    value: Int,
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
    onValue: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box anchors the menu to the button's top-left corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = { setExpanded(true) },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF)
            ),
            border = BorderStroke(1.dp, Color(0xFFCBD7E5)),
        ) {
            AlphaButtonText(zoneLabel(value), Color(0xFF292B2F), 17.sp)
        }
        // Lists 25 whole-hour offsets from +12 down to -12. A value outside that range still
        // labels the button, but no item shows as selected. Picking an item reports it and then
        // closes the menu.
        DropdownMenu(expanded, { setExpanded(false) }) {
            (12 downTo -12).forEach { offset ->
                AlphaDropdownMenuItem(
                    selected = value == offset,
                    text = { Text(zoneLabel(offset)) },
                    onClick = {
                        onValue(offset)
                        setExpanded(false)
                    },
                )
            }
        }
    }
}

@Composable
private fun VoyageHeader(
    title: String,
    left: String? = null,
    right: String? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
) {
    LegacyMainHeader(title = title, leftTitle = left, rightTitle = right, onLeftTap = onLeft, onRightTap = onRight)
}

@Composable
private fun Message(text: String, error: Boolean) = Text(text, Modifier.fillMaxWidth().background(if (error) Color(0xFFFFECE8) else Color(0xFFE9F8F1)).padding(12.dp), color = if (error) Color(0xFFB3261E) else AlphaColors.success, textAlign = TextAlign.Center)
/**
 * Negative offsets carry their own minus sign, so -5 reads "UTC-5" while the zone number uses
 * -value to show 5. Zero gets its own label rather than "UTC+0".
 */
private fun zoneLabel(value: Int): String {
    if (value == 0) return "零时区 / UTC"
    return if (value > 0) "东${value}区 / UTC+$value" else "西${-value}区 / UTC$value"
}
/**
 * Every status other than IN_PROGRESS is shown as ended. voyageStatusColor below uses the same
 * split.
 */
private fun statusLabel(status: VoyageStatus): String =
    if (status == VoyageStatus.IN_PROGRESS) "进行中 / In progress" else "已结束 / Ended"

private fun voyageStatusColor(status: VoyageStatus): Color =
    if (status == VoyageStatus.IN_PROGRESS) AlphaStatusColors.running else AlphaStatusColors.rejected
