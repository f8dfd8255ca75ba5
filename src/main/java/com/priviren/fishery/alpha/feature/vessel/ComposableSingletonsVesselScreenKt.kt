/*
 * Keeps fixed composable content for the vessel screen as lambda values on an object, so each
 * block is built once and the same lambda is reused on every recomposition. The content covers the
 * bilingual save-before-leaving prompt, the input hint and authorization-code labels, and an
 * authorization dialog called with false and two empty callbacks.
 */
package com.priviren.fishery.alpha.feature.vessel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsVesselScreenKt {
    internal val lambda1448159290: @Composable () -> Unit = {
        AuthorizationDialog(false, {}, {})
    }

    internal val lambda807066006: @Composable () -> Unit = {
        Text(
            "渔船信息已修改，是否在退出前保存？\nVessel information has changed. Save before leaving?",
            modifier = Modifier.padding(24.dp),
            color = Color(4281349179),
            fontSize = 17.sp,
            lineHeight = 25.sp
        )
    }

    internal val lambda54009124: @Composable () -> Unit = {
        Text("请输入 / Enter", color = Color(4290297286))
    }

    internal val lambda890804067: @Composable () -> Unit = {
        Text("授权码 / Authorization code")
    }
}
