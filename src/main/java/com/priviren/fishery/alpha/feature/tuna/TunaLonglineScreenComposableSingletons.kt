/*
 * Stores shared composable content for the tuna longline screen as lambdas: a plus sign for an add
 * tile, two bilingual dialog messages and several button labels. Each lambda is built once, when
 * the object is first loaded, so callers pass the same instance into their content slots on every
 * recomposition. The button labels take a RowScope receiver so they fit button content slots.
 */
package com.priviren.fishery.alpha.feature.tuna

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.R
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText

internal object TunaLonglineScreenComposableSingletons {
    val addAreaContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Text("+", color = Color.White, fontSize = 38.sp, fontWeight = FontWeight.Light)
        }
    }

    /**
     * Only the exact " / " sequence, spaces included, becomes a newline, so the literal must keep
     * that separator.
     */
    val overlapMessage: @Composable () -> Unit = {
        Text(
            // Chinese and English parts are shown on separate lines
            text = compactBilingualText("当前日志作业时间与其他日志作业时间出现重叠 / The current log's operation time overlaps another log's operation time".replace(" / ", "\n")),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Unlike overlapMessage, the separator is not replaced, so both languages stay joined by " / "
     * and wrap only as width allows.
     */
    val submittedMessage: @Composable () -> Unit = {
        Text(
            text = compactBilingualText("当前日志已提交，是否修改日志？ / This log has already been submitted. Modify it?"),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Passes white and 15sp explicitly, whereas cancelButtonText falls back to AlphaButtonText's
     * own color and size parameters.
     */
    val deleteRowButtonText: @Composable RowScope.() -> Unit = {
        AlphaButtonText(stringResource(R.string.tuna_delete_row), Color.White, 15.sp)
    }

    val cancelButtonText: @Composable RowScope.() -> Unit = {
        AlphaButtonText(stringResource(R.string.action_cancel_bilingual))
    }

    /**
     * Undo and clear use plain Text at 18sp instead of AlphaButtonText.
     */
    val undoButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_undo), fontSize = 18.sp)
    }

    val clearButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_clear), fontSize = 18.sp)
    }
}
