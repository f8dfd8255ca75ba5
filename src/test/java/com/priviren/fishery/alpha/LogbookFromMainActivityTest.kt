package com.priviren.fishery.alpha

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkInfo
import com.priviren.fishery.alpha.core.data.AlphaDatabase
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import com.priviren.fishery.alpha.core.sync.runUniqueWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.FisheryServer
import java.util.Calendar

/** A vessel's log day from MainActivity: calendar -> local source -> LogbookRoute -> GenericLogSyncWorker -> stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LogbookFromMainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: FisheryServer
    private val context get() = AlphaHost.context

    @Before
    fun start() {
        server = FisheryServer.start(18080)
        AlphaHost.initWorkManager()
    }

    /** The database is a process-wide singleton: close it so the next test starts from an empty one. */
    @After
    fun stop() {
        server.stop()
        AlphaDatabase.get(context).close()
        AlphaDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Taps [day] on the calendar once it shows its unsubmitted log (the day's records load after the calendar) and reads it from [source]. */
    private fun openDay(day: Calendar, source: String) {
        val cell = hasText(day.get(Calendar.DATE).toString()) and hasText("未上报 / Not reported") and hasClickAction()
        compose.waitUntil(15_000) { compose.onAllNodes(cell).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(cell).performClick()
        compose.onNodeWithText(source).performClick()
    }

    /** The day's rows answer taps once the online pull of the day has finished. */
    private fun open(row: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText("上报/SUBMIT").fetchSemanticsNodes().isNotEmpty().also { if (!it) compose.onNodeWithText(row).performClick() }
    }

    /** MainActivity for a [type] vessel, on [day] read from the local source. */
    private fun launchOnDay(type: FishingLogType, mmsi: String, day: Calendar): MainActivity {
        runBlocking {
            createAppSettingsRepository(context).apply {
                setPrivacyAccepted(true)
                setDefaultTimeZoneOffset(8)
                setFishingLogType(type)
            }
            createVesselProfileRepository(context).save(VesselProfile(fishingLogType = type, mmsi = mmsi, shipName = "Ship", companyName = "Co"))
        }
        val activity = AlphaHost.launch().get()
        waitForText("MMSI: $mmsi")
        if (day.get(Calendar.DATE) > Calendar.getInstance().get(Calendar.DATE)) compose.onNodeWithText("‹").performClick()
        openDay(day, "本地/Local")
        return activity
    }

    /**
     * Two saved logs of [type] for yesterday: the one without [missing] (or with [faulty] values) is refused with
     * [refusal], the other is submitted and the stand-in returns it with the type's specialist fields, its catches of
     * [species] and, with [yields], the production figures its fixed yield rows carry. [edit] runs on each opened log
     * (row "2", then "1") before its submit.
     */
    private fun day(
        type: FishingLogType, mmsi: String, values: Map<String, String>, missing: String = "", refusal: String,
        faulty: Map<String, String> = values - missing, yields: Map<String, String> = emptyMap(),
        species: List<String> = listOf("MAA", "OMS"), edit: (row: String) -> Unit = {},
    ) {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val date = String.format("%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        val scoped = type.specialistFields.filter { it.operationScoped }.map { it.key }.toSet()
        val repository = createFishingLogRepository(context)
        val trip = runBlocking {
            val voyages = createVoyageRepository(context)
            voyages.get(voyages.save(VoyageDraft(year = "2026", sequence = "7", departureTime = "$date 00:00", departurePort = "Zhoushan")).getOrThrow())!!.tripNumber
        }
        fun log(number: String, start: String, values: Map<String, String>) = runBlocking {
            val unit = GenericOperationUnit(
                settingTime = "$start:00", haulingTime = "$start:30", settingLongitude = "122°15.000′E", settingLatitude = "30°30.000′N",
                haulingLongitude = "122°20.000′E", haulingLatitude = "30°35.000′N", specialistValues = values.filterKeys { it in scoped },
                catches = species.map {
                    GenericCatchEntry(kind = GenericCatchKind.REGULAR, speciesCode = it, species = it, retainedCount = "5", retainedWeight = "270", discardedLiveWeight = "3")
                },
            )
            val draft = repository.create(type).copy(
                reportDate = date, logNumber = number, tripNumber = trip, captainName = "Li", settingTime = unit.settingTime,
                specialistValues = values.filterKeys { it !in scoped }, operationUnits = listOf(unit),
                signature = listOf(SignaturePoint(0.1f, 0.1f, 0), SignaturePoint(0.6f, 0.4f, 0)),
            )
            repository.save(if (type.supportsMultipleOperationUnits) draft else draft.copy(
                // A one-unit type (krill) keeps its position and catches on the log itself.
                settingLongitude = unit.settingLongitude, settingLatitude = unit.settingLatitude, haulingTime = unit.haulingTime,
                haulingLongitude = unit.haulingLongitude, haulingLatitude = unit.haulingLatitude, catches = unit.catches,
            ))
            draft.id
        }
        val id = log("1", "01", values)
        log("2", "05", faulty)
        val activity = launchOnDay(type, mmsi, day)

        waitForText("2  作业/fishing")
        open("2  作业/fishing")
        edit("2")
        compose.onNodeWithText("上报/SUBMIT").performClick()
        waitForText(refusal)
        compose.onNodeWithText("取消/CANCEL").performClick()
        open("1  作业/fishing")
        edit("1")
        compose.onNodeWithText("上报/SUBMIT").performClick()
        waitForText("PENDING_UPLOAD")
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-generic-log-submit-$id").state)

        val online = runBlocking { createTunaLogRemoteDataSource(context).fetchGenericDaily(mmsi, type, date) }.single()
        val returned = online.specialistValues + online.operationUnits.singleOrNull()?.specialistValues.orEmpty()
        assertEquals(values, values.keys.associateWith { returned[it] })
        assertEquals(species, online.catches.map { it.speciesCode })
        assertEquals(yields, online.specialistValues.filterKeys { it in yields })
        // Back on the calendar, the day's online list counts the log's own catches.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("MMSI: $mmsi")
        if (compose.onAllNodesWithText(date.take(7)).fetchSemanticsNodes().isEmpty()) compose.onNodeWithText("‹").performClick()
        openDay(day, "线上/Online")
        waitForText("SYNCED  ${species.size} 渔获 / catches")
    }

    @Test
    fun squidDay() = day(
        FishingLogType.SQUID, "412000021",
        mapOf(
            "actualSquidFishingWay" to "手钓/Hand", "actualHandCrewNum" to "12", "actualHandPerlineNum" to "3", "handRetainWeight" to "540",
            "targetSpec" to "茎柔鱼/Jumbo flying squid", "speciesCode" to "GIS", "speciesName" to "茎柔鱼/Jumbo flying squid",
        ),
        missing = "actualSquidFishingWay", refusal = "作业方式/Fishing method不能为空",
    )

    @Test
    fun trawlDay() = day(
        FishingLogType.HIGH_SEAS_TRAWL, "412000022",
        mapOf("crewNum" to "22", "netType" to "单拖/Single", "dragSpeed" to "3.5", "targetSpec" to "鲐鱼/Chub mackerel"),
        missing = "crewNum", refusal = "船员人数/Crew不能为空",
    )

    /** The stand-in's dictionary in the app, as the refresh after consent stores it. */
    private fun refreshDictionary() {
        LegacySyncScheduler.refreshDictionary(context)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "legacy-dictionary-refresh").state)
    }

    /** Picks [option] from the drop-down (▼) of the form field labelled [label]. */
    private fun pick(label: String, option: String) {
        val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        val arrows = compose.onAllNodesWithText("▼")
        arrows[arrows.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }].performClick()
        compose.onNodeWithText(option).performClick()
    }

    /**
     * A trawl log made 航行 / transit from the stand-in's activities (2202): SAVE's message is in view with the form at
     * its top, and the log is submitted and returned as transit.
     */
    @Test
    fun trawlTransitDay() {
        refreshDictionary()
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val date = String.format("%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        val repository = createFishingLogRepository(context)
        val id = runBlocking {
            repository.create(FishingLogType.HIGH_SEAS_TRAWL).copy(
                reportDate = date, logNumber = "1", settingTime = "01:00", settingLongitude = "122°15.000′E", settingLatitude = "30°30.000′N",
                signature = listOf(SignaturePoint(0.1f, 0.1f, 0), SignaturePoint(0.6f, 0.4f, 0)),
            ).also { repository.save(it) }.id
        }
        launchOnDay(FishingLogType.HIGH_SEAS_TRAWL, "412000026", day)
        waitForText("1  作业/fishing")
        open("1  作业/fishing")
        pick("作业类型 / Activity", "航行 / TRANSIT")
        compose.onNodeWithText("暂存/SAVE").performClick()
        waitForText("日志已暂存 / Log saved")
        compose.onNodeWithText("日志已暂存 / Log saved").assertIsDisplayed()
        compose.onNodeWithText("上报/SUBMIT").performClick()
        waitForText("PENDING_UPLOAD")
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-generic-log-submit-$id").state)
        val online = runBlocking { createTunaLogRemoteDataSource(context).fetchGenericDaily("412000026", FishingLogType.HIGH_SEAS_TRAWL, date) }.single()
        assertEquals("3", online.activityCode)
    }

    @Test
    fun krillDay() {
        refreshDictionary()
        day(
            FishingLogType.ANTARCTIC_KRILL, "412000023",
            mapOf("crewNum" to "40", "targetSpec" to "南极磷虾/Antarctic krill", "catchMethod" to "传统拖网/Conventional trawl", "krillRetainedWeight" to "8000"),
            missing = "targetSpec", refusal = "目标鱼种/Target species不能为空", species = listOf("ANI"),
        ) { row -> if (row == "1") pick("目标鱼种 / Target species", "南极磷虾 / Antarctic krill") }
    }

    /**
     * The production figures are typed on the operation and sent in its fixed SJ/YFT/YFTS/BET/BETS yield rows; its
     * catches are of the 8888 dictionary's species (log 2 gets one picked without its weight, which is refused).
     */
    @Test
    fun tunaPurseSeineDay() {
        refreshDictionary()
        val values = mapOf("roll" to "R1", "output_jianyu" to "12.5", "output_yellow_big" to "3", "output_bigeye_small" to "0.8")
        day(
            FishingLogType.TUNA_PURSE_SEINE, "412000024", values,
            refusal = "渔获重量不能为空 / Catch weight is required", yields = values - "roll", species = listOf("QTS"),
        ) { row ->
            if (row == "2") {
                compose.onNodeWithText("渔获/Catch").performScrollTo().performClick()
                compose.onNodeWithText("鲣鱼 / Skipjack").performClick()
                compose.onNodeWithText("确认/Confirm").performClick()
            }
        }
    }

    /** The saury sizes are sent as the SAP yield rows' retained weights, the discard as their discard row. */
    @Test
    fun sauryDay() = day(
        FishingLogType.SAURY, "412000025",
        mapOf("crewNum" to "18", "blcl_1" to "850", "blcl_2" to "2300", "blcl_3" to "1750", "dql_all" to "120"),
        missing = "crewNum", refusal = "船员人数/Crew不能为空",
        yields = mapOf("blcl_1" to "850", "blcl_2" to "2300", "blcl_3" to "1750", "dql_all" to "120.0"),
    )
}
