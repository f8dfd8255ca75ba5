/*
 * Keeps composable lambdas as values on one object, so each is built once and every read returns
 * that same instance. One renders HomeScreen with fixed arguments and empty callbacks. The other
 * two only draw prompt text, in Chinese and then English.
 */
package com.priviren.fishery.alpha.feature.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.LogCalendarRecord

internal object ComposableSingletonsHomeScreenKt {
    // Sample home screen with a single calendar record and no-op callbacks.
    val homeScreenSample: @Composable () -> Unit = {
        HomeScreen(
            FishingLogType.TUNA_LONGLINE,
            8,
            true,
            listOf(LogCalendarRecord("2026-07-01", false)),
            setOf("2026-07-02"),
            "123456789",
            {},
            { _, _ -> },
            { _, _, _ -> },
        )
    }

    /**
     * Uses a fixed colour and a 25.sp line height on 17.sp text, which spaces the Chinese and
     * English lines apart.
     */
    val sourceChoicePrompt: @Composable () -> Unit = {
        Text(
            "请选择查看方式。线上拉取会从服务器获取当日日志。\nChoose online or local records.",
            modifier = Modifier.padding(24.dp),
            color = Color(0xFF30343B),
            fontSize = 17.sp,
            lineHeight = 25.sp,
        )
    }

    /**
     * fillMaxWidth comes before padding, so the text spans the full width and TextAlign.Center
     * centres both lines inside the 24.dp inset.
     */
    val timezonePrompt: @Composable () -> Unit = {
        Text(
            "请选择时区\nSelect timezone",
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
    }
}
