/*
 * Builds a bilingual modal dialog and its buttons in Compose. AlphaDialog opens a platform dialog
 * and passes its arguments unchanged to AlphaDialogFrame. The frame stacks a tinted header holding
 * a Chinese title and an optional English subtitle, then the caller's content, then a centred row
 * of actions. AlphaDialogButton draws either a filled primary button or an outlined secondary
 * button at a fixed default width. Both styles render their label through AlphaButtonText, which
 * passes the text through compactBilingualText and limits it to two centred lines.
 */
package com.priviren.fishery.alpha.core.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shared shapes and colours; the header tint and the English subtitle colour are used only by
 * AlphaDialogFrame.
 */
private val DialogShape = RoundedCornerShape(14.dp)
private val DialogButtonShape = RoundedCornerShape(4.dp)
private val DialogHeader = Color(0xFFE3EEFF)
private val DialogEnglish = Color(0xFF75A0F6)

/**
 * The default modifier takes 68% of the window width, capped at 820dp: a 1000dp window gives
 * 680dp, while a 1400dp window gives 820dp instead of 952dp. Without an actions argument, a single
 * primary button appears whose click runs nothing.
 */
@Composable
fun AlphaDialog(
    onDismissRequest: () -> Unit,
    titleZh: String,
    titleEn: String = "",
    modifier: Modifier = Modifier
        .fillMaxWidth(0.68f)
        .widthIn(max = 820.dp)
        .heightIn(max = 920.dp),
    content: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {
        AlphaDialogButton(text = "确认 / Confirm", onClick = {})
    },
) {
    // Platform default width is turned off so the limits in modifier, rather than the dialog
    // window's own width, decide the frame's size.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AlphaDialogFrame(
            modifier = modifier,
            titleZh = titleZh,
            titleEn = titleEn,
            content = content,
            actions = actions,
        )
    }
}

@Composable
fun AlphaDialogFrame(
    modifier: Modifier,
    titleZh: String,
    titleEn: String = "",
    content: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {
        AlphaDialogButton(text = "确认 / Confirm", onClick = {})
    },
) {
    Surface(
        modifier = modifier,
        shape = DialogShape,
        color = Color.White,
        shadowElevation = 8.dp,
    ) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DialogHeader)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                Text(
                    text = titleZh,
                    color = AlphaColors.OceanAccent,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp,
                )
                // A blank or whitespace-only English title, including the empty default, drops the
                // second header line entirely.
                if (titleEn.isNotBlank()) {
                    Text(
                        text = titleEn,
                        color = DialogEnglish,
                        fontSize = 18.sp,
                        lineHeight = 22.sp,
                    )
                }
            }

            // Weight with fill = false lets content take only the height it needs, but shrinks it
            // once the frame reaches its height cap, so the header and action row keep their
            // space.
            Box(modifier = Modifier.weight(1f, fill = false)) {
                content()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Actions run in RowScope, so the buttons are spaced 24dp apart and centred as a
                // group.
                actions()
            }
        }
    }
}

@Composable
fun AlphaDialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.widthIn(min = 210.dp, max = 210.dp),
    primary: Boolean = true,
    enabled: Boolean = true,
) {
    if (primary) {
        // heightIn is appended after the caller's modifier, so a custom modifier replaces the
        // 210dp width but keeps the 54dp minimum height.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 54.dp),
            enabled = enabled,
            shape = DialogButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AlphaColors.OceanAccent,
            ),
            border = alphaPrimaryButtonBorder,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            AlphaButtonText(text = text, fontSize = 17.sp)
        }
    } else {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.heightIn(min = 54.dp),
            enabled = enabled,
            shape = DialogButtonShape,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Secondary labels get an explicit grey, while primary labels leave color unspecified
            // and take the button's content colour.
            AlphaButtonText(text = text, color = Color(0xFF7C7F85), fontSize = 17.sp)
        }
    }
}

@Composable
fun AlphaButtonText(
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
) {
    // Line height follows the font size: 17sp gives about 20.06sp, and the 16sp default gives
    // about 18.88sp. Text beyond two lines is cut off.
    Text(
        text = compactBilingualText(text),
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = fontSize * 1.18f,
        softWrap = true,
        maxLines = 2,
    )
}
