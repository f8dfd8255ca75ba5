/*
 * Creates TunaLonglineViewModel for a ViewModelProvider, passing in the repositories, remote data
 * sources, app version string and sync callback held by the factory. Every view model it creates
 * gets these same instances.
 */
package com.priviren.fishery.alpha.feature.tuna

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.TunaLogRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource

class TunaLonglineViewModelFactory(
    private val repository: TunaLogRepository,
    private val vessels: VesselProfileRepository,
    private val dictionaries: DictionaryRepository,
    private val voyages: VoyageRepository,
    private val remote: TunaLogRemoteDataSource,
    private val logRequestRemote: LogRequestRemoteDataSource,
    private val appVersion: String,
    private val enqueueSync: (String) -> Unit,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored and a TunaLonglineViewModel is always
     * returned. A request for any other class fails only where the caller uses the result as that
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TunaLonglineViewModel(
            repository,
            vessels,
            dictionaries,
            voyages,
            remote,
            logRequestRemote,
            appVersion,
            enqueueSync,
        ) as T
}
