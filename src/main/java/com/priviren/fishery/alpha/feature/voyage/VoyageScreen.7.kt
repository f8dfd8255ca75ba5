package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText

// A design section: a round badge, a title with an optional required marker,
// a divider and the section's content.
@Composable
internal fun VoyageDesignSection(
    title: String,
    badge: String,
    modifier: Modifier = Modifier,
    required: Boolean = false,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // RoundedCornerShape(50) rounds every corner by 50 percent, so this 26 by 26 dp
                // square draws as a circle behind the badge text.
                Surface(
                    modifier = Modifier.width(26.dp).height(26.dp),
                    shape = RoundedCornerShape(50),
                    color = Color(0xFFE6F0FF),
                ) {
                    // The Box centers the badge text inside the circle.
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = badge,
                            color = AlphaColors.oceanAccent,
                            fontSize = 14.sp,
                        )
                    }
                }
                Spacer(Modifier.width(9.dp))
                Text(
                    text = title.compactBilingualText(),
                    color = AlphaColors.oceanAccent,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The marker is a separate Text after the title, so it never changes the title
                // string.
                if (required) {
                    Text(
                        text = "*",
                        color = Color.Red,
                        fontSize = 20.sp,
                    )
                }
            }
            HorizontalDivider(
                color = Color(0xFFBED7FA),
            )
            // The Column's 16 dp spacing puts the same gap between the header row, the divider and
            // this content.
            content()
        }
    }
}

@Composable
private fun VoyageLabeledRow(
    label: String,
    content: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label)
            // Content runs in the label's RowScope, so it sits to the right of the label and can
            // use Row modifiers such as weight.
            content()
        }
    }
}
