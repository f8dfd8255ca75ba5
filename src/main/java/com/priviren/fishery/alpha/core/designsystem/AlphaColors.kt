/*
 * Holds the app's fixed ARGB palette in one object. The Legacy entries alias existing colours
 * rather than defining new ones.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.ui.graphics.Color

object AlphaColors {
    val Navy = Color(0xFF26344A)
    val HeaderStart = Color(0xFF3958AE)
    val HeaderEnd = Color(0xFF246EF4)
    /**
     * Ocean has the same value as HeaderEnd.
     */
    val Ocean = Color(0xFF246EF4)
    val OceanAccent = Color(0xFF2D70F3)
    val OceanSoft = Color(0xFFF0F6FE)
    val Coral = Color(0xFFFF8720)
    val Canvas = Color(0xFFF1F3FA)
    val Surface = Color(0xFFFFFFFF)
    val Border = Color(0xFFBED7FA)
    val Muted = Color(0xFF7C7F85)
    val Success = Color(0xFF277A63)
    /**
     * Each Legacy entry follows its source colour, so editing Ocean also changes LegacyBlue.
     */
    val LegacyBlue = Ocean
    val LegacySelected = OceanAccent
    val LegacyGrey = Muted
    val LegacyPanel = OceanSoft
    val LegacyOrange = Coral
}
