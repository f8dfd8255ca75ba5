/*
 * Starts the app. The activity builds each local repository and remote data source once, then
 * hands them, along with the sync-scheduling callbacks, to AlphaApp. AlphaApp runs inside a theme
 * whose density maps the screen's short side to a fixed number of dp. AlphaApp is a chain of gates
 * driven by two flows. It shows a loading text until settings and the active vessel have each
 * emitted, then the privacy screen until acceptance is stored, then first-run vessel setup while
 * no active vessel exists. Past the gates, a Navigation 3 back stack switches between the main
 * shell, the tuna or generic log screens, voyage details and vessel settings. Screens push keys to
 * open and pop them on back.
 */
package com.priviren.fishery.alpha

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.priviren.fishery.alpha.core.data.AppSettingsRepository
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.FishingLogRepository
import com.priviren.fishery.alpha.core.data.TunaLogRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.data.createAppSettingsRepository
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.data.createFishingLogRepository
import com.priviren.fishery.alpha.core.data.createTunaLogRepository
import com.priviren.fishery.alpha.core.data.createVesselProfileRepository
import com.priviren.fishery.alpha.core.data.createVoyageRepository
import com.priviren.fishery.alpha.core.designsystem.PelagicAlphaTheme
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.LogCalendarRecord
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.network.VesselRemoteDataSource
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import com.priviren.fishery.alpha.core.network.createDeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.createLogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.createSupportRemoteDataSource
import com.priviren.fishery.alpha.core.network.createTunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource
import com.priviren.fishery.alpha.core.network.createVoyageRemoteDataSource
import com.priviren.fishery.alpha.core.sync.LegacySyncScheduler
import com.priviren.fishery.alpha.feature.logbook.LogbookRoute
import com.priviren.fishery.alpha.feature.tuna.TunaLonglineRoute
import com.priviren.fishery.alpha.feature.vessel.VesselRoute
import com.priviren.fishery.alpha.feature.voyage.VoyageRoute
import com.priviren.fishery.alpha.main.MainShell
import com.priviren.fishery.alpha.onboarding.PrivacyScreen
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * Every dependency is created here, outside setContent, so recompositions reuse the same
     * instances. The lambdas below capture applicationContext rather than the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The verbose flag lives in its own private preferences file and defaults to false when it
        // was never written.
        val diagnostics = getSharedPreferences("alpha_diagnostics", MODE_PRIVATE)
        // Diagnostics are initialized before any repository or data source is created. The same
        // version literal is passed again to the tuna and logbook routes.
        AlphaDiagnostics.initialize(
            applicationContext,
            "8.0.0",
            diagnostics.getBoolean("verbose", false),
        )
        val voyageRepository = createVoyageRepository(applicationContext)
        val tunaLogRepository = createTunaLogRepository(applicationContext)
        val fishingLogRepository = createFishingLogRepository(applicationContext)
        val settingsRepository = createAppSettingsRepository(applicationContext)
        val vesselProfileRepository = createVesselProfileRepository(applicationContext)
        val dictionaryRepository = createDictionaryRepository(applicationContext)
        // legacyApi is the vessel data source. AlphaApp receives it as vesselRemote and hands it
        // only to the two vessel screens.
        val legacyApi = createVesselRemoteDataSource(applicationContext)
        val voyageApi = createVoyageRemoteDataSource(applicationContext)
        val tunaLogApi = createTunaLogRemoteDataSource(applicationContext)
        val logRequestApi = createLogRequestRemoteDataSource(applicationContext)
        val supportApi = createSupportRemoteDataSource(applicationContext)
        val deviceConnectionApi = createDeviceConnectionRemoteDataSource(applicationContext)
        setContent {
            FixedDesignResolution {
                PelagicAlphaTheme {
                    // Navigation bar padding keeps the whole app above the system navigation bar,
                    // and content starts at the top-left corner.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The sync callbacks only enqueue work through LegacySyncScheduler.
                        // onPrivacyReady refreshes the dictionary before resuming pending logs.
                        // Declining privacy finishes this activity together with the ones below it
                        // in the task.
                        AlphaApp(
                            voyageRepository = voyageRepository,
                            tunaLogRepository = tunaLogRepository,
                            fishingLogRepository = fishingLogRepository,
                            settingsRepository = settingsRepository,
                            vesselRepository = vesselProfileRepository,
                            dictionaryRepository = dictionaryRepository,
                            vesselRemote = legacyApi,
                            voyageRemote = voyageApi,
                            tunaRemote = tunaLogApi,
                            logRequestRemote = logRequestApi,
                            supportRemote = supportApi,
                            deviceRemote = deviceConnectionApi,
                            enqueueVesselSync = { LegacySyncScheduler.syncVessel(applicationContext) },
                            enqueueVoyageSync = { LegacySyncScheduler.syncVoyages(applicationContext) },
                            enqueueTunaLogSync = { id ->
                                LegacySyncScheduler.syncTunaLog(applicationContext, id)
                            },
                            enqueueGenericLogSync = { id ->
                                LegacySyncScheduler.syncGenericLog(applicationContext, id)
                            },
                            onPrivacyReady = {
                                LegacySyncScheduler.refreshDictionary(applicationContext)
                                LegacySyncScheduler.resumePendingLogs(applicationContext)
                            },
                            onDeclinePrivacy = { finishAffinity() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Number of dp the screen's short side is mapped to. Changing it rescales every dp and sp size in
 * the app at once.
 */
private const val DESIGN_SHORT_SIDE_DP = 823f

/**
 * 按固定设计分辨率重设 Density：屏幕短边固定为 823 个设计单位，字号缩放沿用系统设置。
 */
@Composable
private fun FixedDesignResolution(content: @Composable () -> Unit) {
    // The platform density is kept only for its font scale, so the user's text size setting still
    // applies.
    val platformDensity = LocalDensity.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Display metrics give raw pixel sizes, which do not depend on the density overridden below.
    val displayMetrics = context.resources.displayMetrics
    // 竖屏取宽、横屏取高，方向未知时取较短的一边。
    val shortSidePx =
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> displayMetrics.widthPixels
            Configuration.ORIENTATION_LANDSCAPE -> displayMetrics.heightPixels
            else -> minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    // Example: a portrait screen 1080 px wide gives 1080 / 823 ≈ 1.312 px per dp, so 823 dp fills
    // the width exactly. A 1646 px short side would give exactly 2.0.
    val fixedDensity = Density(
        density = shortSidePx / DESIGN_SHORT_SIDE_DP,
        fontScale = platformDensity.fontScale,
    )
    // Only LocalDensity is replaced. LocalConfiguration still reports the platform's screenWidthDp
    // and screenHeightDp, so code mixing the two sees different dp scales.
    CompositionLocalProvider(LocalDensity provides fixedDensity) {
        content()
    }
}

/**
 * Shows the first screen whose gate has not yet passed and returns early. Each early return drops
 * the composables after it from the composition, so state remembered after a gate, such as the
 * back stack, only exists once that gate has passed.
 */
@Composable
private fun AlphaApp(
    voyageRepository: VoyageRepository,
    tunaLogRepository: TunaLogRepository,
    fishingLogRepository: FishingLogRepository,
    settingsRepository: AppSettingsRepository,
    vesselRepository: VesselProfileRepository,
    dictionaryRepository: DictionaryRepository,
    vesselRemote: VesselRemoteDataSource,
    voyageRemote: VoyageRemoteDataSource,
    tunaRemote: TunaLogRemoteDataSource,
    logRequestRemote: LogRequestRemoteDataSource,
    supportRemote: SupportRemoteDataSource,
    deviceRemote: DeviceConnectionRemoteDataSource,
    enqueueVesselSync: () -> Unit,
    enqueueVoyageSync: () -> Unit,
    enqueueTunaLogSync: (String) -> Unit,
    enqueueGenericLogSync: (String) -> Unit,
    onPrivacyReady: suspend () -> Unit,
    onDeclinePrivacy: () -> Unit,
) {
    // Stays null until the settings flow emits, and null is read as "not loaded yet".
    var settings by remember { mutableStateOf<AppSettings?>(null) }
    var vessel by remember { mutableStateOf<VesselProfile?>(null) }
    // Separates "no vessel emission yet" from "the active vessel is null". The second case is the
    // first-run setup handled below.
    var vesselLoaded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Collection lasts as long as AlphaApp is in the composition and restarts only if a different
    // repository instance is passed.
    LaunchedEffect(settingsRepository) { settingsRepository.settings.collect { settings = it } }
    LaunchedEffect(vesselRepository) {
        // Every emission, including null, marks the vessel as loaded.
        vesselRepository.observeActive().collect {
            vessel = it
            vesselLoaded = true
        }
    }

    val loadedSettings = settings
    // Both first emissions are required, so a flow that never emits leaves the loading text on
    // screen.
    if (loadedSettings == null || !vesselLoaded) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("正在初始化… / Initializing…") }
        return
    }

    // Agreeing only stores the flag. This gate is passed when the settings flow emits the stored
    // value and AlphaApp recomposes.
    if (!loadedSettings.privacyAccepted) {
        PrivacyScreen(
            onAgree = {
                scope.launch {
                    settingsRepository.setPrivacyAccepted(true)
                }
            },
            onDecline = onDeclinePrivacy,
        )
        return
    }
    // Placed after the privacy gate, so the dictionary refresh and pending-log resume start only
    // once privacy is accepted. Placed before the vessel gate, so they also run during first-run
    // setup. The effect starts again whenever this point leaves and re-enters the composition.
    LaunchedEffect(Unit) { onPrivacyReady() }
    // With no active vessel, the user must create one here, and onBack does nothing. Once
    // observeActive emits a non-null vessel, this screen is replaced by the navigation below.
    if (vessel == null) {
        VesselRoute(
            vesselRepository = vesselRepository,
            settingsRepository = settingsRepository,
            dictionaryRepository = dictionaryRepository,
            vesselRemote = vesselRemote,
            enqueueVesselSync = enqueueVesselSync,
            firstRun = true,
            onBack = {},
        )
        return
    }

    // 日历只列出当前记录种类的日志，并标出是否已同步。
    val logType = loadedSettings.fishingLogType
    // Tuna summaries are collected whatever the current log type. Only the branch below decides
    // which list feeds the calendar.
    val tunaSummaries by tunaLogRepository.observeAll().collectAsState(initial = emptyList())
    // Remembering the flow per log type and repository keeps collectAsState from restarting on
    // every recomposition. Switching the log type builds a new flow.
    val genericRecords by remember(logType, fishingLogRepository) { fishingLogRepository.observeDrafts(logType) }
        .collectAsState(initial = emptyList())
    val calendarActivities =
        if (logType == FishingLogType.TUNA_LONGLINE) {
            // Example: two tuna summaries, one SYNCED and one in any other state, give two records
            // flagged true and false.
            tunaSummaries.map { LogCalendarRecord(it.reportDate, it.syncState == SyncState.SYNCED) }
        } else {
            genericRecords.map { LogCalendarRecord(it.reportDate, it.syncState == SyncState.SYNCED) }
        }

    // Starts with HomeRoute. Screens push keys onto the end, and back removes the last one.
    val backStack = rememberSaveable { mutableStateListOf<NavKey>(HomeRoute) }
    // Back never removes the last remaining entry, so HomeRoute stays at the bottom and back on
    // the home screen leaves the stack unchanged.
    fun pop() { if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) }

    // The saveable-state decorator keeps each entry's saved UI state while other entries sit above
    // it. The ViewModel decorator gives each entry its own ViewModelStore, which is cleared when
    // the entry is popped.
    NavDisplay(
        backStack = backStack,
        onBack = ::pop,
        entryDecorators =
            listOf(
                rememberSaveableStateHolderNavEntryDecorator(),
                rememberViewModelStoreNavEntryDecorator(),
            ),
        entryProvider =
            entryProvider {
                entry<HomeRoute> {
                    // The vessel gate above returns before NavDisplay whenever vessel is null, so
                    // it is non-null when this entry composes.
                    val profile = requireNotNull(vessel)
                    MainShell(
                        voyageRepository = voyageRepository,
                        vesselRepository = vesselRepository,
                        vesselProfile = profile,
                        activityDates = calendarActivities,
                        dictionaryRepository = dictionaryRepository,
                        voyageRemote = voyageRemote,
                        enqueueVoyageSync = enqueueVoyageSync,
                        appSettings = loadedSettings,
                        settingsRepository = settingsRepository,
                        tunaRemote = tunaRemote,
                        logRequestRemote = logRequestRemote,
                        supportRemote = supportRemote,
                        deviceRemote = deviceRemote,
                        onOpenVesselSettings = { backStack += VesselSettingsRouteKey },
                        onOpenLog = { type, date, readSource ->
                            backStack +=
                                if (type == FishingLogType.TUNA_LONGLINE) {
                                    // TUNA_LONGLINE opens the dedicated tuna screen, so its key
                                    // drops the type. Every other type goes to the generic
                                    // logbook, which keeps the type in its key.
                                    TunaLonglineRouteKey(date, readSource)
                                } else {
                                    LogbookRouteKey(type, date, readSource)
                                }
                        },
                    )
                }
                // The time zone offset and settings come from the current loadedSettings, so a
                // settings change recomposes this screen with the new values. Opening a voyage
                // pushes its detail above this entry.
                entry<TunaLonglineRouteKey> { route ->
                    TunaLonglineRoute(
                        repository = tunaLogRepository,
                        vesselRepository = vesselRepository,
                        dictionaryRepository = dictionaryRepository,
                        voyageRepository = voyageRepository,
                        remote = tunaRemote,
                        logRequestRemote = logRequestRemote,
                        appVersion = "8.0.0",
                        enqueueUpload = enqueueTunaLogSync,
                        reportDate = route.date,
                        source = route.source,
                        timeZoneOffsetHours = loadedSettings.defaultTimeZoneOffset,
                        appSettings = loadedSettings,
                        deviceRemote = deviceRemote,
                        onOpenVoyage = { id -> backStack += VoyageDetailRouteKey(id) },
                        onBack = ::pop,
                    )
                }
                // mmsi and captain fall back to empty strings, while vessel itself must be
                // non-null, which the vessel gate ensures.
                entry<LogbookRouteKey> { route ->
                    LogbookRoute(
                        fishingLogType = route.type,
                        reportDate = route.date,
                        source = route.source,
                        mmsi = vessel?.mmsi.orEmpty(),
                        defaultCaptain = vessel?.captainName.orEmpty(),
                        timeZoneOffsetHours = loadedSettings.defaultTimeZoneOffset,
                        vessel = requireNotNull(vessel),
                        appVersion = "8.0.0",
                        repository = fishingLogRepository,
                        voyageRepository = voyageRepository,
                        dictionaryRepository = dictionaryRepository,
                        tunaRemote = tunaRemote,
                        logRequestRemote = logRequestRemote,
                        appSettings = loadedSettings,
                        deviceRemote = deviceRemote,
                        enqueueUpload = enqueueGenericLogSync,
                        onOpenVoyage = { id -> backStack += VoyageDetailRouteKey(id) },
                        onBack = ::pop,
                    )
                }
                // Reached from either log screen by voyage id. Exiting pops back to that log.
                entry<VoyageDetailRouteKey> { route ->
                    VoyageRoute(
                        repository = voyageRepository,
                        vessels = vesselRepository,
                        dictionaries = dictionaryRepository,
                        remote = voyageRemote,
                        enqueueSync = enqueueVoyageSync,
                        initialVoyageId = route.voyageId,
                        onExit = ::pop,
                    )
                }
                // The same vessel screen as the first-run gate, but with firstRun false and back
                // popping to the home shell that opened it.
                entry<VesselSettingsRouteKey> {
                    VesselRoute(
                        vesselRepository = vesselRepository,
                        settingsRepository = settingsRepository,
                        dictionaryRepository = dictionaryRepository,
                        vesselRemote = vesselRemote,
                        enqueueVesselSync = enqueueVesselSync,
                        firstRun = false,
                        onBack = ::pop,
                    )
                }
            },
    )
}
