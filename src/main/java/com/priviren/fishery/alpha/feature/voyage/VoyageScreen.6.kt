package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaHeaderBackButton

// The voyage editor's confirmation dialog content, the editor header and the design section wrapper.
// The dialog state holds 0 while the dialog is hidden and 2 when ending the voyage; any other value confirms a save.
@Composable
private fun VoyageEditorDialogMessage(dialogState: MutableIntState) {
    // Uses the same test as the confirm button, so the message always matches the action taken.
    Text(
        if (dialogState.intValue == 2) "确认结束当前航次？\nEnd the current voyage?" else "确认保存？\nSave the changes?",
        Modifier.padding(24.dp),
        color = Color(0xFF30343B),
        fontSize = 17.sp,
        lineHeight = 25.sp,
    )
}

@Composable
private fun RowScope.VoyageEditorDialogButtons(
    onEndVoyage: () -> Unit,
    onSave: () -> Unit,
    dialogState: MutableIntState,
) {
    // Cancel only hides the dialog and calls neither callback.
    AlphaDialogButton("取消 / Cancel", { dialogState.intValue = 0 }, primary = false)
    AlphaDialogButton("确认 / Confirm", {
        // Read the mode before resetting the state, so the branch still sees 2 for ending the
        // voyage after the dialog is hidden.
        val mode = dialogState.intValue
        // The reset runs before the callback, so a callback that sets the state again (reopening
        // the dialog) is not overwritten.
        dialogState.intValue = 0
        if (mode == 2) {
            onEndVoyage()
        } else {
            onSave()
        }
    })
}

@Composable
private fun VoyageEditorHeader(newVoyage: Boolean, onBack: () -> Unit) {
    // The gradient is drawn before the status bar padding, so it fills behind the status bar. The
    // 112dp height applies below that inset.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(AlphaColors.headerStart, AlphaColors.headerEnd)))
            .statusBarsPadding()
            .height(112.dp),
        contentAlignment = Alignment.Center,
    ) {
        AlphaHeaderBackButton(onBack, Modifier.align(Alignment.CenterStart))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                if (newVoyage) "航次信息填写" else "航次详情",
                color = Color.White,
                fontSize = 24.sp, fontWeight = FontWeight.Medium
            )
            Text(
                if (newVoyage) "Voyage Info Form" else "Voyage Details",
                color = Color.White, fontSize = 23.sp,
            )
        }
    }
}

@Composable
private fun VoyageDesignSection(
    title: String,
    icon: String,
    required: Boolean = false,
    content: @Composable () -> Unit,
) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = Color.White,
    ) {
        // Section content is stacked with 18dp gaps inside a white rounded card.
        Column(
            Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            content()
        }
    }
}
