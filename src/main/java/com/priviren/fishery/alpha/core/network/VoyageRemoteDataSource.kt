/*
 * Declares the suspending server calls for ports and voyages: fetching one voyage by remote id or
 * a list filtered by MMSI, operation type and date range. It also covers previewing an update and
 * submitting a voyage, where a mutation chooses add, update or end.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.Voyage

interface VoyageRemoteDataSource {
    suspend fun fetchPorts(): List<String>
    suspend fun fetchVoyage(remoteId: String): RemoteVoyage
    suspend fun fetchVoyages(
        mmsi: String,
        operationTypeCode: String,
        startDate: String,
        endDate: String,
    ): List<RemoteVoyage>
    suspend fun previewVoyageUpdate(
        voyage: Voyage,
        mmsi: String,
        operationTypeCode: String,
    ): VoyageSubmitResult
    suspend fun submitVoyage(
        voyage: Voyage,
        mmsi: String,
        operationTypeCode: String,
        mutation: VoyageMutation,
    ): VoyageSubmitResult
}
