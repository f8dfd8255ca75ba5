/*
 * Defines shared 1dp button borders: an 82%-opaque white stroke for header actions and a light
 * stroke for light actions. The Modifier extensions draw them with 4dp rounded corners.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val AlphaPrimaryButtonBorder: BorderStroke =
    BorderStroke(1.dp, Color.White.copy(alpha = 0.82f))

/**
 * This is the same stroke, exposed as a plain static field for Java callers.
 */
@JvmField val alphaPrimaryButtonBorder: BorderStroke = AlphaPrimaryButtonBorder

val AlphaLightButtonBorder: BorderStroke =
    BorderStroke(1.dp, Color(0xFFD3DEEF))

/**
 * When the border is disabled, the modifier is returned unchanged and no border is drawn.
 */
fun Modifier.alphaHeaderActionBorder(enabled: Boolean = true): Modifier = if (enabled) {
    border(AlphaPrimaryButtonBorder, RoundedCornerShape(4.dp))
} else {
    this
}

fun Modifier.alphaLightActionBorder(): Modifier = border(AlphaLightButtonBorder, RoundedCornerShape(4.dp))
