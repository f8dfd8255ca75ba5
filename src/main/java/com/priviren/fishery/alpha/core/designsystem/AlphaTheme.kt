/*
 * Builds one fixed light Material 3 color scheme from the AlphaColors palette and hands it to
 * MaterialTheme, together with the default type scale, for whatever content is wrapped.
 * PelagicAlphaTheme always passes this same scheme: there is no dark variant and no dynamic color
 * choice, so every screen placed inside it gets one palette.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top-level private value, so the scheme is built once and reused on every recomposition; any
 * color role not named here keeps the lightColorScheme default.
 */
private val AlphaColorScheme = lightColorScheme(
    primary = AlphaColors.Ocean,
    onPrimary = Color.White,
    primaryContainer = AlphaColors.OceanSoft,
    onPrimaryContainer = AlphaColors.Navy,
    inversePrimary = Color(0xFF75A0F6),
    secondary = AlphaColors.OceanAccent,
    onSecondary = Color.White,
    secondaryContainer = AlphaColors.OceanSoft,
    onSecondaryContainer = AlphaColors.Navy,
    tertiary = AlphaColors.Coral,
    onTertiary = Color.White,
    tertiaryContainer = Color(0xFFFFEFE2),
    onTertiaryContainer = Color(0xFF653200),
    background = AlphaColors.Canvas,
    onBackground = AlphaColors.Navy,
    surface = AlphaColors.Surface,
    onSurface = AlphaColors.Navy,
    surfaceVariant = AlphaColors.OceanSoft,
    onSurfaceVariant = AlphaColors.Navy,
    surfaceTint = AlphaColors.Ocean,
    inverseSurface = AlphaColors.Navy,
    inverseOnSurface = Color.White,
    outline = AlphaColors.Border,
    outlineVariant = Color(0xFFD8E5F7),
    surfaceBright = Color.White,
    surfaceContainer = AlphaColors.OceanSoft,
    surfaceContainerHigh = Color(0xFFEAF2FC),
    surfaceContainerHighest = Color(0xFFE3EEFF),
    surfaceContainerLow = Color(0xFFF7FAFE),
    surfaceContainerLowest = Color.White,
    surfaceDim = Color(0xFFE6EDF7)
)

@Composable
fun PelagicAlphaTheme(
    content: @Composable () -> Unit
) {
    // Typography() supplies the stock Material 3 type scale, so only colors are customized by this
    // theme.
    MaterialTheme(
        colorScheme = AlphaColorScheme,
        typography = Typography(),
        content = content
    )
}
