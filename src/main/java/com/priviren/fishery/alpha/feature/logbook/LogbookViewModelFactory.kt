/*
 * Builds LogbookViewModel instances for ViewModelProvider. Each create call hands the same
 * constructor arguments to a new view model: repositories, remote data sources, vessel profile,
 * version and equipment strings, and the enqueueSync callback.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.FishingLogRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource

class LogbookViewModelFactory(
    private val repository: FishingLogRepository,
    private val voyages: VoyageRepository,
    private val dictionaries: DictionaryRepository,
    private val logRequestRemote: LogRequestRemoteDataSource,
    private val remote: TunaLogRemoteDataSource,
    private val vessel: VesselProfile,
    private val appVersion: String,
    private val equipment: String,
    private val enqueueSync: (String) -> Unit
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked, so a LogbookViewModel is returned every time. The
     * cast only fits when the caller asks for LogbookViewModel or a supertype of it. The factory
     * keeps no cache, so two calls give two separate view models.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LogbookViewModel(
            repository = repository,
            voyages = voyages,
            dictionaries = dictionaries,
            logRequestRemote = logRequestRemote,
            remote = remote,
            vessel = vessel,
            appVersion = appVersion,
            equipment = equipment,
            enqueueSync = enqueueSync,
        ) as T
}
