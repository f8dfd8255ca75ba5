/*
 * Draws two logbook button styles, both square-cornered with a border and with their text passed
 * through compactBilingualText: a 150 dp voyage statistics button and a row of equal-width choice
 * buttons. In the row, each option key is compared with the current value ignoring case, and the
 * tapped key goes out through onSelected. The highlight moves only when the caller passes that key
 * back in as value.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AlphaVoyageDetailButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so the 150 dp width and 44 dp minimum height are applied
    // after any size the caller sets. The 8 dp side padding leaves room for the icon, the gap and
    // the label.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(150.dp)
            .heightIn(min = 44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AlphaColors.OceanAccent,
        ),
        border = alphaPrimaryButtonBorder,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
    ) {
        // The content description is null, so screen readers rely on the text label beside the
        // icon.
        Icon(
            imageVector = Icons.Rounded.BarChart,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
        )
        Spacer(Modifier.width(6.dp))
        // The text is kept to one 12 sp line with an ellipsis so a long label cannot make the
        // button taller.
        Text(
            text = compactBilingualText("航次统计 / Voyage Stats"),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun AlphaBinaryChoiceButtons(
    value: String,
    options: List<Pair<String, String>>,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Nothing limits the list to two options: with three, each button takes a third of the
        // width left after two 10 dp gaps. An empty list draws an empty row, and keys that match
        // ignoring case all show as selected.
        options.forEach { (optionValue, label) ->
            val selected = value.equals(optionValue, ignoreCase = true)
            AlphaBinaryChoiceButton(
                label = label,
                selected = selected,
                enabled = enabled,
                onClick = { onSelected(optionValue) },
            )
        }
    }
}

@Composable
private fun RowScope.AlphaBinaryChoiceButton(
    label: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // weight(1f) is only available inside RowScope, which is why this button is a RowScope
    // extension. When disabled, a selected button keeps its accent colour at 55% opacity, so the
    // chosen option stays visible.
    Button(
        onClick = onClick,
        modifier = Modifier
            .weight(1f)
            .heightIn(min = 44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) AlphaColors.OceanAccent else AlphaColors.OceanSoft,
            contentColor = if (selected) Color.White else AlphaColors.OceanAccent,
            disabledContainerColor = if (selected) AlphaColors.OceanAccent.copy(alpha = 0.55f) else AlphaColors.OceanSoft,
            disabledContentColor = if (selected) Color.White.copy(alpha = 0.75f) else AlphaColors.Muted,
        ),
        border = BorderStroke(1.dp, if (selected) AlphaColors.OceanAccent else AlphaColors.Border),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
    ) {
        // With softWrap off and no overflow setting, a label too wide for its share of the row is
        // clipped rather than wrapped.
        Text(
            text = compactBilingualText(label),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
        )
    }
}
