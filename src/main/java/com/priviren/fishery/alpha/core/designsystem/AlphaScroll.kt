/*
 * Provides a vertical scroll modifier that paints a scrollbar along the right edge of the content.
 * A remembered draw lambda reads the ScrollState on each draw pass to size and place the thumb,
 * and the thumb darkens while a scroll is in progress.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Vertical scroll that draws a thin scrollbar track and thumb along the right edge.
@Composable
fun Modifier.alphaVerticalScroll(
    state: ScrollState = rememberScrollState(),
): Modifier {
    val trackColor = Color(0xFF1F2937).copy(alpha = 0.14f)
    val thumbColor = Color(0xFF4B5563)
    // Remembered per state so the same lambda is reused; it reads the state while drawing rather
    // than during composition.
    val drawScrollbar = remember<ContentDrawScope.() -> Unit>(state) {
        {
            drawContent()
            // Nothing is drawn when the content fits (maxValue is 0) or the layout has no height,
            // which also keeps the divisions below from dividing by zero.
            if (state.maxValue > 0 && size.height > 0f) {
                val trackWidthPx = 4.dp.toPx()
                val trackInsetPx = 3.dp.toPx()
                val trackHeightPx = size.height
                val viewportHeightPx = trackHeightPx
                // Because drawWithContent comes before verticalScroll, size is the viewport, so
                // the full content height is the viewport plus the maximum scroll offset.
                val contentHeightPx = viewportHeightPx + state.maxValue
                val thumbMinHeightPx = 36.dp.toPx()
                // The thumb length is the visible share of the track, floored at 36dp and capped
                // at the track length; a 400px viewport over 1600px of content gives a 100px
                // thumb.
                val thumbHeightPx = maxOf(
                    viewportHeightPx * viewportHeightPx / contentHeightPx,
                    thumbMinHeightPx,
                ).coerceAtMost(viewportHeightPx)
                val scrollFraction = state.value.toFloat() / state.maxValue.toFloat()
                // The thumb travels the track length minus its own height; half-scrolled, a 100px
                // thumb on a 400px track has its top at 150px.
                val thumbTopPx = scrollFraction * (viewportHeightPx - thumbHeightPx)
                val trackLeftPx = size.width - trackWidthPx - trackInsetPx
                val corner = CornerRadius(trackWidthPx / 2f, trackWidthPx / 2f)

                drawRoundRect(
                    color = trackColor,
                    topLeft = Offset(trackLeftPx, 0f),
                    size = Size(trackWidthPx, trackHeightPx),
                    cornerRadius = corner,
                )
                drawRoundRect(
                    color = thumbColor.copy(alpha = if (state.isScrollInProgress) 0.78f else 0.55f),
                    topLeft = Offset(trackLeftPx, thumbTopPx),
                    size = Size(trackWidthPx, thumbHeightPx),
                    cornerRadius = corner,
                )
            }
        }
    }

    return drawWithContent(drawScrollbar).verticalScroll(state)
}
