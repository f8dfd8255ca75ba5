/*
 * Drives the tuna longline day screen through TunaLonglineRoute in a Compose test, with real
 * repositories, a local FisheryServer and WorkManager for the upload. Before each test a synced
 * vessel, a voyage under way and a small dictionary are stored, so a new log is prefilled and its
 * species lists are filled. Tests mix UI clicks with direct calls on the view model, which showDay
 * obtains from the same store owner the route uses, and they poll its state with await. A submit
 * only queues the log; runWork then runs the named unique work, and the test reads the server copy
 * back through the tuna log remote.
 */
package com.priviren.fishery.alpha.feature.tuna

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.priviren.fishery.alpha.core.data.AlphaDatabase
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaCatchType
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.network.createDeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.createLogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.FisheryServer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tuna longline day as MainActivity joins it (its repositories, remotes and TunaLogSyncWorker
 * through LegacySyncScheduler), hosted on its own because MainActivity is not yet in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class TunaLonglineRouteTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val compose = createComposeRule()

    // The compose rule hosts the screen in a plain ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    private val mmsi = "412000081"
    /**
     * Formats the date offset days from now in Locale.US, one day being 86,400,000 ms; day(-20) is
     * twenty days back.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + offset * 86_400_000L)
    private val today = day(0)
    private lateinit var server: FisheryServer

    @Before
    fun start() = runBlocking {
        server = FisheryServer.start(18080)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        // The vessel is stored already SYNCED, so no vessel upload is scheduled alongside the log.
        createVesselProfileRepository(context).save(VesselProfile(mmsi = mmsi, shipName = "Blue Tuna", captainName = "Li Hai", syncState = SyncState.SYNCED))
        // Year 2026 and sequence 8 give the trip number "2026-8" that a new log is prefilled with;
        // departing twenty days back keeps the voyage under way today.
        createVoyageRepository(context).save(VoyageDraft(year = "2026", sequence = "8", departureTime = "${day(-20)} 08:00", departurePort = "Zhoushan")).getOrThrow()
        // Holds one activity entry and two species whose names and codes appear in the pick lists
        // as name followed by code.
        createDictionaryRepository(context).replaceAll(listOf(
            DictionaryCode("2002", "1", "作业", "Fishing", ""),
            DictionaryCode("2032", "ALB", "长鳍金枪鱼", "Albacore", "203004"),
            DictionaryCode("2032", "BSH", "大青鲨", "Blue shark", "203062"),
        ))
    }

    @After
    fun stop() {
        server.stop()
        // The database is a process-wide singleton: closed and forgotten, so the next test class starts empty.
        AlphaDatabase.get(context).close()
        // Sets the private static instance field to null by reflection, so the next
        // AlphaDatabase.get opens a fresh database.
        AlphaDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The view model the route uses: the same store owner and key give the same instance. */
    private lateinit var viewModel: TunaLonglineViewModel

    /**
     * The factory's submit callback schedules the log's upload work, just as the callback handed
     * to the route does.
     */
    private fun showDay(date: String) = compose.setContent {
        val factory = TunaLonglineViewModel.factory(
            createTunaLogRepository(context), createVesselProfileRepository(context), createDictionaryRepository(context),
            createVoyageRepository(context), createTunaLogRemoteDataSource(context), createLogRequestRemoteDataSource(context),
            "8.0.0",
        ) { LegacySyncScheduler.syncTunaLog(context, it) }
        viewModel = viewModel(factory = factory)
        TunaLonglineRoute(
            createTunaLogRepository(context), createVesselProfileRepository(context), createDictionaryRepository(context),
            createVoyageRepository(context), createTunaLogRemoteDataSource(context), createLogRequestRemoteDataSource(context),
            "8.0.0", { LegacySyncScheduler.syncTunaLog(context, it) }, date, LogReadSource.LOCAL, 8, AppSettings(),
            createDeviceConnectionRemoteDataSource(context), onOpenVoyage = {}, onBack = {},
        )
    }

    /**
     * Checks the view model state after each idle wait, 400 times 25 ms apart, and fails with the
     * last state shown.
     */
    private fun await(condition: (TunaLonglineUiState) -> Boolean): TunaLonglineUiState {
        repeat(400) {
            compose.waitForIdle()
            if (condition(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(25)
        }
        error("state not reached: ${viewModel.state.value}")
    }

    /**
     * Matches text as a substring and waits up to 5 seconds.
     */
    private fun awaitText(text: String) = compose.waitUntil(5_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Fills a fishing log of the given day at 122°15'E 30°30'N, set and hauled early that day (UTC+8). */
    private fun TunaLonglineDraft.filled(date: String) = copy(
        settingDate = date, settingTime = "00:10", haulingDate = date, haulingTime = "02:00",
        settingLongitude = DmsCoordinate("122", "15", "0", Hemisphere.E), settingLatitude = DmsCoordinate("30", "30", "0", Hemisphere.N),
        haulingLongitude = DmsCoordinate("122", "20", "0", Hemisphere.E), haulingLatitude = DmsCoordinate("30", "35", "0", Hemisphere.N),
        hookCount = "3000", floatHookCount = "20", branchlineLength = "20", branchlineSpacing = "50", floatLineLength = "20",
        targetSpecies = "长鳍金枪鱼", bait = "鱿鱼 Squid",
    )

    private val signature = listOf(SignaturePoint(0.1f, 0.1f, 0), SignaturePoint(0.5f, 0.4f, 0))

    /** Reports a connected network until the unique work finishes. */
    private fun runWork(name: String): WorkInfo {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        repeat(400) {
            shadowOf(connectivity).networkCallbacks.forEach {
                it.onAvailable(connectivity.activeNetwork!!)
                it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
            }
            ShadowLooper.idleMainLooper()
            val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().single()
            if (info.state.isFinished) return info
            Thread.sleep(50)
        }
        error("$name did not run")
    }

    @Test
    fun todaysLogIsDraftedReopenedSubmittedAndReturnedByTheServer() {
        showDay(today)
        awaitText("当日日志")
        compose.onNodeWithText("暂无本地日志 No local logs").assertExists()
        // A new log is prefilled from the vessel and the voyage in progress.
        compose.onNodeWithText("新增日志 / Add log").performClick()
        val created = await { it.editor != null }.editor!!
        // A new log is numbered "1" and takes its captain from the vessel, its trip number from
        // the voyage and its MMSI from the vessel.
        assertEquals(listOf("1", "Li Hai", "2026-8", mmsi), listOf(created.logNumber, created.captainName, created.tripNumber, created.vessel.mmsi))

        // Two catch rows: a retained species and an important bycatch, picked from the dictionary.
        compose.onNodeWithText("添加保留渔获").performScrollTo().performClick()
        compose.onNodeWithText("长鳍金枪鱼 (ALB)").performClick()
        compose.onNodeWithText("添加兼捕").performScrollTo().performClick()
        compose.onNodeWithText("大青鲨 (BSH)").performClick()
        // The weather is picked from its list, which gives its code (1-6 in list order) with the name.
        compose.onNode(hasText("选择 Select") and hasAnySibling(hasText("天气 / Weather"))).performScrollTo().performClick()
        compose.onNodeWithText("多云").performClick()
        viewModel.update { it.filled(today) }
        // Catch 0 is the retained ALB row and catch 1 the BSH bycatch row, in the order they were
        // added.
        viewModel.updateCatch(0) { it.copy(retainedNumber = "10", retainedWeight = "250") }
        viewModel.updateCatch(1) { it.copy(discardedNumber = "1", captureReason = "钩钓", releaseMethod = "剪断支线") }
        viewModel.setSignature(signature)
        compose.onNodeWithText("暂存 Save draft").performScrollTo().performClick()
        // The save has ended once the editor is closed and saving is false.
        await { it.editor == null && !it.saving }
        // Exactly one log must exist for today; its id names the upload work.
        val id = runBlocking { createTunaLogRepository(context).getForDate(today) }.single().id!!

        // Reopened from the day list, the draft keeps its catches; the signature is given again at submit.
        awaitText("第1条")
        compose.onNodeWithText("第1条").performClick()
        val reopened = await { it.editor != null }.editor!!
        assertEquals(listOf("ALB", "BSH"), reopened.catches.map { it.speciesCode })
        // Validation passes on the reopened draft, and the signature is set again before the
        // submit.
        assertTrue(viewModel.validateBeforeSignature())
        viewModel.setSignature(signature)
        viewModel.save(submit = true)
        await { it.editor == null && !it.saving }
        // The submit leaves the log PENDING_UPLOAD until the work runs.
        assertEquals(SyncState.PENDING_UPLOAD, runBlocking { createTunaLogRepository(context).observeAll().first() }.single().syncState)

        assertEquals(WorkInfo.State.SUCCEEDED, runWork("manual-tuna-log-submit-$id").state)
        assertEquals(SyncState.SYNCED, runBlocking { createTunaLogRepository(context).observeAll().first() }.single().syncState)
        val remote = createTunaLogRemoteDataSource(context)
        val online = runBlocking { remote.fetchDaily(mmsi, today) }.single()
        // The weather comes back as code "2" with its name, since 多云 is second in the list.
        assertEquals(listOf("1", "2", "多云", "ALB", "BSH"), listOf(online.logNumber, online.weatherCode, online.weatherName) + online.catches.map { it.speciesCode })
        // The calendar's month query marks the day.
        assertTrue(today in runBlocking { remote.fetchSubmittedDates(mmsi, "1", today, today) })
    }

    /** 混合鱼种 heads the transfer list (dictionary 2043, which the stand-in does not hold), with its other fish and the carrier vessel. */
    @Test
    fun transshipmentOfMixedSpeciesIsSubmittedAndReturnedByTheServer() {
        showDay(today)
        await { !it.loading }
        compose.onNodeWithText("新增日志 / Add log").performClick()
        await { it.editor != null }
        // Activity 18 switches the editor to transfer mode, which offers the transfer catch list.
        viewModel.changeActivity(TunaActivity("18", "转载或加油"))
        await { it.editor?.activity?.isTransfer == true }
        compose.onNodeWithText("添加转载").performScrollTo().performClick()
        compose.onNodeWithText("混合鱼种 (HHYZ)").performClick()
        viewModel.update { it.filled(today).copy(transportVesselName = "Haiyun 8") }
        // The mixed-species row carries its other fish as one comma-joined string, which the
        // server returns unchanged.
        viewModel.updateCatch(0) { it.copy(retainedWeight = "800", otherFish = "鲣鱼,黄鳍金枪鱼") }
        viewModel.setSignature(signature)
        viewModel.save(submit = true)
        await { it.editor == null && !it.saving }
        val id = runBlocking { createTunaLogRepository(context).getForDate(today) }.single().id!!
        assertEquals(WorkInfo.State.SUCCEEDED, runWork("manual-tuna-log-submit-$id").state)
        val online = runBlocking { createTunaLogRemoteDataSource(context).fetchDaily(mmsi, today) }.single()
        // The activity code, the carrier name, and each catch's code and other fish come back from
        // the server.
        assertEquals(listOf("18", "Haiyun 8", "HHYZ", "鲣鱼,黄鳍金枪鱼"),
            listOf(online.activity.code, online.transportVesselName) + online.catches.flatMap { listOf(it.speciesCode, it.otherFish) })
    }

    @Test
    fun submitIsRefusedForAMissingFieldAndForAnOldDayWithoutApprovedRequest() {
        showDay(today)
        await { !it.loading }
        viewModel.create()
        await { it.editor != null }
        // The captain name is cleared, so the submit fails on it even though everything else is
        // filled.
        viewModel.update { it.filled(today).copy(captainName = "", catches = listOf(TunaCatchDetail(speciesCode = "ALB", speciesName = "长鳍金枪鱼", retainedNumber = "10", retainedWeight = "250"))) }
        viewModel.setSignature(signature)
        viewModel.save(submit = true)
        assertEquals("请填写船长姓名", await { it.message != null }.message)

        // Ten days back, with no approved supplement request on the server, the submit is refused.
        val old = day(-10)
        // Loads the day ten days back from local storage, so a new log is created with that report
        // date.
        viewModel.loadDay(old, LogReadSource.LOCAL, 8)
        viewModel.create()
        await { it.editor?.reportDate == old }
        viewModel.update { it.filled(old).copy(catches = listOf(TunaCatchDetail(speciesCode = "ALB", speciesName = "长鳍金枪鱼", retainedNumber = "10", retainedWeight = "250"))) }
        viewModel.setSignature(signature)
        viewModel.save(submit = true)
        val refused = await { it.message != null && !it.saving }
        // The refusal message starts with the seven-day limit text.
        assertTrue(refused.message!!.startsWith("该日期已超过七天填报期限"))
        // The refused submit leaves nothing stored for that day.
        assertEquals(emptyList<String>(), runBlocking { createTunaLogRepository(context).getForDate(old) }.map { it.id })
    }
}
