package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText

// Label beside the content on wide layouts, label above the content otherwise.
@Composable
private fun VoyageLabeledRow(
    label: String,
    content: @Composable RowScope.() -> Unit
) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // At 620dp the 330dp label and 18dp gap still leave at least 272dp for the content.
        if (maxWidth >= 620.dp) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed width with end alignment lines up the right edges of the labels across
                // stacked rows. One line keeps every row the same height.
                Text(
                    label.compactBilingualText(),
                    modifier = Modifier.width(330.dp),
                    color = Color(0xFF30343B),
                    fontSize = 17.sp,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
                Spacer(Modifier.width(18.dp))
                // weight(1f) gives the content whatever width the label column and gap leave.
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, content = content)
            }
        } else {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // There is no line limit here, so a long label wraps instead of being cut off.
                Text(label.compactBilingualText(), color = Color(0xFF30343B), fontSize = 17.sp)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)
            }
        }
    }
}

@Composable
private fun VoyageDesignInput(
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "请选择 / Select"
) {
    // The background and border share one shape so their corners match.
    val shape = RoundedCornerShape(5.dp)
    BasicTextField(
        value = value,
        onValueChange = onValue,
        modifier = modifier
            .height(44.dp)
            .background(Color(0xFFEAF2FF), shape)
            .border(1.dp, Color(0xFFCBD7E5), shape)
            .padding(horizontal = 12.dp),
        textStyle = TextStyle(color = Color(0xFF292B2F), fontSize = 17.sp),
        singleLine = true,
        cursorBrush = SolidColor(AlphaColors.LegacyBlue),
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Blank includes whitespace-only text, so the placeholder stays visible until a
                // non-space character is typed. It is drawn before inner() so the field and its
                // cursor sit on top of it.
                if (value.isBlank()) {
                    Text(placeholder, color = AlphaColors.Muted, fontSize = 17.sp)
                }
                inner()
            }
        }
    )
}
