/*
 * Exercises the remote data sources that the create…RemoteDataSource factories build, against a
 * local FisheryServer started on port 18080 before each test and stopped after it. Each test
 * drives a real client call, then reads the result back through another call of the same client,
 * so both the request and the response mapping are checked. The failure helper turns an expected
 * exception into a value, so a test can assert on its fields, such as retryable or code. The
 * device test starts its own DeviceServer on 18087 and stops it in a finally block, so a failed
 * assertion does not leave the port taken.
 */
package com.priviren.fishery.alpha.core.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.Voyage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.DeviceServer
import stubserver.FisheryServer

/** The clients, built by their factories from assets/api.properties, against the stand-ins on 18080/18087. */
@RunWith(RobolectricTestRunner::class)
class LegacyApiClientsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mmsi = "412345678"
    private lateinit var server: FisheryServer

    @Before fun startServer() { server = FisheryServer.start(18080) }

    @After fun stopServer() { server.stop() }

    /**
     * Runs block and returns what it throws when that is a T; any other throwable propagates
     * unchanged, and a block that throws nothing fails the test. T must be reified so that the is
     * T check works at run time.
     */
    private inline fun <reified T : Throwable> failure(block: () -> Unit): T {
        try { block() } catch (e: Throwable) { if (e is T) return e else throw e }
        throw AssertionError("expected ${T::class.simpleName}")
    }

    @Test
    fun vesselIsSavedAfterAnAuthorizationRound() = runBlocking {
        // Seeds the server with the vessel, so lookupVessel returns it and the later save updates
        // an existing record.
        server.putVessel(mmsi, "Hai Yang 1", "Ocean Co", "9876543", "BXYZ")
        val remote = createVesselRemoteDataSource(context)
        assertTrue(remote.fetchDictionary().any { it.typeId == "2001" && it.value == "1" })
        val found = remote.lookupVessel(mmsi)!!
        val profile = VesselProfile(mmsi = mmsi, shipName = found.shipName, companyName = found.companyName, callSign = found.callSign)
        // Authorization is requested before it is checked: the server issues the code that
        // authorizationCode reads back for the check two lines down.
        remote.requestAuthorization(profile)
        // A wrong code is a final refusal, so its ApiException is not retryable.
        assertFalse(failure<ApiException> { remote.checkAuthorization(profile, "wrong") }.retryable)
        remote.checkAuthorization(profile, server.authorizationCode(mmsi))
        // The save is made with a changed ship name, so the lookup that follows proves the server
        // stored the new value and not the seeded one.
        val id = remote.saveVessel(profile.copy(shipName = "Hai Yang 2"), "1", "8.0.0")
        assertNotNull(id)
        assertEquals("Hai Yang 2", remote.lookupVessel(mmsi)!!.shipName)
    }

    @Test
    fun uploadedTunaLogIsReturnedByTheDateQueryAndARepeatNeedsReview() = runBlocking {
        val remote = createTunaLogRemoteDataSource(context)
        val catch = TunaCatchDetail(speciesCode = "BET", speciesName = "Bigeye", retainedNumber = "3", deadDiscardNumber = "1")
        val log = TunaLonglineDraft(id = "log-1", reportDate = "2026-12-01", hookCount = "3000", catches = listOf(catch),
            settingLongitude = DmsCoordinate("122", "15", "0", Hemisphere.E), settingLatitude = DmsCoordinate("30", "30", "5", Hemisphere.S),
            vessel = TunaVesselSnapshot(mmsi = mmsi))
        remote.upload(log)
        assertEquals(setOf("2026-12-01"), remote.fetchSubmittedDates(mmsi, "1", "2026-11-01", "2026-12-31"))
        val online = remote.fetchDaily(mmsi, "2026-12-01").single()
        assertEquals("3000", online.hookCount)
        // The server returns the seconds padded to three digits ("0" comes back as "000", "5" as
        // "500"), while degrees, minutes and hemisphere come back as sent.
        assertEquals(listOf(DmsCoordinate("122", "15", "000", Hemisphere.E), DmsCoordinate("30", "30", "500", Hemisphere.S)),
            listOf(online.settingLongitude, online.settingLatitude))
        assertEquals(listOf("BET", "3", "1"), online.catches.single().let { listOf(it.speciesCode, it.retainedNumber, it.deadDiscardNumber) })
        // Uploading the same log again is refused with TunaReviewRequiredException; its code is
        // "413" and its message carries the report date.
        val review = failure<TunaReviewRequiredException> { remote.upload(log) }
        assertEquals("413", review.code)
        assertEquals("2026-12-01", review.message)
        // The same log with allowDuplicateUpdate set passes, so a repeat is only refused while
        // that flag is false.
        remote.upload(log.copy(allowDuplicateUpdate = true))
    }

    @Test
    fun ciphertextWithoutItsPointMarkerIsDecryptedEvenWhenItsPointStartsWith04() {
        val keys = Sm2Cipher.generateKeyPair()
        // Encrypts until a ciphertext starts with "0404", then drops its first two characters, so
        // the remainder still begins with "04" while its marker is gone; decryption must still
        // return the plaintext.
        val bare = generateSequence { Sm2Cipher.encryptC1C3C2(keys.publicKey, "渔获") }.first { it.startsWith("0404") }.substring(2)
        assertEquals("渔获", Sm2Cipher.decryptC1C3C2(keys.privateKey, bare))
    }

    @Test
    fun addedVoyageIsListedWithItsPort() = runBlocking {
        val remote = createVoyageRemoteDataSource(context)
        val voyage = Voyage(id = "v1", tripNumber = "2026-1", departureTime = "2026-12-01 08:00", departurePort = "Zhoushan", departureTimeZone = 8)
        val added = remote.submitVoyage(voyage, mmsi, "1", VoyageMutation.ADD)
        val listed = remote.fetchVoyages(mmsi, "1", "2026-11-01", "2026-12-31").single()
        assertEquals(added.remoteId, listed.remoteId)
        assertEquals("2026-1", listed.tripNumber)
        assertTrue("Zhoushan" in remote.fetchPorts())
    }

    @Test
    fun serverErrorsAreFinalAndNetworkFailuresRetryable() = runBlocking {
        val voyages = createVoyageRemoteDataSource(context)
        // An id the server does not hold is a server error, which is final.
        assertFalse(failure<ApiException> { voyages.fetchVoyage("missing") }.retryable)
        server.stop()
        // With the server stopped the call fails at the network level, and that failure is
        // retryable.
        assertTrue(failure<ApiException> { createVesselRemoteDataSource(context).lookupVessel(mmsi) }.retryable)
        // Restarted on the same port so the @After stop and later tests find a running server.
        server = FisheryServer.start(18080)
    }

    @Test
    fun positionDevicesAnswerTheConnectionTest() = runBlocking {
        val devices = DeviceServer.start(18087)
        try {
            val remote = createDeviceConnectionRemoteDataSource(context)
            assertTrue(remote.test(ConnectedDeviceType.FISHCOM).detail.isNotBlank())
            val silkRoad = remote.test(ConnectedDeviceType.SILK_ROAD_ZXG, serial = "ANT-1")
            // Coordinates are compared within 1e-9, since they come back as doubles.
            assertEquals(30.5, silkRoad.latitude!!, 1e-9)
            assertEquals(122.25, silkRoad.longitude!!, 1e-9)
        } finally {
            devices.stop()
        }
    }
}
