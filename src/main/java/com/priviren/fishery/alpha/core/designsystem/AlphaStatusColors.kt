/*
 * Holds fixed status colors; Reported shares Running's color and NotReported shares Rejected's, so
 * changing either source changes both.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.ui.graphics.Color

object AlphaStatusColors {
    val Pending = Color(0xFF2B70C0)
    val Approved = Color(0xFF00B050)
    val Running = Color(0xFF1AAD19)
    val Reported = Running
    val Rejected = Color(0xFFFF0000)
    val NotReported = Rejected
    val Expired = Color(0xFFF1822F)
    val Neutral = Color(0xFF888888)
}
