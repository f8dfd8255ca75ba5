/*
 * Tidies label text that joins two wordings with a slash, then formats it either as a styled label
 * with a red required asterisk or as a plain form label ending in an optional unit and a colon.
 * Both formatters pass their input through compactBilingualText first.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Removes whitespace on either side of every slash, e.g. "A / B" becomes "A/B".
 */
fun compactBilingualText(text: String): String =
    text.replace(Regex("""\s*/\s*"""), "/")

fun requiredLabelText(text: String, required: Boolean = false): AnnotatedString {
    val compact = compactBilingualText(text).trimEnd()
    // A trailing asterisk is stripped and re-added as a red span, so "Name*" and required = true
    // both give "Name *" with a single asterisk, never two.
    val alreadyMarked = compact.endsWith('*')
    val label = if (alreadyMarked) compact.dropLast(1).trimEnd() else compact
    return buildAnnotatedString {
        append(label)
        if (required || alreadyMarked) {
            append(" ")
            withStyle(SpanStyle(color = Color.Red)) {
                append("*")
            }
        }
    }
}

fun fishingLogFormLabel(text: String, unit: String? = null): String {
    // Both ASCII and full-width colons are trimmed so the appended ":" is not doubled; e.g.
    // ("Depth :", "m") gives "Depth(m):", and a blank unit adds no parentheses.
    val compact = compactBilingualText(text).trim().trimEnd(':', '：')
    val suffix = unit?.takeIf { it.isNotBlank() }?.let { "($it)" }.orEmpty()
    return "$compact$suffix:"
}
