/*
 * Saves records through the repository factories MainActivity uses and reads them back, checking
 * that values survive, that some inputs are normalised on save, and that refused inputs throw.
 * Each test runs its suspend calls inside runBlocking against the Robolectric application context.
 * Vessel, settings, voyage, tuna log and generic log storage each get one test, including how sync
 * state moves from pending to synced or failed.
 */
package com.priviren.fishery.alpha.core.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaCatchType
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saves and reads back through the factories MainActivity calls. */
@RunWith(RobolectricTestRunner::class)
class AlphaStorageTest {
    /**
     * The Robolectric application context, which each factory below takes to reach its storage.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun vesselProfileAndSettingsAreReadBack(): Unit = runBlocking {
        val vessels = createVesselProfileRepository(context)
        val profile = VesselProfile(
            fishingLogType = FishingLogType.SQUID, mmsi = "412345678", shipName = "Test Ship",
            squidFishingMode = "手钓", syncState = SyncState.PENDING_UPLOAD, updatedAtMillis = 1_000L,
        )
        vessels.save(profile)
        // The squid mode is stored as the squid log's canonical choice.
        assertEquals(profile.copy(squidFishingMode = "手钓/Hand"), vessels.getActive())
        // The observed flow's first value reflects the same save that getActive reads back.
        assertEquals("412345678", vessels.observeActive().first()?.mmsi)

        val settings = createAppSettingsRepository(context)
        settings.setFishingLogType(FishingLogType.SAURY)
        settings.setDefaultTimeZoneOffset(-3)
        settings.setPrivacyAccepted(true)
        // The IP is passed with surrounding spaces, and the read-back value is expected without
        // them.
        settings.setConnectedDevice(ConnectedDeviceType.VSAT, " 127.0.0.1 ", "SN-1")
        val stored = settings.settings.first()
        assertEquals(FishingLogType.SAURY, stored.fishingLogType)
        assertEquals(-3, stored.defaultTimeZoneOffset)
        assertEquals(true, stored.hasDefaultTimeZone && stored.privacyAccepted)
        // The device type is compared by its enum name, alongside the trimmed IP and the serial.
        assertEquals(listOf("VSAT", "127.0.0.1", "SN-1"),
            listOf(stored.connectedDevice.name, stored.connectedDeviceIp, stored.connectedDeviceSerial))
        // An offset of 15 is refused with IllegalArgumentException, while -3 and 8 are accepted.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { settings.setDefaultTimeZoneOffset(15) } }
    }

    @Test
    fun voyageIsSavedEndedAndPending(): Unit = runBlocking {
        val voyages = createVoyageRepository(context)
        val draft = VoyageDraft(year = "2026", sequence = "7", departureTime = "2026-12-01 08:00", departurePort = "Zhoushan")
        // save returns a Result carrying the new id; getOrThrow fails the test if saving failed.
        val id = voyages.save(draft).getOrThrow()
        assertEquals(VoyageStatus.IN_PROGRESS, voyages.get(id)?.status)
        // Ending takes the full draft with its id plus entry time and port; the stored voyage
        // becomes ENDED and PENDING_UPLOAD.
        voyages.end(draft.copy(id = id, entryTime = "2026-12-10 18:00", entryPort = "Busan")).getOrThrow()
        val ended = voyages.get(id)!!
        // The trip number is built from year and sequence joined by a dash, so year 2026 with
        // sequence 7 gives 2026-7.
        assertEquals(listOf("2026-7", "Busan", "ENDED", "PENDING_UPLOAD"),
            listOf(ended.tripNumber, ended.entryPort, ended.status.name, ended.syncState.name))
        // Marking synced removes the voyage from the pending list and stores the remote id on the
        // same record.
        voyages.markSynced(id, "remote-9")
        assertEquals(emptyList<String>(), voyages.getPending().map { it.id })
        assertEquals("remote-9", voyages.observeAll().first().single().remoteId)
    }

    @Test
    fun tunaLogKeepsItsCatchesInOrder(): Unit = runBlocking {
        val logs = createTunaLogRepository(context)
        val catches = listOf(
            TunaCatchDetail(id = "c1", speciesCode = "ALB", speciesName = "长鳍金枪鱼", retainedNumber = "10", retainedWeight = "250"),
            TunaCatchDetail(id = "c2", catchType = TunaCatchType.IMPORTANT_BYCATCH, speciesCode = "BSH", speciesName = "大青鲨", retainedNumber = "1"),
        )
        val draft = TunaLonglineDraft(id = "t1", reportDate = "2026-12-02", logNumber = "3", activity = TunaActivity("1"), catches = catches)
        // save returns the draft's own id when one is set.
        assertEquals("t1", logs.save(draft, queueForUpload = true))
        val loaded = logs.get("t1")!!
        assertEquals(catches, loaded.catches)
        assertEquals(listOf("t1"), logs.getForDate("2026-12-02").map { it.id })
        // Review-required leaves the log in FAILED state with the code and message stored on its
        // summary.
        logs.markReviewRequired("t1", "318", "check")
        val summary = logs.observeAll().first().single()
        assertEquals(listOf("FAILED", "318", "check"), listOf(summary.syncState.name, summary.reviewCode, summary.syncMessage))
        // Another log on the same date with the same number is refused.
        assertThrows(DuplicateLocalLogException::class.java) {
            runBlocking { logs.save(draft.copy(id = "t2"), queueForUpload = false) }
        }
    }

    @Test
    fun genericLogOfAnotherTypeIsReadBack(): Unit = runBlocking {
        val logs = createFishingLogRepository(context)
        // Creating a log of a type pre-fills that type's specialist values; for HIGH_SEAS_TRAWL,
        // fishDetector starts as true.
        val created = logs.create(FishingLogType.HIGH_SEAS_TRAWL)
        assertEquals("true", created.specialistValues["fishDetector"])
        val draft = created.copy(
            reportDate = "2026-12-03", logNumber = "1",
            specialistValues = created.specialistValues + ("crewNum" to "20"),
            catches = listOf(GenericCatchEntry(kind = GenericCatchKind.REGULAR, speciesCode = "QT", species = "其他", retainedWeight = "5")),
        )
        logs.save(draft)
        val loaded = logs.get(draft.id)!!
        assertEquals(FishingLogType.HIGH_SEAS_TRAWL, loaded.type)
        assertEquals("20", loaded.specialistValues["crewNum"])
        assertEquals(draft.catches, loaded.catches)
        // A plain save leaves the log LOCAL_ONLY.
        assertEquals(SyncState.LOCAL_ONLY, loaded.syncState)
        // Drafts are observed per log type, and this one is listed under its own type.
        assertEquals(listOf(draft.id), logs.observeDrafts(FishingLogType.HIGH_SEAS_TRAWL).first().map { it.id })
    }
}
