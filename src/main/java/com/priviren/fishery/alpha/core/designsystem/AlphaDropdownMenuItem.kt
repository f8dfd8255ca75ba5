/*
 * Renders a themed dropdown menu item that marks the selected entry with accent color, bold text,
 * a tinted background, a check icon and a selected semantics flag. It also supplies a
 * case-insensitive matcher that compares a stored value with an option's value or label after
 * splitting each on '/' or line breaks.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun AlphaDropdownMenuItem(
    selected: Boolean,
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Both LocalContentColor and the text style below take this color, so plain text and icons
    // placed in the slot follow the selection state.
    val selectedColor = if (selected) {
        AlphaColors.OceanAccent
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    DropdownMenuItem(
        text = {
            CompositionLocalProvider(LocalContentColor provides selectedColor) {
                // Merging bodyLarge with the color and weight lets the caller's text lambda
                // inherit them without passing a style itself.
                ProvideTextStyle(
                    MaterialTheme.typography.bodyLarge.copy(
                        color = selectedColor,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    ),
                    content = text,
                )
            }
        },
        onClick = onClick,
        modifier = modifier
            .background(if (selected) Color(0xFFDCEAFF) else Color.Transparent)
            .semantics { this.selected = selected },
        enabled = enabled,
        trailingIcon = if (selected) {
            { Icon(Icons.Filled.Check, null, modifier = Modifier.size(20.dp)) }
        } else {
            // Null leaves the item without a trailing icon; the check icon has no content
            // description, and the selected state reaches accessibility through the semantics flag
            // instead.
            null
        },
    )
}

/**
 * Returns true when any alias of value equals any alias of optionValue or optionLabel, ignoring
 * case; value "Cod / Haddock" gives the aliases "Cod / Haddock", "Cod" and "Haddock", so an option
 * valued "haddock" matches.
 */
internal fun alphaDropdownValueMatches(
    value: String,
    optionValue: String,
    optionLabel: String = optionValue,
): Boolean {
    val candidates = dropdownAliases(value)
    // A blank value has no aliases, so it never matches any option, not even a blank one.
    if (candidates.isEmpty()) return false
    // The option alias sets are rebuilt for each candidate; when optionLabel is left at its
    // default, the two sets are equal and the union drops the duplicates.
    return candidates.any { candidate ->
        (dropdownAliases(optionValue) + dropdownAliases(optionLabel)).any { option ->
            candidate.equals(option, ignoreCase = true)
        }
    }
}

// The whole trimmed value plus each non-blank part separated by '/' or a line break.
private fun dropdownAliases(value: String): Set<String> {
    val aliases = mutableSetOf<String>()
    val trimmed = value.trim()
    if (trimmed.isNotEmpty()) {
        // Keeping the whole trimmed string lets a multi-part value match an option written the
        // same way, not only its separate parts.
        aliases += trimmed
        trimmed.split('/', '\n')
            .map(String::trim)
            .filter(String::isNotEmpty)
            .forEach(aliases::add)
    }
    return aliases
}
