/*
 * Runs the WorkManager jobs that LegacySyncScheduler enqueues, under Robolectric, against a local
 * FisheryServer on 18080, then checks both the local repositories and the server. The top-level
 * runUniqueWork also serves other test classes: it satisfies the work's network constraint by hand
 * and polls the named unique work until it ends or is waited on for a retry. Each test stores a
 * pending vessel before scheduling work, and the scheduled names carry the log id, so a log's
 * submit is polled under its own name. Credentials and the server's running state are shared
 * through FisheryServer, so a test that changes them restores them before it ends.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVoyageRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.FisheryServer
import java.text.SimpleDateFormat
import java.util.Locale

/** Reports a connected network (the CONNECTED constraint) until the unique work finishes or waits for a retry. */
internal fun runUniqueWork(context: Context, name: String): WorkInfo {
    // Builds capabilities with INTERNET and VALIDATED, which the connected-network constraint
    // looks for.
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // Polls at most 400 times, 50 ms apart, so about 20 seconds before the error below.
    repeat(400) {
        // The capabilities are sent again on every round, because WorkManager may register its
        // network callback only after the work has been enqueued, and a callback added late would
        // otherwise never hear of the network.
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(connectivity.activeNetwork!!)
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
        }
        // Runs pending main-looper tasks, so the constraint change reaches the scheduler before
        // the state is read.
        ShadowLooper.idleMainLooper()
        // single() expects exactly one WorkInfo under the name; an empty or longer list throws.
        val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().single()
        // && binds before ||: the loop returns on any finished state, or on ENQUEUED once at least
        // one attempt has run, which is how a retry scheduled by Result.retry() shows.
        if (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) return info
        Thread.sleep(50)
    }
    error("$name did not run")
}

/** Work enqueued through LegacySyncScheduler runs against the stand-in server that api.properties names. */
@RunWith(RobolectricTestRunner::class)
class LegacySyncSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Computed once per test instance from the system clock, one day being 86,400,000 ms, and
     * formatted with Locale.ROOT so the digits do not depend on the device locale.
     */
    private val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(System.currentTimeMillis() - 86_400_000L)
    private lateinit var server: FisheryServer

    @Before
    fun start() {
        server = FisheryServer.start(18080)
        // No manifest merge runs the library's initializer, so the host part initializes WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun stop() = server.stop()

    /**
     * The vessel is saved as PENDING_UPLOAD, so the vessel sync has something to send, and the log
     * and voyage syncs find an active vessel.
     */
    private fun storeVessel(mmsi: String) = runBlocking {
        createVesselProfileRepository(context).save(VesselProfile(
            mmsi = mmsi, shipName = "Blue Tuna", companyName = "Ocean Co", imo = "1234567",
            vesselSubtype = "004", syncState = SyncState.PENDING_UPLOAD,
        ))
    }

    /**
     * The setting time is built from the log number: "1" gives "01:00" and "3" gives "03:00", so
     * the logs of one day differ in their times; it only yields a valid time for one-digit
     * numbers.
     */
    private fun tunaLog(mmsi: String, number: String) = TunaLonglineDraft(
        reportDate = yesterday, logNumber = number, activity = TunaActivity("2", "航行"),
        settingDate = yesterday, settingTime = "0${number}:00",
        settingLongitude = DmsCoordinate("122", "15", "0", Hemisphere.E),
        settingLatitude = DmsCoordinate("30", "30", "0", Hemisphere.N),
        signature = listOf(SignaturePoint(1f, 1f, 0), SignaturePoint(40f, 30f, 0)),
        vessel = TunaVesselSnapshot(vesselName = "Blue Tuna", mmsi = mmsi),
    )

    @Test
    fun dictionaryAndPendingVesselAreSynced(): Unit = runBlocking {
        LegacySyncScheduler.refreshDictionary(context)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "legacy-dictionary-refresh").state)
        // After the refresh the dictionary maps the tuna longline entry to operation type "1".
        assertEquals("1", createDictionaryRepository(context).operationTypeCode(FishingLogType.TUNA_LONGLINE.legacyEntry))

        storeVessel("412000001")
        LegacySyncScheduler.syncVessel(context)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "active-vessel-sync").state)
        // The vessel is both marked SYNCED locally and readable by its MMSI on the server.
        assertEquals(SyncState.SYNCED, createVesselProfileRepository(context).getActive()?.syncState)
        assertEquals("Blue Tuna", createVesselRemoteDataSource(context).lookupVessel("412000001")?.shipName)
    }

    @Test
    fun pendingVoyageIsAddedThenEndedOnTheServer(): Unit = runBlocking {
        storeVessel("412000002")
        val voyages = createVoyageRepository(context)
        val draft = VoyageDraft(year = "2026", sequence = "3", departureTime = "$yesterday 08:00", departurePort = "Zhoushan")
        val id = voyages.save(draft).getOrThrow()
        // The voyage is saved and ended locally before any sync runs, so a single sync run has to
        // create it on the server and then end it.
        voyages.end(draft.copy(id = id, entryTime = "$yesterday 20:00", entryPort = "Busan")).getOrThrow()

        LegacySyncScheduler.syncVoyages(context)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "pending-voyage-sync").state)
        val synced = voyages.get(id)!!
        assertEquals(SyncState.SYNCED, synced.syncState)
        val remote = createVoyageRemoteDataSource(context).fetchVoyage(synced.remoteId!!)
        // The server copy is read by the remote id the sync stored, so the pairing of local and
        // remote records is checked as well.
        assertEquals(listOf(VoyageStatus.ENDED, "Busan"), listOf(remote.status, remote.entryPort))
    }

    @Test
    fun submittedLogsOfADayAreKeptTogetherAndSendingTheFirstAgainNeedsReview(): Unit = runBlocking {
        storeVessel("412000003")
        val tuna = createTunaLogRepository(context)
        val first = tuna.save(tunaLog("412000003", "1"), queueForUpload = true)
        LegacySyncScheduler.syncTunaLog(context, first)
        // The work is named with the log id, so each log's submit is unique work of its own and
        // does not replace the other log's.
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-tuna-log-submit-$first").state)
        // Log no. 2 of the day has its own id: the server keeps it beside log no. 1.
        val second = tuna.save(tunaLog("412000003", "2"), queueForUpload = true)
        LegacySyncScheduler.syncTunaLog(context, second)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-tuna-log-submit-$second").state)
        assertEquals(listOf("1", "2"), createTunaLogRemoteDataSource(context).fetchDaily("412000003", yesterday).map { it.logNumber }.sorted())
        // The server already holds log no. 1 under its id: sending it again marks it for review.
        tuna.save(tuna.get(first)!!, queueForUpload = true)
        LegacySyncScheduler.syncTunaLog(context, first)
        // The work still succeeds: the review requirement is recorded on the log, as FAILED with
        // reviewCode "413", not as a failed job, and the second log stays SYNCED.
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-tuna-log-submit-$first").state)
        val summaries = tuna.observeAll().first().associateBy { it.id }
        assertEquals(SyncState.SYNCED, summaries.getValue(second).syncState)
        assertEquals(listOf(SyncState.FAILED, "413"), listOf(summaries.getValue(first).syncState, summaries.getValue(first).reviewCode))

        val generic = createFishingLogRepository(context)
        // A high-seas trawl log goes through the generic repository and its own unique work name,
        // so both submit paths are run in one test.
        val draft = generic.create(FishingLogType.HIGH_SEAS_TRAWL).copy(
            reportDate = yesterday, logNumber = "1", activityCode = "2", settingTime = "$yesterday 01:00",
            settingLongitude = "122°15.0′E", settingLatitude = "30°30.0′N",
            signature = listOf(SignaturePoint(1f, 1f, 0), SignaturePoint(40f, 30f, 0)),
        )
        generic.save(draft, queueForUpload = true)
        LegacySyncScheduler.syncGenericLog(context, draft.id)
        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork(context, "manual-generic-log-submit-${draft.id}").state)
        assertEquals(SyncState.SYNCED, generic.get(draft.id)?.syncState)
    }

    @Test
    fun failuresMarkTheLogFailedAndRetryOnlyWhenRetryable(): Unit = runBlocking {
        storeVessel("412000004")
        val tuna = createTunaLogRepository(context)
        // Wrong credentials: the server refuses the key exchange, which is not retried.
        FisheryServer.setCredentials("someone-else", "secret")
        val refused = tuna.save(tunaLog("412000004", "3"), queueForUpload = true)
        LegacySyncScheduler.syncTunaLog(context, refused)
        // A refused key exchange ends the work as FAILED with no retry.
        assertEquals(WorkInfo.State.FAILED, runUniqueWork(context, "manual-tuna-log-submit-$refused").state)
        FisheryServer.setCredentials("YOUR_USERNAME", "YOUR_PASSWORD")
        // No server: a network failure, retried.
        server.stop()
        val unreachable = tuna.save(tunaLog("412000004", "4"), queueForUpload = true)
        LegacySyncScheduler.syncTunaLog(context, unreachable)
        val retried = runUniqueWork(context, "manual-tuna-log-submit-$unreachable")
        // With the server down the work is back in ENQUEUED after its first attempt, so it has
        // been given a retry rather than failed.
        assertEquals(listOf(WorkInfo.State.ENQUEUED, 1), listOf(retried.state, retried.runAttemptCount))
        val states = tuna.observeAll().first().associate { it.id to it.syncState }
        // Both logs are marked FAILED locally, whether the work was final or will be retried.
        assertEquals(listOf(SyncState.FAILED, SyncState.FAILED), listOf(states[refused], states[unreachable]))
        // Restarted so the @After stop has a running server.
        server = FisheryServer.start(18080)
    }
}
