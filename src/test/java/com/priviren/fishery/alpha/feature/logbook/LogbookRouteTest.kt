/*
 * Drives the generic logbook screen through LogbookRoute in a Compose test, against a local
 * FisheryServer and a real WorkManager. logDay runs one log through its whole life: the submit is
 * refused for one missing field, the log is saved, completed and saved again, reopened from the
 * day list, its catch dialog is exercised, and it is submitted. The test then runs the upload work
 * and compares the server's copy with what was entered. State is read from the LogbookViewModel
 * that the route creates, captured inside setContent, while clicks go through the UI. A separate
 * test calls GenericFishingLogValidator directly, one faulty draft per type rule.
 */
package com.priviren.fishery.alpha.feature.logbook

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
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
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.GenericFishingLogValidator
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.regularCatchDictionaryTypeId
import com.priviren.fishery.alpha.core.network.createDeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.createLogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import com.priviren.fishery.alpha.core.sync.runUniqueWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.FisheryServer
import java.text.SimpleDateFormat
import java.util.Locale

/** The generic logbook through LogbookRoute (MainActivity's wiring; the calendar entry is in LogbookFromMainActivityTest), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LogbookRouteTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Formats the date back days before now in Locale.ROOT, one day being 86,400,000 ms; day(1) is
     * yesterday and day(3) three days ago.
     */
    private fun day(back: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(System.currentTimeMillis() - back * 86_400_000L)
    private val yesterday = day(1)
    private lateinit var server: FisheryServer
    private val compose = createComposeRule()

    // The compose rule hosts the route in a plain ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The outer rule registers ComponentActivity with the shadow package manager, and
        // RuleChain runs it before the compose rule launches that activity.
        base
    }.around(compose)

    @Before
    fun start() {
        server = FisheryServer.start(18080)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /** The database is a process-wide singleton: close it so later tests start from an empty one. */
    @After
    fun stop() {
        server.stop()
        AlphaDatabase.get(context).close()
        // Clears the private static instance field by reflection, so the next AlphaDatabase.get
        // opens a new database instead of the closed one.
        AlphaDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Waits for Compose to go idle, then returns the first non-null value; it tries 400 times, 25
     * ms apart, before failing with the name given in what.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(400) {
            compose.waitForIdle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("no $what")
    }

    private fun catch(code: String, name: String) = GenericCatchEntry(
        kind = GenericCatchKind.REGULAR, speciesCode = code, species = name,
        retainedCount = "12", retainedWeight = "340", discardedLiveWeight = "5",
    )

    /** Opens the day of [type] for a stored vessel, refuses the log without [missing], saves, reopens and submits it. */
    private fun logDay(type: FishingLogType, mmsi: String, specialist: Map<String, String>, missing: String, refusal: String) = runBlocking {
        // The vessel's fishingLogType is the type under test, and its captain name matches the
        // captain passed to the route.
        val vessel = VesselProfile(fishingLogType = type, mmsi = mmsi, shipName = "Blue Ocean", companyName = "Ocean Co", captainName = "Li")
        createVesselProfileRepository(context).save(vessel)
        // Both species go under the type's regular catch dictionary id; the second has no English
        // name, which the catch dialog checks further down.
        createDictionaryRepository(context).replaceAll(listOf(
            DictionaryCode(type.regularCatchDictionaryTypeId, "MAA", "鲐鱼", "Chub mackerel", ""),
            DictionaryCode(type.regularCatchDictionaryTypeId, "ICE", "裘氏鳄头冰鱼", "", ""),
        ))
        val voyages = createVoyageRepository(context)
        // The voyage departs three days back, so it is under way on the reported day, and its
        // sequence is the MMSI's last digit ("412000012" gives "2"); the trip number is read back
        // from the stored voyage rather than built here.
        val trip = voyages.get(voyages.save(VoyageDraft(year = "2026", sequence = mmsi.takeLast(1), departureTime = "${day(3)} 08:00", departurePort = "Zhoushan")).getOrThrow())!!.tripNumber
        lateinit var viewModel: LogbookViewModel
        compose.setContent {
            LogbookRoute(
                type, yesterday, LogReadSource.LOCAL, mmsi, "Li", 8, vessel, "8.0.0",
                createFishingLogRepository(context), voyages, createDictionaryRepository(context),
                createTunaLogRemoteDataSource(context), createLogRequestRemoteDataSource(context), AppSettings(),
                createDeviceConnectionRemoteDataSource(context), { id -> LegacySyncScheduler.syncGenericLog(context, id) }, {}, {},
            )
            // viewModel() with no factory resolves to the instance the route created, as both use
            // the same store owner, so its state is what the screen shows.
            viewModel = viewModel()
        }
        // Waits until the online pull for this type has finished and the voyage list is filled,
        // since a new log takes its trip from that list.
        await("online pull") { viewModel.state.value.takeIf { it.type == type && !it.onlineLoading && it.voyages.isNotEmpty() } }
        compose.onNodeWithText("+").performClick()
        await("new log") { viewModel.state.value.selected }
        // Both types keep an operation log's times, positions, per-operation fields and catches on its first unit.
        val scoped = type.specialistFields.filter { it.operationScoped }.map { it.key }.toSet()
        // Operation-scoped keys go into the first operation unit and the others into the log's own
        // specialist values; the two catch codes match the catch line and the upload assertions
        // further down.
        fun fill(values: Map<String, String>) = viewModel.update {
            val unit = it.operationUnits.first().copy(
                settingTime = "01:00", haulingTime = "03:00",
                settingLongitude = "122°15.000′E", settingLatitude = "30°30.000′N",
                haulingLongitude = "122°20.000′E", haulingLatitude = "30°35.000′N",
                specialistValues = it.operationUnits.first().specialistValues + values.filterKeys { key -> key in scoped },
                catches = listOf(catch("MAA", "鲐鱼/Chub mackerel"), catch("QTYL", "鱿鱼/Squid")),
            )
            it.copy(
                tripNumber = trip, operationUnits = listOf(unit), settingTime = unit.settingTime,
                specialistValues = it.specialistValues + values.filterKeys { key -> key !in scoped },
                signature = listOf(SignaturePoint(0.1f, 0.1f, 0), SignaturePoint(0.6f, 0.4f, 0)),
            )
        }
        // Filling without the missing key makes the submit fail validation with the refusal
        // message, which the test expects both in the state and on screen.
        fill(specialist - missing)
        compose.onNodeWithText("上报/SUBMIT").performClick()
        assertEquals(refusal, viewModel.state.value.errorMessage)
        compose.onNodeWithText(refusal).assertExists()
        // A save right after the refusal keeps the draft and says so.
        compose.onNodeWithText("暂存/SAVE").performClick()
        await("saved message") { compose.onAllNodesWithText("日志已暂存 / Log saved").fetchSemanticsNodes().singleOrNull() }

        fill(specialist)
        compose.onNodeWithText("暂存/SAVE").performClick()
        // The first save's row is already listed: wait until the stored draft holds the value it lacked.
        val id = await("saved draft") {
            viewModel.state.value.drafts.singleOrNull()?.takeIf { saved ->
                (saved.operationUnits.map { it.specialistValues } + saved.specialistValues).any { it[missing] == specialist[missing] }
            }?.id
        }
        // Back to the day list, where the saved log is reopened.
        compose.onNodeWithText("取消/CANCEL").performClick()
        // The day list shows the saved log as its number followed by its activity.
        compose.onNodeWithText("1  作业/fishing").performClick()
        // Both catches were kept on the one operation unit through the save and reopen.
        assertEquals(2, viewModel.state.value.selected?.operationUnits?.single()?.catches?.size)
        // Each catch line shows its kind's numbers; the catch dialog labels its fields in both languages and deletes a pick
        // with its own button; a species without an English name keeps its name alone.
        compose.onNodeWithText("渔获 / Catch  鲐鱼/Chub mackerel  保留尾数 / Retained count 12  保留重量(kg) / Retained weight 340  丢弃重量(kg) / Discarded weight 5").assertExists()
        compose.onNode(hasText("渔获/Catch") and hasClickAction()).performScrollTo().performClick()
        // Two catches give two required retained-weight fields and two other-fish fields in the
        // dialog.
        compose.onAllNodesWithText("保留重量(kg) / Retained weight *").assertCountEquals(2)
        compose.onAllNodesWithText("其他鱼种 / Other fish").assertCountEquals(2)
        // Picking the species adds a line, so its name then appears twice: once in the list and
        // once on the picked line.
        compose.onNodeWithText("裘氏鳄头冰鱼").performClick()
        compose.onAllNodesWithText("裘氏鳄头冰鱼").assertCountEquals(2)
        // The third delete button belongs to the new pick, after the two existing catches;
        // deleting it leaves one occurrence of the name.
        compose.onAllNodesWithText("删除/Delete")[2].performScrollTo().performClick()
        compose.onAllNodesWithText("裘氏鳄头冰鱼").assertCountEquals(1)
        compose.onNodeWithText("取消/Cancel").performClick()
        compose.onNodeWithText("上报/SUBMIT").performClick()
        // A stored submit closes the editor.
        await("day list") { compose.onAllNodesWithText("1  作业/fishing").fetchSemanticsNodes().singleOrNull() }
        assertNull(viewModel.state.value.errorMessage)
        // Submitting only queues the log as PENDING_UPLOAD; it becomes SYNCED once the upload work
        // has run.
        assertEquals(SyncState.PENDING_UPLOAD, createFishingLogRepository(context).get(id)?.syncState)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-generic-log-submit-$id").state)
        assertEquals(SyncState.SYNCED, createFishingLogRepository(context).get(id)?.syncState)

        val online = createTunaLogRemoteDataSource(context).fetchGenericDaily(mmsi, type, yesterday).single()
        // Unit-level values are folded into the log-level ones, since the server copy may hold
        // them at either level.
        val values = online.specialistValues + online.operationUnits.flatMap { it.specialistValues.entries }.associate { it.key to it.value }
        // Compares key by key over the expected keys, so a key the server lacks shows as null
        // instead of being skipped.
        assertEquals(specialist.keys.associateWith { specialist[it] }, specialist.keys.associateWith { values[it] })
        // Only the two original catches reach the server; the pick deleted in the dialog does not.
        assertEquals(listOf("MAA", "QTYL"), online.catches.map { it.speciesCode })
    }

    @Test
    fun trawlLogIsRefusedWithoutItsCrewThenSavedReopenedAndSubmitted() = logDay(
        FishingLogType.HIGH_SEAS_TRAWL, "412000012",
        mapOf("crewNum" to "22", "netType" to "单拖/Single", "netWidth" to "40", "dragSpeed" to "3.5", "targetSpec" to "鲐鱼/Chub mackerel"),
        missing = "crewNum", refusal = "船员人数/Crew不能为空",
    )

    @Test
    fun typeRulesRefuseTheirOwnFaults() {
        // The base draft is complete apart from catches; each check below changes one thing and
        // expects that rule's message from validate.
        val base = GenericFishingLogDraft(
            id = "v1", type = FishingLogType.HIGH_SEAS_TRAWL, reportDate = yesterday, logNumber = "1", tripNumber = "2026-1",
            captainName = "Li", settingTime = "01:00", haulingTime = "03:00",
            settingLongitude = "122°15.000′E", settingLatitude = "30°30.000′N", haulingLongitude = "122°20.000′E", haulingLatitude = "30°35.000′N",
            specialistValues = mapOf("crewNum" to "22", "targetSpec" to "鲐鱼"),
        )
        fun check(message: String, draft: GenericFishingLogDraft) = assertEquals(message, GenericFishingLogValidator.validate(draft))
        val regular = GenericCatchEntry(kind = GenericCatchKind.REGULAR, speciesCode = "MAA", species = "鲐鱼", retainedWeight = "10")
        // With no catches the first fault reported is the missing catch information.
        check("渔获信息不能为空 / Catch information is required", base)
        check("渔获必须填写保留重量和丢弃重量 / Catch requires retained and discarded weight", base.copy(catches = listOf(regular.copy(speciesCode = "SQU"))))
        check("请输入其他鱼种名称 / Other fish name is required",
            base.copy(catches = listOf(regular.copy(speciesCode = "QT", discardedLiveWeight = "0"))))
        // For tuna purse seine an empty retained weight is the fault, with no specialist values
        // given.
        check("渔获重量不能为空 / Catch weight is required",
            base.copy(type = FishingLogType.TUNA_PURSE_SEINE, specialistValues = emptyMap(), catches = listOf(regular.copy(retainedWeight = ""))))
        check("兼捕鱼必须填写保留尾数和保留重量 / Krill bycatch requires retained count and retained weight",
            base.copy(type = FishingLogType.ANTARCTIC_KRILL, specialistValues = mapOf("crewNum" to "22", "targetSpec" to "磷虾", "catchMethod" to "泵吸"), catches = listOf(regular)))
        // For squid, complete specialist values and no catches give the species prompt.
        check("请选择捕获鱼种 / Select catch species",
            base.copy(type = FishingLogType.SQUID, specialistValues = mapOf("actualSquidFishingWay" to "机钓/Machine", "targetSpec" to "鱿鱼",
                "actualCrewNum" to "1", "actualSingleJigmachNum" to "1", "actualDoubleJigmachNum" to "1", "actualJigPerlineNum" to "1", "jigRetainWeight" to "1")))
        // Activity code 18 with no transport vessel name is refused for the name.
        check("运输船船名不能为空 / Transport vessel name is required", base.copy(activityCode = "18", activityType = "转载/Transshipment"))
    }
}
