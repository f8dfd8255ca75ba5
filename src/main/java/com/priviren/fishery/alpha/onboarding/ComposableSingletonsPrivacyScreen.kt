/*
 * Holds composable lambdas for the privacy screen: two bilingual button labels drawn with
 * AlphaButtonText, and a preview that renders PrivacyScreen.
 */
package com.priviren.fishery.alpha.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText

@Suppress("TopLevelPropertyNaming", "UnusedPrivateMember", "FunctionNaming")
object ComposableSingletonsPrivacyScreen {
    /**
     * Because of the RowScope receiver, this label and lambda-2 can only be invoked inside a
     * row-scoped content slot.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        AlphaButtonText(
            text = "不同意并退出 / Decline and exit",
        )
    }
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        AlphaButtonText(
            text = "同意并继续 / Agree and continue",
        )
    }

    // Preview content: privacy screen with no-op callbacks
    val `lambda-3`: @Composable () -> Unit = {
        PrivacyScreen(onAgree = {}, onDecline = {})
    }
}
