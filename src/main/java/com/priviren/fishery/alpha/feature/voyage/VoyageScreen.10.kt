package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bigkoo.pickerview.TimePickerView
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private enum class DepartureForm {
    INFO,
    CREW,
}

private enum class VoyageShipState {
    OPEN,
    STAYED,
    CLOSE,
}

private enum class VoyageDialog {
    NONE,
    RADIO,
    VOYAGE_FINISH_CONFIRM,
    VOYAGE_FINISH_COMPLETE,
}

@Composable
private fun VoyageDateTimeField(
    zh: String,
    en: String,
    value: String,
    onValue: (String) -> Unit,
) {
    val context = LocalContext.current
    // Locale.US keeps the digits and pattern fixed whatever the device locale, and non-lenient
    // parsing rejects out-of-range fields such as month 13 instead of rolling them into the next
    // year.
    val formatter = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false } }
    val secondsFormatter =
        remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { isLenient = false } }

    VoyageLabeledRow("$zh / $en：") {
        // Keyed on value and onValue so the click handler opens at the current value and reports
        // to the latest callback, not the ones from the first composition.
        val openPicker = remember(formatter, secondsFormatter, value, context, onValue) {
            {
                val calendar = Calendar.getInstance()
                // Accept values stored with or without seconds
                val current = runCatching { formatter.parse(value) }.getOrNull()
                    ?: runCatching { secondsFormatter.parse(value) }.getOrNull()
                // A blank or unparseable value leaves the calendar at the current time.
                current?.let { calendar.time = it }

                // The result is always written back without seconds, so a stored "2024-05-01
                // 08:30:15" becomes "2024-05-01 08:30" after any pick.
                val picker = TimePickerView.Builder(context) { date: Date, _ ->
                    onValue(formatter.format(date))
                }
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setCancelColor(0xFF000000.toInt())
                    .setSubmitColor(0xFF000000.toInt())
                    .setSubCalSize(16)
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .isCenterLabel(false)
                    .build()

                // The date is set before showing so the picker opens on the parsed value.
                picker.setDate(calendar)
                picker.show()
            }
        }
        OutlinedButton(
            onClick = openPicker,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF),
            ),
            border = androidx.compose.foundation.BorderStroke(
                width = 1.dp,
                color = Color(0xFFCBD7E5),
            ),
        ) {
            // A blank value shows the bilingual placeholder in the muted colour.
            AlphaButtonText(
                text = if (value.isBlank()) "请选择日期时间 / Select date & time" else value,
                color = if (value.isBlank()) AlphaColors.muted else Color(0xFF292B2F),
                fontSize = 17.sp,
            )
        }
    }
}

@Composable
private fun PortPickerField(
    zh: String,
    en: String,
    value: String,
    ports: List<String>,
    loading: Boolean,
    onRefresh: () -> Unit,
    onValue: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    VoyageLabeledRow("$zh / $en：") {
        PortAutoComplete(
            options = ports,
            value = value,
            onValue = onValue,
            expanded = expanded,
            onExpandedChange = { expanded = it },
            isRefreshing = loading,
            onRefresh = onRefresh,
            indicatorSize = 25.dp,
        )
    }
}

@Composable
private fun InlineProgressSize(size: androidx.compose.ui.unit.Dp) {
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        color = AlphaColors.blue,
        trackColor = Color(0xFFE2E8F0),
        strokeWidth = 3.dp,
    )
}
