/*
 * Drives MainActivity end to end under Robolectric against a FisheryServer started on port 18080,
 * one per test, with WorkManager initialised before any launch. Most tests seed stored settings
 * and a vessel through the same repository factories the app uses, launch the activity, then find
 * nodes by their bilingual labels. Screen changes arrive asynchronously, so most checks poll with
 * waitUntil instead of asserting at once. After each test the server stops and every table is
 * cleared, because the database instance outlives a single test and later tests expect no rows.
 */
package com.priviren.fishery.alpha

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.work.WorkManager
import com.priviren.fishery.alpha.core.data.AlphaDatabase
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.FisheryServer
import java.io.File
import java.util.Calendar
import kotlin.concurrent.thread

/**
 * The qualifiers give a 1280 by 800 dp landscape mdpi screen, so the layout under test has room
 * for its wide variant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MainActivityTest {
    /**
     * An empty compose rule launches nothing itself; each test starts the activity through
     * AlphaHost.launch and this rule only finds and drives nodes in it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: FisheryServer
    /**
     * A getter rather than a stored value, so each use builds the repository from the current
     * application context.
     */
    private val settings get() = createAppSettingsRepository(AlphaHost.context)
    private val mmsi = "412345678"

    @Before
    fun start() {
        // The port must match the one in the download URLs set in
        // checkUpdateOffersOnlyAHigherVersionCode.
        server = FisheryServer.start(18080)
        // Needed before launch, since the consent test reads unique work from
        // WorkManager.getInstance.
        AlphaHost.initWorkManager()
    }

    /** The database is one instance per process: leave it empty for the next test. */
    @After
    fun stop() {
        server.stop()
        // Clearing runs on a separate thread, and join blocks until it finishes, so no rows are
        // left for the next test.
        thread { AlphaDatabase.get(AlphaHost.context).clearAllTables() }.join()
    }

    /**
     * Waits up to 15 seconds for any node whose text contains the given text; substring matching
     * lets the English half of a two-line bilingual label match on its own. waitUntil throws on
     * timeout, which fails the test.
     */
    private fun SemanticsNodeInteractionsProvider.waitForText(text: String) =
        compose.waitUntil(15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Consent already given and a tuna longline vessel stored: the app opens on the home shell. */
    private fun launchHome(): ActivityController<MainActivity> {
        runBlocking {
            settings.setPrivacyAccepted(true)
            settings.setDefaultTimeZoneOffset(8)
            createVesselProfileRepository(AlphaHost.context).save(VesselProfile(mmsi = mmsi, shipName = "Ship", companyName = "Co"))
        }
        return AlphaHost.launch().also { compose.waitForText("MMSI: $mmsi") }
    }

    @Test
    fun recreatingTheActivityKeepsTheOpenScreen() {
        val home = launchHome()
        compose.onNodeWithContentDescription("船舶设置 / Vessel settings").performClick()
        compose.waitForText("渔船信息 / Vessel information")
        // Recreation rebuilds the activity as a configuration change would; seeing the vessel
        // information title again shows the open screen survives it.
        home.recreate()
        compose.waitForText("渔船信息 / Vessel information")
    }

    @Test
    fun agreeStoresConsentAndQueuesDictionaryRefreshDeclineCloses() {
        // Consent is reset first so the privacy screen is what the activity opens on.
        runBlocking { settings.setPrivacyAccepted(false) }
        val agreed = AlphaHost.launch()
        compose.waitForText("Agree")
        compose.onNodeWithText("同意\nAgree").performClick()
        // Consent is written asynchronously, so the settings flow is polled until its first value
        // reports acceptance.
        compose.waitUntil(10_000) { runBlocking { settings.settings.first().privacyAccepted } }
        // Agreeing must enqueue the unique work named legacy-dictionary-refresh; the check passes
        // once any work info exists under that name.
        compose.waitUntil(10_000) {
            WorkManager.getInstance(AlphaHost.context).getWorkInfosForUniqueWork("legacy-dictionary-refresh").get().isNotEmpty()
        }

        // The first activity is fully torn down before the second launch, so only the declining
        // activity is alive when isFinishing is read.
        agreed.pause().stop().destroy()
        runBlocking { settings.setPrivacyAccepted(false) }
        val declined = AlphaHost.launch().get()
        compose.waitForText("Not Agreed")
        compose.onNodeWithText("不同意\nNot Agreed").performClick()
        // After the click settles, declining must finish the activity and leave consent false.
        compose.waitForIdle()
        assertTrue(declined.isFinishing)
        assertFalse(runBlocking { settings.settings.first().privacyAccepted })
    }

    @Test
    fun tabsSwitchAndCalendarMarksLocalAndSubmittedDays() {
        // The previous month is used so that the seeded days lie in the past, one step back from
        // the calendar's opening month.
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // Calendar months are zero-based, hence the +1: a MONTH value of 0 formats as 01 in the
        // prefix.
        val prefix = String.format("%04d-%02d-", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        runBlocking {
            // Day 10 is stored locally and not queued, day 12 is uploaded straight to the server
            // and day 11 gets nothing; the three calendar labels checked below tell these three
            // states apart.
            createTunaLogRepository(AlphaHost.context).save(TunaLonglineDraft(reportDate = prefix + "10"), queueForUpload = false)
            createTunaLogRemoteDataSource(AlphaHost.context)
                .upload(TunaLonglineDraft(id = "online-12", reportDate = prefix + "12", vessel = TunaVesselSnapshot(mmsi = mmsi)))
        }
        launchHome()
        compose.onNodeWithText("日志填报").assertIsSelected()
        // The ‹ control steps the calendar back one month to the seeded days.
        compose.onNodeWithText("‹").performClick()
        // The Reported mark depends on data fetched from the server, so it is polled before the
        // local-only marks are asserted.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("12") and hasText("Reported", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("10") and hasText("Not reported", substring = true)).assertExists()
        compose.onNode(hasText("11") and hasText("Not filled", substring = true)).assertExists()

        compose.onNodeWithText("日志修改").performClick()
        compose.onNodeWithText("日志修改 / Log modification").assertExists()
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("设置").assertIsSelected()
        compose.onNodeWithText("设置 / Settings").assertExists()
    }

    @Test
    fun supplementRequestAndFeedbackShowInTheirServerLists() {
        launchHome()
        compose.onNodeWithText("日志补报").performClick()
        compose.onNodeWithText("新增申请 / New request").performClick()
        compose.waitForText("Supplement request")
        // Text inputs are taken in tree order: start date, end date, phone, then reason.
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("2026-01-02", "2026-01-05", "13812345678", "Satellite link down").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        compose.onNodeWithText("Submit", substring = true).performClick()
        // The submitted request shows in the server list as its date range joined by a tilde.
        compose.waitForText("2026-01-02 ~ 2026-01-05")
        compose.onNodeWithText("Satellite link down").assertExists()

        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("意见反馈 / Feedback").performClick()
        val feedback = compose.onAllNodes(hasSetTextAction())
        feedback[0].performTextInput("13812345678")
        feedback[1].performTextInput("Calendar is slow")
        compose.onNodeWithText("提交 / Submit").performClick()
        compose.waitForText("Calendar is slow")
        // Answered on the server, the reply shows when the list is opened again.
        compose.waitUntil(15_000) { server.answerFeedback(mmsi, "Calendar is slow", "Fixed in 8.0.1") }
        // Leaving and reopening the feedback screen makes it load the list again, now carrying the
        // reply.
        compose.onNodeWithText("版本更新 / App update").performClick()
        compose.onNodeWithText("意见反馈 / Feedback").performClick()
        compose.waitForText("回复 / Reply: Fixed in 8.0.1")
    }

    @Test
    fun checkUpdateOffersOnlyAHigherVersionCode() {
        launchHome()
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("版本更新 / App update").performClick()
        // Version code 800 is not above the installed build, so no update is offered; 801 is.
        FisheryServer.setLatestVersion(800, "8.0.0", "http://127.0.0.1:18080/alpha-800.apk")
        compose.onNodeWithText("检查更新 / Check update").performClick()
        compose.waitForText("Alpha app is up to date")
        FisheryServer.setLatestVersion(801, "8.0.1", "http://127.0.0.1:18080/alpha-801.apk")
        compose.onNodeWithText("检查更新 / Check update").performClick()
        compose.waitForText("New version 8.0.1 (801)")
        // The download reaches the app's own package check: this build's package (8.0.0) is not the 8.0.1 offered.
        FisheryServer.setLatestPackage(File("target/resources.ap_").readBytes())
        compose.onNodeWithText("下载并安装 / Install").performClick()
        compose.waitForText("The update package version does not match")
    }
}
