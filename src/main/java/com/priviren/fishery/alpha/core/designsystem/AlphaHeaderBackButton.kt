/*
 * Draws a header back control as a text button holding an auto-mirrored arrow icon, padded 8dp at
 * the start before the shared header border is applied.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AlphaHeaderBackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .padding(start = 8.dp)
            .alphaHeaderActionBorder(),
    ) {
        // The icon has no content description, so this code gives the button no spoken label.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
