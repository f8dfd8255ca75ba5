/*
 * Draws a full-width app header with a horizontal gradient that also fills the status-bar area, a
 * centred title and optional left and right text actions. The left slot turns into a back button
 * when its label contains a fixed marker string and a left callback is supplied. The header is a
 * fixed 112 dp tall in that case and otherwise grows from 64 dp.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A side label with a null callback is still shown, but as plain text that cannot be clicked and
 * has no border.
 */
@Composable
fun LegacyMainHeader(
    title: String,
    modifier: Modifier = Modifier,
    left: String? = null,
    right: String? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
) {
    // Background is applied before statusBarsPadding, so the gradient reaches behind the status
    // bar while the content sits below it. BoxWithConstraints exposes maxWidth for the padding
    // choice below.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(AlphaColors.HeaderStart, AlphaColors.HeaderEnd)))
            .statusBarsPadding(),
    ) {
        // The title's side padding keeps it clear of the side actions. An 800 dp wide header gives
        // 150 dp on each side, and a 400 dp phone gives 92 dp.
        val centerHorizontalPadding = if (maxWidth >= 720.dp) 150.dp else 92.dp
        // All three checks must pass. A matching label with a null onLeft falls back to the plain
        // text action.
        val useBackButton = left != null && left.contains("\u8fd4\u56de") && onLeft != null
        Box(
            modifier = if (useBackButton) {
                Modifier
                    .fillMaxWidth()
                    .height(112.dp)
            } else {
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .padding(vertical = 8.dp)
            },
            contentAlignment = Alignment.TopStart,
        ) {
            if (left != null) {
                if (useBackButton) {
                    // useBackButton already checked onLeft, so requireNotNull does not throw here.
                    AlphaHeaderBackButton(
                        onClick = requireNotNull(onLeft),
                        modifier = Modifier.align(Alignment.CenterStart),
                    )
                } else {
                    // The border and the click handler are applied only when onLeft is set. The
                    // inner padding enlarges the bordered touch area.
                    Text(
                        text = left,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp)
                            .alphaHeaderActionBorder(enabled = onLeft != null)
                            .clickable(enabled = onLeft != null) { onLeft?.invoke() }
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = centerHorizontalPadding),
                color = Color.White,
                fontSize = 22.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
            )
            // This mirrors the left text action, aligned to the end edge.
            if (right != null) {
                Text(
                    text = right,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .alphaHeaderActionBorder(enabled = onRight != null)
                        .clickable(enabled = onRight != null) { onRight?.invoke() }
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
