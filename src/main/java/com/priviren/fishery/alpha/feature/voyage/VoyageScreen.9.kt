package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.FittingPlaceholder
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import java.util.Calendar

@Composable
private fun voyageDesignInputContent(
    value: String,
    placeholder: String,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        // The placeholder shows only while the value is blank, and whitespace alone counts as
        // blank. It is drawn before the content so the Box stacks the content on top.
        if (value.isBlank()) FittingPlaceholder(compactBilingualText(placeholder), AlphaColors.muted, 17.sp, Modifier.fillMaxWidth())
        content()
    }
}

@Composable
private fun VoyageYearPicker(value: String, onValue: (String) -> Unit, modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }
    // Read once per composition, so the year list stays fixed while this picker stays on screen,
    // even across a change of year. The year comes from the default time zone.
    val currentYear = remember { Calendar.getInstance().get(Calendar.YEAR) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFFEAF2FF)),
            border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFCBD7E5))
        ) {
            // A blank value shows the bilingual prompt in the muted colour instead of an empty
            // button.
            AlphaButtonText(value.ifBlank { "请选择 / Select" }, if (value.isBlank()) AlphaColors.muted else Color(0xFF292B2F), 17.sp)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
        ) {
            // Offers the current year and the fifty years before it.
            for (year in currentYear downTo currentYear - 50) {
                // The selected mark compares text exactly, so a value outside the offered years,
                // or one padded with spaces, marks no item.
                AlphaDropdownMenuItem(
                    text = { Text(year.toString()) },
                    onClick = {
                        onValue(year.toString())
                        expanded = false
                    },
                    selected = value == year.toString()
                )
            }
        }
    }
}
