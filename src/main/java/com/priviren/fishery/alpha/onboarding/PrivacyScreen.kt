/*
 * Shows a bilingual Chinese and English privacy agreement and reports the user's choice only
 * through the callbacks passed to PrivacyScreen. Two private lists hold the static text: one of
 * intro paragraph pairs, one of numbered policy sections. The screen stacks an optional gradient
 * header, a scrolling body built from both lists, and a fixed bottom row with decline and agree
 * buttons. Whether onBack is supplied decides where the title appears.
 */
package com.priviren.fishery.alpha.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaHeaderBackButton
import com.priviren.fishery.alpha.core.designsystem.PelagicAlphaTheme
import com.priviren.fishery.alpha.core.designsystem.alphaPrimaryButtonBorder
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll

/**
 * Each Pair is (Chinese, English); the body destructures it in that order, so swapping the halves
 * would swap the fonts and the grey styling.
 */
private val introduction = listOf(
    "本软件尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用您的个人信息。" to
        "This app respects and protects the privacy rights of all users. To provide more accurate and personalized services, the app uses your personal information in accordance with this Privacy Policy.",
    "本软件将以高度负责、审慎的态度对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本软件不会将这些信息对外披露或向第三方提供。" to
        "The app handles such information responsibly and carefully. Unless otherwise stated in this Privacy Policy, the app will not disclose or provide this information to third parties without your prior consent.",
    "本软件会不时更新本隐私权政策。您同意本软件服务使用协议时，即视为您已经同意本隐私权政策全部内容。" to
        "This Privacy Policy may be updated from time to time. By agreeing to the service agreement of this app, you are deemed to have agreed to all contents of this Privacy Policy.",
)

/**
 * Each section supplies a title, a Chinese body and an English body. A "\n\n" inside a body makes
 * a paragraph break within one Text rather than a separate Text.
 */
private val policy = listOf(
    PolicySection(
        "1. 适用范围 / Scope",
        "在您使用本软件网络服务时，本软件可能自动接收并记录您设备上的信息，包括但不限于位置数据、使用的 WiFi、访问日期和时间、软硬件特征信息以及您需求的记录等数据。",
        "When you use the network services of this app, the app may automatically receive and record information from your device, including but not limited to location data, WiFi usage, access date and time, hardware and software characteristics, and records of your requests.",
    ),
    PolicySection(
        "2. 信息的使用 / Use of information",
        "在获得您的数据之后，本软件可能会将其上传至服务器，用于记录您的信息，并为您提供更好的服务。\n\n" +
            "您使用服务时，我们可能收集日志信息，包括设备或软件信息、IP 地址、移动设备版本、设备识别码，以及您在使用服务时浏览或要求提供的信息和内容详情。\n\n" +
            "您开启设备定位功能并使用基于位置的相关服务时，我们可能收集您的地理位置信息。您可以通过关闭定位功能停止相关信息的收集。",
        "After obtaining your data, the app may upload it to the server to record your information and provide better services.\n\n" +
            "When you use the service, we may collect log information, including device or software information, IP address, mobile device version, device identifier, and details of information and content you browse or request while using the service.\n\n" +
            "When you enable device location and use location-based services, we may collect your geographic location information. You may stop such collection by disabling location services.",
    ),
    PolicySection(
        "3. 信息披露 / Information disclosure",
        "本软件不会将您的信息披露给任何不受信任或未授权的第三方。\n\n" +
            "根据法律法规、行政机关或司法机关要求，本软件可能依法披露相关信息。\n\n" +
            "如您违反中国有关法律、法规或相关规则，本软件可能根据需要向第三方披露相关信息。",
        "The app will not disclose your information to any untrusted or unauthorized third party.\n\n" +
            "The app may disclose relevant information in accordance with laws and regulations or requirements from administrative or judicial authorities.\n\n" +
            "If you violate applicable Chinese laws, regulations, or relevant rules, the app may disclose relevant information to third parties as necessary.",
    ),
    PolicySection(
        "4. 信息存储和交换 / Storage and transfer",
        "收集的信息可能保存在本软件及其关联公司的服务器，并按服务需要传输、存储和展示。",
        "Collected information may be stored on servers of the app and its affiliates and transferred, stored, or displayed as required by the service.",
    ),
    PolicySection(
        "5. 信息安全 / Information security",
        "请您妥善保护自己的个人信息，仅在必要情形下向他人提供。如您发现个人信息泄露，请立即联系本软件客服，以便采取相应措施。\n\n" +
            "我们会在身份验证、客户服务、安全防范、诈骗监测、存档和备份等用途下使用相关信息，以确保产品和服务安全。",
        "Please properly protect your personal information and provide it to others only when necessary. If you discover any leakage of personal information, please contact app customer service immediately so appropriate measures can be taken.\n\n" +
            "We may use relevant information for identity verification, customer service, security prevention, fraud monitoring, archiving, and backup to help ensure the security of products and services.",
    ),
    PolicySection(
        "6. 用户行为规范 / User conduct",
        "用户注册和使用本服务时应遵守法律法规，不得使用虚假身份信息，不得利用本服务从事违法违规行为。\n\n" +
            "用户应妥善保存账户信息和密码。因用户泄密导致的损失由用户自行承担。\n\n" +
            "用户不得发布、传送、传播或存储危害国家安全、破坏社会稳定、侵犯他人合法权益、广告垃圾信息或其他法律法规禁止的内容。",
        "Users must comply with laws and regulations when registering for and using this service, must not use false identity information, and must not use the service for illegal or non-compliant activities.\n\n" +
            "Users should properly keep account information and passwords. Losses caused by user disclosure shall be borne by the user.\n\n" +
            "Users must not publish, transmit, distribute, or store content that endangers national security, disrupts social stability, infringes the lawful rights of others, contains spam or advertising, or is otherwise prohibited by laws and regulations.",
    ),
    PolicySection(
        "7. 责任限制 / Limitation of liability",
        "本公司向用户提供的服务按现状提供，不对服务的可适用性、准确性、及时性、可持续性等作任何明示或暗示保证。\n\n" +
            "用户理解并同意自行承担使用本服务的风险。用户使用本服务时应遵循中国法律的相关规定，由于用户行为造成的任何损害和后果，本公司不承担除法律明确规定外的责任。\n\n" +
            "因网络连接故障、通讯线路、第三方网站、电脑或手机硬件等原因造成的损失，本公司不承担除法律明确规定外的责任。",
        "The services are provided as is. The company makes no express or implied warranties regarding applicability, accuracy, timeliness, continuity, or similar aspects of the services.\n\n" +
            "Users understand and agree to bear the risks of using the service. Users must comply with Chinese laws when using the service, and the company assumes no liability for damages or consequences caused by user conduct except as expressly required by law.\n\n" +
            "The company assumes no liability, except as expressly required by law, for losses caused by network connection failures, communication lines, third-party websites, computer or mobile hardware, or similar causes.",
    ),
)

/**
 * Nothing is stored here; agree, decline and back only invoke the callbacks, so navigation and
 * persisting consent are left to the caller. onBack defaults to null, which selects the headerless
 * layout.
 */
@Composable
fun PrivacyScreen(onAgree: () -> Unit, onDecline: () -> Unit, onBack: (() -> Unit)? = null) {
    // The white background covers the whole screen, including behind the status bar, in both
    // layouts.
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // A non-null onBack gets a 112dp gradient bar. statusBarsPadding comes before height, so
        // the bar's 112dp lies below the status bar inset.
        if (onBack != null) {
            Box(
                Modifier.fillMaxWidth().background(
                    Brush.horizontalGradient(listOf(AlphaColors.HeaderStart, AlphaColors.HeaderEnd)),
                ).statusBarsPadding().height(112.dp),
            ) {
                AlphaHeaderBackButton(onBack, Modifier.align(Alignment.CenterStart))
                // The 150dp horizontal padding applies on both sides, leaving the title 300dp
                // narrower than the box; on a 400dp-wide screen it gets only 100dp, so the
                // two-line title may wrap further.
                Text("用户隐私协议\nUser Privacy Agreement", modifier = Modifier.align(Alignment.Center).padding(horizontal = 150.dp), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 27.sp)
            }
        }
        // weight(1f) gives this column all the height the header and button row leave over, which
        // keeps the buttons on screen however long the text is.
        Column(
            modifier = Modifier.weight(1f).alphaVerticalScroll().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Without a header, the title becomes the first item of the body and carries its own
            // statusBarsPadding so it is not drawn under the status bar; it then moves with the
            // body instead of staying fixed.
            if (onBack == null) {
                Text("用户隐私协议\nUser Privacy Agreement", color = AlphaColors.LegacyBlue, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().statusBarsPadding(), lineHeight = 30.sp)
            }
            // Each Chinese and English Text is a direct child of the body, so the 16dp spacing
            // also separates the two languages. The 3 pairs give 6 Texts and 5 gaps of 16dp
            // between them.
            introduction.forEach { (zh, en) ->
                Text(zh, fontSize = 17.sp, lineHeight = 26.sp)
                // English lines use a slightly smaller size and the grey colour to read as the
                // secondary language.
                Text(en, fontSize = 16.sp, lineHeight = 24.sp, color = AlphaColors.LegacyGrey)
            }
            // Wrapping each section in its own Column keeps its title and two bodies 6dp apart,
            // and makes the whole section count as one child of the outer 16dp spacing.
            policy.forEach { section ->
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(section.title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(section.zh, fontSize = 16.sp, lineHeight = 24.sp)
                    Text(section.en, fontSize = 15.sp, lineHeight = 23.sp, color = AlphaColors.LegacyGrey)
                }
            }
        }
        // The row sits outside the weighted body, so it stays pinned to the bottom. Top alignment
        // lines the buttons up by their top edges if their heights differ.
        Row(
            Modifier.fillMaxWidth().background(AlphaColors.LegacyPanel).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight(1f), so they split the width left after the 16dp gap
            // equally. heightIn sets only a 52dp minimum, so a button can grow if its two-line
            // label needs more room.
            OutlinedButton(onClick = onDecline, modifier = Modifier.weight(1f).heightIn(min = 52.dp)) { PrivacyDeclineButtonContent() }
            // Agree is the filled button with the design-system border; decline is outlined, so
            // the two choices look different.
            Button(onClick = onAgree, modifier = Modifier.weight(1f).heightIn(min = 52.dp), border = alphaPrimaryButtonBorder) { PrivacyAgreeButtonContent() }
        }
    }
}

/**
 * Label for the decline button: Chinese over English, centred in a Column.
 */
@Composable
private fun PrivacyDeclineButtonContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The two lines come from the "\n" in a single Text, so the Column centres that one Text
        // block as a whole.
        Text("不同意\nNot Agreed")
    }
}

/**
 * Label for the agree button, built the same way as the decline label so both buttons lay out
 * alike.
 */
@Composable
private fun PrivacyAgreeButtonContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("同意\nAgree")
    }
}

/**
 * Design-time preview only, wrapped in the app theme so theme-dependent button styling resolves.
 */
@Preview(showBackground = true)
@Composable
private fun PrivacyScreenPreview() {
    // No onBack is passed, so the preview shows only the headerless layout, with the title inside
    // the body.
    PelagicAlphaTheme { PrivacyScreen(onAgree = {}, onDecline = {}) }
}
