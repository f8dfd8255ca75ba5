/*
 * Shows two modal dialogs for log submission, both built on the shared Alpha dialog frame with
 * Chinese and English titles. The progress dialog gives the user no way to close it, so the caller
 * shows it while a submission runs and hides it by no longer composing it. The blocking dialog
 * explains why an in-port supplement cannot be used, and sends both its dismiss request and its OK
 * button to the caller's onDismiss. Both pass the message through compactBilingualText before
 * showing it.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LogSubmissionProgressDialog(message: String) {
    // Cannot be dismissed by the user; it stays until the caller removes it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The platform default width is switched off above, so this modifier alone sets the frame
        // width: 42% of the available width, with 360 dp and 560 dp as bounds.
        AlphaDialogFrame(modifier = Modifier.fillMaxWidth(0.42f).widthIn(min = 360.dp, max = 560.dp), titleZh = "请稍候", titleEn = "Please wait", content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No progress value is passed, so the indicator spins without end instead of
                // showing how much is done.
                CircularProgressIndicator(color = AlphaColors.OceanAccent)
                Text(
                    text = compactBilingualText(message),
                    color = Color(0xFF30343B),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
            }
        })
    }
}

/**
 * The dialog stays on screen until onDismiss removes it. The OK button and the dismiss request
 * both call it, so the caller handles one callback for either.
 */
@Composable
fun PortSupplementBlockingDialog(message: String, onDismiss: () -> Unit) {
    AlphaDialog(
        onDismissRequest = onDismiss,
        titleZh = "无法使用靠港补报",
        titleEn = "In-port supplement unavailable",
        modifier = Modifier.fillMaxWidth(0.58f).widthIn(max = 720.dp),
        content = {
            Text(
                text = compactBilingualText(message),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 26.dp),
                color = Color(0xFF30343B),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        },
        actions = {
            AlphaDialogButton(
                text = "确定 / OK",
                onClick = onDismiss,
            )
        },
    )
}
