package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageStatus
import kotlin.text.isBlank

@Composable
private fun LegacyTableHeader() {
    // The 70dp minimum height leaves room for the two-line bilingual labels.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 70.dp).background(AlphaColors.legacyPanel).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights are shares of the row width. The No column gets 1 of the header's 13.7 parts.
        TableCell("序号\nNo", 1f, header = true)
        TableCell("航次号\nTrip No", 1.5f, header = true)
        TableCell("出港日期\nDeparture Date", 2.5f, header = true)
        TableCell("进港日期\nArrival Date", 2.5f, header = true)
        TableCell("状态\nStatus", 3.2f, header = true)
        TableCell("操作\nActions", 3f, header = true)
    }
}

@Composable
private fun VoyageTableRow(number: Int, voyage: Voyage, onEdit: (Voyage) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onEdit(voyage) }.padding(horizontal = 10.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TableCell(number.toString(), 1f)
        TableCell(voyage.tripNumber, 1.5f)
        TableCell(dateOnly(voyage.departureTime), 2.5f)
        // A blank entry time shows "--" and is never passed to dateOnly.
        TableCell(if (voyage.entryTime.isBlank()) "--" else dateOnly(voyage.entryTime), 2.5f)
        TableCell(statusLabel(voyage.status), 3.2f, color = voyageStatusColor(voyage.status))
        // This label has no click handler of its own. Every status opens through the row tap.
        TableCell(if (voyage.status == VoyageStatus.IN_PROGRESS) "查看/View" else "详情/Details", 2.5f, color = AlphaColors.legacyBlue)
    }
        HorizontalDivider(thickness = 1.dp, color = Color(0xFFE0E0E0))
    }
}

@Composable
private fun RowScope.TableCell(text: String, weight: Float, header: Boolean = false, color: Color = if (header) AlphaColors.legacyBlue else Color.Black) {
    Text(
        text = text,
        modifier = Modifier.weight(weight).padding(horizontal = 6.dp),
        color = color,
        fontSize = if (header) 17.sp else 14.sp,
        fontWeight = if (header) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

@Composable
private fun LegacyBottomNav(selected: String, onNavigate: (String) -> Unit) {
    NavigationBar(containerColor = AlphaColors.legacyPanel, tonalElevation = 0.dp) {
        // A selected value that matches none of these route strings leaves every item
        // unhighlighted.
        NavigationBarItem(selected = selected == "voyage", onClick = { onNavigate("voyage") }, icon = { Text("航次\nVoyages", textAlign = TextAlign.Center) }, label = null)
        NavigationBarItem(selected = selected == "events", onClick = { onNavigate("events") }, icon = { Text("活动日历\nEvents\nCalendar", textAlign = TextAlign.Center, fontSize = 12.sp) }, label = null)
        NavigationBarItem(selected = selected == "settings", onClick = { onNavigate("settings") }, icon = { Text("设置\nSettings", textAlign = TextAlign.Center) }, label = null)
    }
}
