/*
 * Declares the suspending server calls for vessel setup: dictionary fetch, MMSI lookup that may
 * find nothing, authorization request and check, and saving.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.VesselProfile

interface VesselRemoteDataSource {
    suspend fun fetchDictionary(): List<RemoteDictionaryCode>
    suspend fun lookupVessel(mmsi: String): VesselLookup?
    suspend fun requestAuthorization(profile: VesselProfile)
    suspend fun checkAuthorization(profile: VesselProfile, authorizationCode: String)
    suspend fun saveVessel(profile: VesselProfile, operationTypeCode: String, appVersion: String): String?
}
