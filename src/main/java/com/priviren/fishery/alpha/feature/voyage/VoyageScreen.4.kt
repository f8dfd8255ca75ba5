package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.model.Voyage

// Draws one voyage as a clickable surface with its trip number, status, departure, arrival and sync state.
@Composable
private fun VoyageCard(voyage: Voyage, onEdit: (Voyage) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onEdit(voyage) },
        shape = RoundedCornerShape(6.dp),
        color = AlphaColors.Canvas,
        shadowElevation = 1.dp,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Top alignment keeps the 19sp trip number and the status label level at their tops.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(voyage.tripNumber, fontWeight = FontWeight.Bold, fontSize = 19.sp)
                Text(statusLabel(voyage.status), color = voyageStatusColor(voyage.status))
            }
            // Unlike arrival, the departure row is always drawn, even when its fields are blank.
            Text("出港 / Departure: ${voyage.departureTime} · ${voyage.departurePort}")
            // The arrival row is drawn only when entryTime has non-whitespace text, so entryPort
            // never appears without an entry time.
            if (voyage.entryTime.isNotBlank()) Text("进港 / Arrival: ${voyage.entryTime} · ${voyage.entryPort}")
            Text(syncLabel(voyage.syncState), color = syncStatusColor(voyage.syncState), fontSize = 14.sp)
        }
    }
}
