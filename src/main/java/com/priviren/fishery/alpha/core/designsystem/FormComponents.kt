/*
 * Compose building blocks for bilingual Chinese/English forms: a card surface holds titled
 * sections, sections hold a vertically spaced field grid, and each field pairs a label with a
 * compact single-line input. FormField chooses its layout from the width it receives, stacking the
 * label above the input below 560dp and placing a fixed-width label beside it otherwise. The input
 * draws its own box and shows a placeholder only while the value is blank. Callers own the text;
 * these functions only display the value passed in and forward each edit through onValueChange.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Single-line text measured without a width limit; it is only drawn when it fits the available width.
@Composable
fun FittingPlaceholder(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier) {
    Layout(
        modifier = modifier,
        content = { Text(text = text, color = color, fontSize = fontSize, softWrap = false, maxLines = 1) },
    ) { measurables, constraints ->
        val placeable = measurables.single().measure(Constraints(maxWidth = Int.MAX_VALUE, maxHeight = constraints.maxHeight))
        // Under an unbounded parent width the layout adopts the text's own width, so the text
        // always fits and is drawn.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
        // Clamping keeps the reported size inside the parent's range; a 22px-tall text under a
        // minHeight of 44 gives a 44px-tall layout.
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width = width, height = height) {
            // Text wider than the box is skipped entirely rather than clipped or ellipsized, so a
            // 300px placeholder in a 200px field leaves the field empty.
            if (placeable.width <= width) {
                // Centres vertically: a 44px layout with 22px text places it at y = 11.
                placeable.placeRelative(0, (height - placeable.height) / 2)
            }
        }
    }
}

@Composable
fun BilingualText(zh: String, en: String, modifier: Modifier = Modifier, emphasized: Boolean = false) {
    // Both languages go into one string joined by a slash, the same pattern FormSection uses for
    // its title.
    Text(
        text = "$zh / $en",
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = if (emphasized) FontWeight.SemiBold else FontWeight.Normal,
        lineHeight = 21.sp,
    )
}
@Composable
fun FormSection(titleZh: String, titleEn: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(9.dp), verticalAlignment = Alignment.CenterVertically) {
            // A thin accent bar before the title; the 99dp corner radius fully rounds its 4dp
            // width.
            Surface(modifier = Modifier.width(4.dp).height(22.dp), shape = RoundedCornerShape(99.dp), color = AlphaColors.OceanSoft) {}
            Text("$titleZh / $titleEn", color = AlphaColors.OceanAccent, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
        HorizontalDivider(color = AlphaColors.Border)
        content()
    }
}

@Composable
fun AdaptiveFieldGrid(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The outer Box takes the caller's modifier, while the inner Column spaces every child 10dp
    // apart and hands ColumnScope to the content.
    Box(modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
    }
}

@Composable
fun FormField(
    labelZh: String,
    labelEn: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "请输入/Enter",
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    BoxWithConstraints(modifier.fillMaxWidth()) {
        // The threshold is tested against the width this field is given, not the screen, so the
        // same field switches layout inside narrow containers.
        if (maxWidth < 560.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
                BilingualText(labelZh, labelEn, emphasized = true)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the input take whatever width remains after the trailing
                    // content.
                    CompactFormInput(value, onValueChange, Modifier.weight(1f).height(44.dp), placeholder)
                    // The trailing content runs in the row's scope, so callers can apply weight or
                    // alignment to their own items.
                    trailingContent?.invoke(this)
                }
            }
        } else {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // A fixed 220dp label width lines up the inputs of consecutive fields; longer
                // labels wrap within it.
                BilingualText(labelZh, labelEn, Modifier.width(220.dp))
                CompactFormInput(value, onValueChange, Modifier.weight(1f).height(44.dp), placeholder)
                trailingContent?.invoke(this)
            }
        }
    }
}

@Composable
fun FormSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    OutlinedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AlphaColors.OceanSoft),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { content() },
        )
    }
}

@Composable
private fun CompactFormInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = AlphaColors.Navy, fontSize = 16.sp),
        singleLine = true,
        cursorBrush = SolidColor(AlphaColors.OceanAccent),
        decorationBox = { inner ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(AlphaColors.OceanSoft, RoundedCornerShape(4.dp))
                    .border(1.dp, AlphaColors.Border, RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // isBlank means a value of only spaces still shows the placeholder beneath the
                // typed text.
                if (value.isBlank()) FittingPlaceholder(placeholder, AlphaColors.Muted, 16.sp, Modifier.fillMaxWidth())
                // The inner text field must be invoked for editing to appear; placing it after the
                // placeholder draws typed text on top.
                inner()
            }
        },
    )
}
