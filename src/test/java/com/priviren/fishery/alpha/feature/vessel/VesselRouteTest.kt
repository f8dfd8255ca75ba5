package com.priviren.fishery.alpha.feature.vessel

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.priviren.fishery.alpha.core.data.AlphaDatabase
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.VesselProfileValidator
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import com.priviren.fishery.alpha.core.sync.runUniqueWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.FisheryServer

/** First-run vessel setup as MainActivity joins it: the factories' repositories and remote, sync through LegacySyncScheduler. */
@RunWith(RobolectricTestRunner::class)
class VesselRouteTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val compose = createComposeRule()

    // The compose rule hosts the screen in a plain ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    private lateinit var server: FisheryServer

    @Before
    fun start() {
        server = FisheryServer.start(18080)
        server.putVessel("412000011", "Blue Tuna", "Ocean Co", "1234567", "BT01")
        server.putVessel("412000012", "", "Ocean Co", "1234567", "")
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        // The database instance outlives a test: each test starts as a fresh install.
        runBlocking(Dispatchers.IO) { AlphaDatabase.get(context).clearAllTables() }
    }

    @After
    fun stop() = server.stop()

    private fun viewModel() = VesselViewModel(
        createVesselProfileRepository(context), createAppSettingsRepository(context), createVesselRemoteDataSource(context),
    ) { LegacySyncScheduler.syncVessel(context) }

    /** Lets the screen and its view model's coroutines run until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }

    /** Runs the view model's coroutines until the condition holds. */
    private fun VesselViewModel.awaitState(condition: (VesselUiState) -> Boolean): VesselUiState {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition(state.value)) return state.value
            Thread.sleep(25)
        }
        error("state not reached: ${state.value}")
    }

    @Test
    fun freshInstallFormLooksUpTheMmsiAndSavesWithTheIssuedCode() {
        compose.setContent {
            VesselRoute(
                createVesselProfileRepository(context), createAppSettingsRepository(context), createDictionaryRepository(context),
                createVesselRemoteDataSource(context), { LegacySyncScheduler.syncVessel(context) }, firstRun = true, onBack = {},
            )
        }
        waitFor { compose.onAllNodesWithText("MMSI / MMSI").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("渔船信息 / Vessel information").assertIsDisplayed()
        compose.onNodeWithText("MMSI / MMSI").assertIsDisplayed()
        compose.onNodeWithText("保存 / Save").assertIsDisplayed()

        // The second text field is the MMSI (the first shows the vessel type).
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("412000011")
        compose.onNodeWithText("查询 / Look up").performClick()
        waitFor { compose.onAllNodesWithText("Blue Tuna").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ocean Co").assertExists()

        // IMO (sixth field) and the tuna vessel subtype (twelfth): save asks for an authorization code.
        compose.onAllNodes(hasSetTextAction())[5].performTextInput("1234567")
        compose.onAllNodes(hasSetTextAction())[11].performTextInput("004")
        compose.onNodeWithText("保存 / Save").performClick()
        waitFor { compose.onAllNodesWithText("渔船授权").fetchSemanticsNodes().isNotEmpty() }
        // The code goes into the dialog's field (the last one); the dialog's button is clicked by its semantics action,
        // as touch input does not reach the dialog window under Robolectric.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(server.authorizationCode("412000011"))
        compose.onNodeWithText("确认/Confirm").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { runBlocking { createVesselProfileRepository(context).getActive() } != null }
        assertEquals("Blue Tuna", runBlocking { createVesselProfileRepository(context).getActive() }?.shipName)
    }

    @Test
    fun saveNeedsANameAndTheIssuedAuthorizationCodeThenStoresAndSyncsTheVessel() {
        val viewModel = viewModel()
        viewModel.awaitState { !it.loading }
        var saved = 0
        // A vessel the stand-in holds without a ship name counts as not found; the validator refuses an empty name.
        viewModel.update { it.copy(mmsi = "412000012", vesselSubtype = "004") }
        viewModel.save { saved++ }
        assertTrue(viewModel.awaitState { it.errorMessage != null }.errorMessage!!.startsWith("未查询到该渔船信息"))
        viewModel.dismissErrorDialog()
        assertEquals("船舶名称不可为空 / Vessel name cannot be empty", VesselProfileValidator.validate(viewModel.state.value.draft))
        // A known MMSI fills the names; the IMO the user left empty is the validator's next refusal.
        viewModel.update { it.copy(mmsi = "412000011") }
        viewModel.save { saved++ }
        assertEquals("IMO号不能为空 / IMO No cannot be empty", viewModel.awaitState { it.errorMessage != null }.errorMessage)
        viewModel.dismissErrorDialog()

        viewModel.update { it.copy(imo = "1234567", callSign = "BT01") }
        viewModel.save { saved++ }
        viewModel.awaitState { it.authorizationPending && !it.saving }
        viewModel.submitAuthorization("not-the-code") { saved++ }
        assertEquals("授权码验证失败\nAuthorization code verification failed", viewModel.awaitState { it.errorMessage != null }.errorMessage)
        assertNull(runBlocking { createVesselProfileRepository(context).getActive() })

        viewModel.submitAuthorization(server.authorizationCode("412000011")) { saved++ }
        viewModel.awaitState { saved == 1 }
        val stored = runBlocking { createVesselProfileRepository(context).getActive() }!!
        assertEquals(listOf("412000011", "Blue Tuna"), listOf(stored.mmsi, stored.shipName))

        // The save enqueued VesselSyncWorker, which uploads the profile.
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "active-vessel-sync").state)
        assertEquals(SyncState.SYNCED, runBlocking { createVesselProfileRepository(context).getActive() }?.syncState)
        assertEquals("BT01", runBlocking { createVesselRemoteDataSource(context).lookupVessel("412000011") }?.callSign)
    }
}
