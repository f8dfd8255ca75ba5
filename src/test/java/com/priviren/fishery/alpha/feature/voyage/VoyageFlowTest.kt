/*
 * Drives the voyage feature end to end against a stub FisheryServer on port 18080, the app's own
 * repositories and the voyage remote data source, with uploads going through LegacySyncScheduler
 * and WorkManager. The flow test builds VoyageViewModel itself and steps it through create,
 * refusal, an edit that raises a warning, and end. Between steps it polls with await, which pumps
 * the main looper and reports a network. The validator test checks VoyageValidator on plain data
 * and never starts a server. Both tests share the singleton database, which tearDown empties, and
 * the server field, which tearDown stops.
 */
package com.priviren.fishery.alpha.feature.voyage

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.priviren.fishery.alpha.core.data.AlphaDatabase
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.VoyageValidator
import com.priviren.fishery.alpha.core.network.createVoyageRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.FisheryServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class VoyageFlowTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mmsi = "412000001"
    /**
     * Nullable so tearDown stops a server only when a test started one; the validator test leaves
     * it null.
     */
    private var server: FisheryServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // The database is a process-wide singleton: leave it empty for the next test class.
        runBlocking(Dispatchers.IO) { AlphaDatabase.get(context).clearAllTables() }
    }

    @Test
    fun voyageIsCreatedListedRefusedTwiceEditedPastA201WarningAndEnded() {
        // api.properties names port 18080; another run on this machine may hold it for a while.
        val server = (1..120).firstNotNullOfOrNull { runCatching { FisheryServer.start(18080) }.onFailure { Thread.sleep(500) }.getOrNull() }!!
        // Kept in the field so tearDown still stops the server when a later assertion fails.
        this.server = server
        // Stores a vessel profile under this test's MMSI before the view model is built; the
        // server log added later uses the same MMSI.
        runBlocking { createVesselProfileRepository(context).save(VesselProfile(mmsi = mmsi, shipName = "Test")) }
        // As the host would (no InitializationProvider runs here); work-testing 2.9.1, the one served, does not fit work-runtime 2.10.3.
        WorkManagerImpl.setDelegate(null)
        // Done before the view model exists, because the sync lambda it is handed calls
        // LegacySyncScheduler with this context.
        WorkManager.initialize(context, Configuration.Builder().build())
        val remote = createVoyageRemoteDataSource(context)
        // The factory is used directly, with no Activity; its trailing lambda is what the view
        // model gets for starting voyage sync.
        val vm = VoyageViewModel.factory(
            createVoyageRepository(context), createVesselProfileRepository(context), createDictionaryRepository(context), remote,
        ) { LegacySyncScheduler.syncVoyages(context) }.create(VoyageViewModel::class.java)

        vm.create()
        vm.update { it.copy(sequence = "1", departureTime = "2026-03-01 08:00", departurePort = "舟山港") }
        vm.save()
        // singleOrNull gives null for zero voyages or for more than one, so await keeps polling
        // until exactly one is listed and it is SYNCED.
        val added = await { vm.state.value.voyages.singleOrNull()?.takeIf { it.syncState == SyncState.SYNCED } }
        // The trip number is the current year, a dash and the sequence, so with sequence "1" in
        // 2026 it is "2026-1"; the expected value follows the clock, not the departure date.
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR)}-1", added.tripNumber)
        val remoteId = added.remoteId!!
        // Reading the voyage back from the stub server shows the sync really uploaded it.
        assertEquals("舟山港", runBlocking { remote.fetchVoyage(remoteId) }.departurePort)

        vm.create()
        assertTrue(vm.state.value.error!!.contains("another voyage is in progress"))
        assertNull(vm.state.value.editor)

        // The server now holds a reported log dated 2026-03-05; moving departure to 2026-03-10 is
        // expected to raise a warning that names this date.
        server.putLog(mmsi, "1", "2026-03-05")
        vm.edit(added)
        vm.update { it.copy(departureTime = "2026-03-10 08:00") }
        vm.save()
        val warning = await { vm.state.value.updateWarning }
        assertTrue(warning.contains("影响到部分已上报日志") && warning.contains("2026-03-05"))
        vm.confirmVoyageUpdate()
        // Waits until the update has produced a message and the editor has closed.
        await { vm.state.value.message?.takeIf { vm.state.value.editor == null } }
        assertTrue(runBlocking { remote.fetchVoyage(remoteId) }.departureUtc.startsWith("2026-03-10"))

        // Edits the listed copy rather than added, which still carries the old departure time.
        vm.edit(vm.state.value.voyages.single())
        vm.update { it.copy(entryTime = "2026-04-01 18:00", entryPort = "宁波港") }
        assertTrue(vm.validateEndRequest())
        vm.endVoyage()
        await { vm.state.value.voyages.single().takeIf { it.status == VoyageStatus.ENDED && it.syncState == SyncState.SYNCED } }
        val ended = runBlocking { remote.fetchVoyage(remoteId) }
        assertEquals(VoyageStatus.ENDED to "宁波港", ended.status to ended.entryPort)
    }

    @Test
    fun validatorRulesEachRejectTheirCase() {
        val draft = VoyageDraft(id = "b", year = "2026", sequence = "2", departureTime = "2026-05-01 08:00", departurePort = "舟山港")
        val first = Voyage(
            id = "a", tripNumber = "2026-1", departureTime = "2026-01-01 08:00", departurePort = "上海港", departureTimeZone = 8,
            entryTime = "2026-02-01 08:00", entryPort = "宁波港", status = VoyageStatus.ENDED,
        )
        val existing = listOf(first)
        // The unchanged draft passes, so each failure below comes from the one field its case
        // changes.
        assertNull(VoyageValidator.saveError(draft, existing))
        // The draft departs on 2026-05-01, after the ended first voyage (2026-01-01 to
        // 2026-02-01); one voyage exists, so the next sequence is 2, and a departure on 2026-01-15
        // falls inside the first voyage.
        listOf(
            VoyageValidator.creationError(listOf(first.copy(status = VoyageStatus.IN_PROGRESS))) to "in progress",
            VoyageValidator.departureError(draft.copy(year = "26")) to "four-digit",
            VoyageValidator.departureError(draft.copy(sequence = "x")) to "numeric",
            VoyageValidator.departureError(draft.copy(departurePort = "")) to "departure time/port",
            VoyageValidator.departureError(draft.copy(departureTimeZone = 15)) to "Invalid departure time zone",
            VoyageValidator.departureError(draft.copy(departureTime = "2026-5-1 08:00")) to "Invalid departure time",
            VoyageValidator.sequenceError(draft.copy(sequence = "3"), existing) to "must be 2",
            VoyageValidator.endRequestError(draft) to "arrival time/port",
            VoyageValidator.optionalEntryError(draft.copy(entryTime = "2026-04-01 08:00")) to "later than departure",
            VoyageValidator.saveError(draft.copy(entryTime = "2026-06-01 08:00", entryPort = "宁波港"), existing) to "Use End voyage",
            VoyageValidator.entryError(draft.copy(id = null)) to "Save the voyage",
            VoyageValidator.conflictError(draft.copy(sequence = "1"), existing, ending = false) to "already exists",
            VoyageValidator.conflictError(draft.copy(departureTime = "2026-01-15 08:00"), existing, ending = false) to "overlap",
        ).forEach { (error, expected) -> assertTrue("$error / $expected", error?.contains(expected) == true) }
    }

    /**
     * Polls for up to 20 seconds and returns the first non-null value.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        while (true) {
            // The sync work waits for a connected network: report one, as the device would.
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            // Runs the work queued on the main looper, such as view-model updates, before value is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Leaves time for background threads, such as WorkManager and IO work, between polls.
            Thread.sleep(20)
        }
    }
}
