package com.priviren.fishery.alpha

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.designsystem.PelagicAlphaTheme
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.network.createDeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.createLogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.createSupportRemoteDataSource
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVoyageRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler

/**
 * Single entry activity that builds the data layer and hands it, with the sync and close
 * callbacks, to the Compose UI.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "verbose" flag reads as false until something stores it in this private preferences
        // file, so diagnostics start quiet on a fresh install.
        val diagnostics = getSharedPreferences("alpha_diagnostics", MODE_PRIVATE)
        AlphaDiagnostics.initialize(
            applicationContext,
            "8.0.0",
            diagnostics.getBoolean("verbose", false),
        )
        // Repositories and remote data sources are created once per onCreate, outside setContent,
        // so recomposition keeps the same instances; recreating the activity builds new ones.
        val voyageRepository = createVoyageRepository(applicationContext)
        val tunaLogRepository = createTunaLogRepository(applicationContext)
        val fishingLogRepository = createFishingLogRepository(applicationContext)
        val settingsRepository = createAppSettingsRepository(applicationContext)
        val vesselProfileRepository = createVesselProfileRepository(applicationContext)
        val dictionaryRepository = createDictionaryRepository(applicationContext)
        val legacyApi = createVesselRemoteDataSource(applicationContext)
        val voyageApi = createVoyageRemoteDataSource(applicationContext)
        val tunaLogApi = createTunaLogRemoteDataSource(applicationContext)
        val logRequestApi = createLogRequestRemoteDataSource(applicationContext)
        val supportApi = createSupportRemoteDataSource(applicationContext)
        val deviceConnectionApi = createDeviceConnectionRemoteDataSource(applicationContext)
        setContent {
            FixedDesignResolution {
                PelagicAlphaTheme {
                    // Navigation bar padding keeps the app content clear of the system navigation
                    // bar, and the content is anchored at the top-left.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The sync callbacks hand the scheduler the application context rather
                        // than the activity. The dictionary callback requests a dictionary refresh
                        // first and then resumes pending logs. finishAffinity closes every
                        // activity in this task with the same affinity, not just this one.
                        AlphaApp(
                            voyageRepository = voyageRepository,
                            tunaLogRepository = tunaLogRepository,
                            fishingLogRepository = fishingLogRepository,
                            settingsRepository = settingsRepository,
                            vesselProfileRepository = vesselProfileRepository,
                            dictionaryRepository = dictionaryRepository,
                            legacyApi = legacyApi,
                            voyageApi = voyageApi,
                            tunaLogApi = tunaLogApi,
                            logRequestApi = logRequestApi,
                            supportApi = supportApi,
                            deviceConnectionApi = deviceConnectionApi,
                            onSyncVessel = { LegacySyncScheduler.syncVessel(applicationContext) },
                            onSyncVoyages = { LegacySyncScheduler.syncVoyages(applicationContext) },
                            onSyncTunaLog = { id ->
                                LegacySyncScheduler.syncTunaLog(applicationContext, id)
                            },
                            onSyncGenericLog = { id ->
                                LegacySyncScheduler.syncGenericLog(applicationContext, id)
                            },
                            onSyncDictionary = {
                                LegacySyncScheduler.refreshDictionary(applicationContext)
                                LegacySyncScheduler.resumePendingLogs(applicationContext)
                            },
                            onCloseApp = { finishAffinity() },
                        )
                    }
                }
            }
        }
    }
}
