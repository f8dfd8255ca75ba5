/*
 * Builds the main screen: MainShell composes only the page of the selected bottom tab, and the
 * pages defined here launch remote calls from coroutine scopes they remember. The private suspend
 * helpers at the top take MutableState holders. A page sets a busy flag and a status text,
 * launches the helper, and the helper writes the outcome and clears the busy flag. For feedback,
 * the helper also bumps a counter that a LaunchedEffect is keyed on, so the list reloads. The
 * settings pages share one notice state owned by SettingsPage.
 */
package com.priviren.fishery.alpha.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.data.AppSettingsRepository
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaStatusColors
import com.priviren.fishery.alpha.core.designsystem.FormField
import com.priviren.fishery.alpha.core.designsystem.FormSurface
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.R
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.LogCalendarRecord
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogRequestRecord
import com.priviren.fishery.alpha.core.model.LogRequestStatus
import com.priviren.fishery.alpha.core.model.LogRequestValidator
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.AppUpdateInfo
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.FeedbackRecord
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import com.priviren.fishery.alpha.feature.home.HomeScreen
import com.priviren.fishery.alpha.feature.voyage.VoyageRoute
import kotlinx.coroutines.launch
import java.io.File

/**
 * Runs one LAN scan and reports it through the given states; the caller sets scanning to true and
 * a progress text before launching this, and both outcome branches set scanning back to false so
 * the Scan button enables again.
 */
private suspend fun deviceConnectionScan(
    remote: DeviceConnectionRemoteDataSource,
    scanning: MutableState<Boolean>,
    resultText: MutableState<String>,
    ipText: MutableState<String>,
) {
    // Any exception thrown by the scan lands in onFailure instead of propagating to the launching
    // scope.
    runCatching { remote.scanIpDevices() }
        .onSuccess { devices ->
            scanning.value = false
            // Only the first device found is used; with several results the rest are ignored.
            val first = devices.firstOrNull()
            if (first == null) {
                resultText.value = "未发现兼容设备 / No compatible device found"
            } else {
                // This overwrites whatever IP the user had typed, so the discovered endpoint is
                // what Test and Save send afterwards.
                ipText.value = first.endpoint
                resultText.value = "已发现设备 / Device discovered: ${first.endpoint}"
            }
        }
        .onFailure { throwable ->
            scanning.value = false
            resultText.value = "扫描失败 / Scan failed: ${throwable.message.orEmpty()}"
            // Scan failures are also written to the diagnostics log; the test failure branch below
            // only updates the text.
            AlphaDiagnostics.error("device-scan", "LAN device scan failed", throwable)
        }
}

/**
 * Tests the selected device type against the trimmed IP and serial and puts the outcome in
 * resultText; testing is reset in both branches so the Test button enables again.
 */
private suspend fun deviceConnectionTest(
    remote: DeviceConnectionRemoteDataSource,
    selected: MutableState<ConnectedDeviceType>,
    ipText: MutableState<String>,
    serialText: MutableState<String>,
    testing: MutableState<Boolean>,
    resultText: MutableState<String>,
) {
    runCatching {
        remote.test(
            type = selected.value,
            ip = ipText.value.trim(),
            serial = serialText.value.trim(),
        )
    }
        .onSuccess { result ->
            testing.value = false
            // A position line is added only when both coordinates are present: latitude 12.5,
            // longitude 130.25 and utc "x" give "\n12.5, 130.25  x"; a blank utc drops the two
            // spaces and the time, and a missing coordinate adds nothing at all.
            val fix = if (result.latitude != null && result.longitude != null) {
                "\n${result.latitude}, ${result.longitude}${result.utc.takeIf { it.isNotBlank() }?.let { "  $it" } ?: ""}"
            } else {
                ""
            }
            // The detail text of the result always comes first, so a result without a position
            // shows the detail alone.
            resultText.value = result.detail + fix
        }
        .onFailure { throwable ->
            testing.value = false
            resultText.value = "测试失败 / Connection test failed\n${throwable.message.orEmpty()}"
        }
}

/**
 * Sends one feedback entry for the vessel with phone and content trimmed and the version passed as
 * the literal shown; the caller clears the error and sets submitting before launching this.
 */
private suspend fun feedbackSubmit(
    remote: SupportRemoteDataSource,
    mmsi: String,
    phone: MutableState<String>,
    content: MutableState<String>,
    submitting: MutableState<Boolean>,
    refresh: MutableState<Int>,
    error: MutableState<String>,
) {
    kotlin.runCatching {
        remote.submitFeedback(
            mmsi = mmsi,
            phone = phone.value.trim(),
            content = content.value.trim(),
            version = "8.0.0",
        )
    }.onSuccess {
        // Only the content is cleared on success; the phone stays filled for the next entry.
        content.value = ""
        submitting.value = false
        // Incrementing refresh changes a key of the LaunchedEffect in FeedbackSettings, which
        // refetches the list so the new entry appears.
        refresh.value = refresh.value + 1
    }.onFailure { throwable -> error.value = "提交失败 / Submit failed: ${throwable.message.orEmpty()}"; submitting.value = false }
}

/**
 * Home of the app: the page of the selected tab above a bottom bar with the five [MainTab]s. The
 * tab survives recreation; going to another route and back keeps it.
 */
@Composable
internal fun MainShell(
    voyageRepository: VoyageRepository,
    vesselRepository: VesselProfileRepository,
    vesselProfile: VesselProfile,
    activityDates: List<LogCalendarRecord>,
    dictionaryRepository: DictionaryRepository,
    voyageRemote: VoyageRemoteDataSource,
    enqueueVoyageSync: () -> Unit,
    appSettings: AppSettings,
    settingsRepository: AppSettingsRepository,
    tunaRemote: TunaLogRemoteDataSource,
    logRequestRemote: LogRequestRemoteDataSource,
    supportRemote: SupportRemoteDataSource,
    deviceRemote: DeviceConnectionRemoteDataSource,
    onOpenVesselSettings: () -> Unit,
    onOpenLog: (FishingLogType, String, LogReadSource) -> Unit,
) {
    // rememberSaveable keeps the selected tab across configuration change and process recreation;
    // LOGS is the tab shown first.
    var tab by rememberSaveable { mutableStateOf(MainTab.LOGS) }
    val scope = rememberCoroutineScope()
    // Read below as entries of the form "mmsi|logTypeName|day"; the cache is handed to
    // refreshMonthStatus and is remembered but not saved, so it starts empty after recreation.
    val onlineDateCache = remember { mutableStateOf(ArrayList<String>()) }
    // Passed to HomeScreen as monthLoading and to refreshMonthStatus as a setter lambda.
    var monthLoading by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the page all the height the navigation bar does not take.
        Box(Modifier.weight(1f)) {
            // Only the selected branch is in composition, so leaving a tab drops the remembered
            // state of its page. Returning composes it fresh; for a request tab, this means the
            // list is fetched again.
            when (tab) {
                MainTab.VOYAGE -> VoyageRoute(
                    repository = voyageRepository,
                    vessels = vesselRepository,
                    dictionaries = dictionaryRepository,
                    remote = voyageRemote,
                    enqueueSync = enqueueVoyageSync,
                )
                MainTab.LOGS -> {
                    val logType = appSettings.fishingLogType
                    // Entries are matched on vessel and log type: for mmsi 123 and a type named T,
                    // the entry "123|T|d" passes the filter and substringAfterLast yields "d",
                    // while entries of other vessels or types are skipped.
                    val prefix = "${vesselProfile.mmsi}|${logType.name}|"
                    HomeScreen(
                        logType = logType,
                        defaultTimeZoneOffset = appSettings.defaultTimeZoneOffset,
                        hasDefaultTimeZone = appSettings.hasDefaultTimeZone,
                        activityDates = activityDates,
                        onlineDates = onlineDateCache.value.filter { it.startsWith(prefix) }.map { it.substringAfterLast('|') }.toSet(),
                        mmsi = vesselProfile.mmsi,
                        onChangeVessel = onOpenVesselSettings,
                        onMonthChange = { year, month ->
                            scope.launch {
                                // Each month change launches its own refresh in the shell's scope,
                                // which lives as long as MainShell stays composed.
                                refreshMonthStatus(logType, month, year, vesselProfile, { monthLoading = it }, tunaRemote, onlineDateCache)
                            }
                        },
                        onOpenLog = onOpenLog,
                        onSaveTimeZone = { offset -> scope.launch { saveDefaultTimeZoneOffset(settingsRepository, offset) } },
                        monthLoading = monthLoading,
                    )
                }
                // Both request tabs share one composable; the kind selects what is fetched and
                // which date fields the form shows.
                MainTab.SUPPLEMENT -> LogRequestList(LogRequestKind.SUPPLEMENT, vesselProfile, logRequestRemote)
                MainTab.UPDATE -> LogRequestList(LogRequestKind.MODIFICATION, vesselProfile, logRequestRemote)
                MainTab.SETTINGS -> SettingsPage(vesselProfile, appSettings, settingsRepository, supportRemote, deviceRemote, onOpenVesselSettings)
            }
        }
        NavigationBar(containerColor = Color.White) {
            // One item per MainTab in declaration order; the selected item swaps to selectedIcon,
            // drawn with tint Unspecified so the drawable keeps its own colors.
            MainTab.entries.forEach { entry ->
                NavigationBarItem(
                    selected = tab == entry,
                    onClick = { tab = entry },
                    icon = {
                        Icon(
                            painterResource(if (tab == entry) entry.selectedIcon else entry.icon),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp),
                            tint = Color.Unspecified,
                        )
                    },
                    label = { Text(stringResource(entry.labelRes), fontSize = 15.sp) },
                )
            }
        }
    }
}

/**
 * Supplement (date range) or modification (one log date) requests of the vessel from the server,
 * newest as the server lists them, with a form for a new request.
 */
@Composable
private fun LogRequestList(kind: LogRequestKind, vessel: VesselProfile, remote: LogRequestRemoteDataSource) {
    val scope = rememberCoroutineScope()
    // Counter whose change re-runs the LaunchedEffect below; submitLogRequest receives it.
    val refreshSignal = remember { mutableStateOf(0) }
    var records by remember { mutableStateOf<List<LogRequestRecord>>(emptyList()) }
    var loadError by remember { mutableStateOf<String?>(null) }
    // A non-null draft means the request dialog is open; each field edit replaces it with a copy.
    var editor by remember { mutableStateOf<LogRequestDraft?>(null) }
    var editorError by remember { mutableStateOf<String?>(null) }
    // While saving, both dialog buttons are disabled and dismissing from outside is ignored.
    var saving by remember { mutableStateOf(false) }
    var successMessage by remember { mutableStateOf("") }
    // The fetch runs again whenever the kind, the vessel MMSI or the refresh counter changes,
    // cancelling a fetch still running for the old keys. On failure the previous records stay and
    // only the error text is set; success clears the error.
    LaunchedEffect(kind, vessel.mmsi, refreshSignal.value) {
        runCatching { remote.fetch(vessel.mmsi, kind) }
            .onSuccess { records = it; loadError = null }
            .onFailure { loadError = "加载失败 / Load failed: ${it.message.orEmpty()}" }
    }
    val supplement = kind == LogRequestKind.SUPPLEMENT
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        // The header action opens the dialog with a fresh draft for this kind and vessel,
        // replacing any unsent draft and clearing its error.
        LegacyMainHeader(
            title = if (supplement) "日志补报 / Log supplement" else "日志修改 / Log modification",
            right = "新增申请 / New request",
            onRight = { editor = LogRequestDraft(kind, vessel.companyName, vessel.shipName, vessel.mmsi); editorError = null },
        )
        Column(Modifier.fillMaxSize().alphaVerticalScroll().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (successMessage.isNotBlank()) Text(successMessage, color = AlphaColors.Success, fontSize = 16.sp)
            loadError?.let { Text(it, color = AlphaStatusColors.Rejected, fontSize = 16.sp) }
            // The empty hint shows only when there is no error, so a failed first load shows the
            // error alone.
            if (records.isEmpty() && loadError == null) Text("暂无申请 / No requests", color = AlphaColors.Muted, fontSize = 16.sp)
            records.forEach { record ->
                FormSurface {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // Supplement rows show the start to end range, modification rows the
                            // single log date.
                            Text(
                                if (supplement) "${record.startDate} ~ ${record.endDate}" else record.logDate,
                                color = AlphaColors.Navy,
                                fontSize = 18.sp,
                            )
                            Text(record.reason, color = AlphaColors.Navy, fontSize = 16.sp)
                            Text("${record.submitTime}  ${record.phone}", color = AlphaColors.Muted, fontSize = 14.sp)
                        }
                        // The when covers every LogRequestStatus, so a new status value fails
                        // compilation until it is given a color.
                        Text(
                            record.status.label,
                            color = when (record.status) {
                                LogRequestStatus.PENDING -> AlphaStatusColors.Pending
                                LogRequestStatus.APPROVED -> AlphaStatusColors.Approved
                                LogRequestStatus.EXPIRED -> AlphaStatusColors.Expired
                                LogRequestStatus.REJECTED -> AlphaStatusColors.Rejected
                            },
                            fontSize = 16.sp,
                        )
                    }
                }
            }
        }
    }
    editor?.let { draft ->
        AlphaDialog(
            onDismissRequest = { if (!saving) editor = null },
            titleZh = if (supplement) "补报申请" else "修改申请",
            titleEn = if (supplement) "Supplement request" else "Modification request",
            content = {
                Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    if (supplement) {
                        // Each edit copies the draft captured at this composition; the state write
                        // recomposes the dialog, so the next edit starts from the updated draft.
                        FormField("开始日期", "Start date", draft.startDate, { editor = draft.copy(startDate = it) }, placeholder = "yyyy-MM-dd")
                        FormField("结束日期", "End date", draft.endDate, { editor = draft.copy(endDate = it) }, placeholder = "yyyy-MM-dd")
                    } else {
                        FormField("日志日期", "Log date", draft.logDate, { editor = draft.copy(logDate = it) }, placeholder = "yyyy-MM-dd")
                    }
                    FormField("手机号码", "Mobile", draft.phone, { editor = draft.copy(phone = it) })
                    FormField("情况说明", "Description", draft.reason, { editor = draft.copy(reason = it) })
                    editorError?.let { Text(it, color = AlphaStatusColors.Rejected, fontSize = 15.sp) }
                }
            },
            actions = {
                AlphaDialogButton("取消 / Cancel", { editor = null }, primary = false, enabled = !saving)
                AlphaDialogButton("提交 / Submit", {
                    // Validation runs before any network call; a non-null result is shown as the
                    // error and the dialog stays open.
                    val problem = LogRequestValidator.validate(draft)
                    if (problem != null) {
                        editorError = problem
                    } else {
                        // saving is set before launching so a second tap cannot start another
                        // submission; submitLogRequest gets setters for saving, the draft, the
                        // error and the success message, plus the refresh counter.
                        saving = true
                        scope.launch {
                            submitLogRequest(remote, draft, { saving = it }, { editor = it }, { editorError = it }, { successMessage = it }, refreshSignal)
                        }
                    }
                }, enabled = !saving)
            },
        )
    }
}

/**
 * Rows of the settings list in display order, each with a Chinese and an English label and a
 * drawable resource id.
 */
private enum class SettingsRow(val zh: String, val en: String, val icon: Int) {
    VESSEL("船舶设置", "Vessel", R.drawable.legacy_setting_vessel),
    DEVICE("设备连接", "Device connection", R.drawable.legacy_setting_device),
    FEEDBACK("意见反馈", "Feedback", R.drawable.legacy_setting_feedback),
    UPDATE("版本更新", "App update", R.drawable.legacy_setting_update),
    LOG("上传诊断日志", "Upload diagnostics", R.drawable.legacy_setting_log),
}

/**
 * Settings: a row list on the left (the vessel row opens the vessel route) and the page of the
 * chosen row on the right; results of each action show as a notice below it.
 */
@Composable
private fun SettingsPage(
    vessel: VesselProfile,
    appSettings: AppSettings,
    settingsRepository: AppSettingsRepository,
    supportRemote: SupportRemoteDataSource,
    deviceRemote: DeviceConnectionRemoteDataSource,
    onOpenVesselSettings: () -> Unit,
) {
    // DEVICE is the default page because a click on the VESSEL row navigates away instead of
    // selecting it.
    var row by rememberSaveable { mutableStateOf(SettingsRow.DEVICE) }
    val notice = remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        LegacyMainHeader(title = "设置 / Settings")
        Row(Modifier.fillMaxSize()) {
            Column(Modifier.width(280.dp).fillMaxSize().background(Color.White)) {
                SettingsRow.entries.forEach { entry ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(if (entry == row) AlphaColors.OceanSoft else Color.White)
                            .clickable {
                                // Any row click clears the notice so a message from one page does
                                // not linger on another.
                                notice.value = null
                                if (entry == SettingsRow.VESSEL) onOpenVesselSettings() else row = entry
                            }
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(painterResource(entry.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                        Text("${entry.zh} / ${entry.en}", color = AlphaColors.Navy, fontSize = 17.sp)
                    }
                    HorizontalDivider(color = AlphaColors.Border)
                }
            }
            Column(Modifier.weight(1f).fillMaxSize().alphaVerticalScroll().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                when (row) {
                    // A click never sets row to VESSEL, but the exhaustive when still needs a
                    // branch for it.
                    SettingsRow.VESSEL, SettingsRow.DEVICE -> DeviceSettings(appSettings, settingsRepository, deviceRemote)
                    SettingsRow.FEEDBACK -> FeedbackSettings(vessel.mmsi, supportRemote)
                    SettingsRow.UPDATE -> UpdateSettings(vessel.mmsi, supportRemote, notice)
                    SettingsRow.LOG -> {
                        // This scope belongs to the LOG branch, so switching to another row
                        // cancels an upload still running.
                        val scope = rememberCoroutineScope()
                        Button(onClick = {
                            scope.launch {
                                // With no current diagnostics file, nothing is uploaded and the
                                // notice says so.
                                val file = AlphaDiagnostics.currentFile()
                                if (file == null) {
                                    notice.value = "暂无诊断日志 / No diagnostic log"
                                } else {
                                    uploadSettingsDiagnostics(notice, supportRemote, vessel.mmsi, file)
                                }
                            }
                        }) { Text("上传诊断日志 / Upload diagnostics") }
                    }
                }
                // The shared notice shows under whichever page is selected; UpdateSettings and the
                // diagnostics upload write to it.
                notice.value?.let { Text(it, color = AlphaColors.Navy, fontSize = 16.sp) }
            }
        }
    }
}

/**
 * Edits the connected device. Type, IP and antenna serial start from the saved settings. Scan,
 * test and save all report into one result text, where the latest write wins.
 */
@Composable
private fun DeviceSettings(
    appSettings: AppSettings,
    settingsRepository: AppSettingsRepository,
    deviceRemote: DeviceConnectionRemoteDataSource,
) {
    val scope = rememberCoroutineScope()
    // Seeded once from appSettings; remember has no key, so later settings changes do not reset
    // fields already on screen.
    val selected = remember { mutableStateOf(appSettings.connectedDevice) }
    val ipText = remember { mutableStateOf(appSettings.connectedDeviceIp) }
    val serialText = remember { mutableStateOf(appSettings.connectedDeviceSerial) }
    val scanning = remember { mutableStateOf(false) }
    val testing = remember { mutableStateOf(false) }
    val resultText = remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded = true }) { Text(selected.value.bilingualName, fontSize = 17.sp) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            ConnectedDeviceType.entries.forEach { type ->
                AlphaDropdownMenuItem(selected = type == selected.value, text = { Text(type.bilingualName) }, onClick = { selected.value = type; expanded = false })
            }
        }
    }
    // Fields appear according to the chosen type's requiresIp and requiresSerial flags; a hidden
    // field keeps its text, which Test and Save still send.
    if (selected.value.requiresIp) FormField("设备 IP", "Device IP", ipText.value, { ipText.value = it })
    if (selected.value.requiresSerial) FormField("天线序列号", "Antenna serial", serialText.value, { serialText.value = it })
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Scanning is offered only for types that need an IP, since a scan result fills the IP
        // field.
        if (selected.value.requiresIp) {
            OutlinedButton(enabled = !scanning.value, onClick = {
                scanning.value = true
                resultText.value = "正在扫描… / Scanning…"
                scope.launch { deviceConnectionScan(deviceRemote, scanning, resultText, ipText) }
            }) { Text("扫描 / Scan") }
        }
        // The busy flag and progress text are set before launching; deviceConnectionTest resets
        // the flag.
        OutlinedButton(enabled = !testing.value, onClick = {
            testing.value = true
            resultText.value = "正在测试… / Testing…"
            scope.launch { deviceConnectionTest(deviceRemote, selected, ipText, serialText, testing, resultText) }
        }) { Text("测试连接 / Test") }
        Button(onClick = {
            scope.launch {
                // Values are trimmed as in the test call; "Saved" appears only after
                // saveConnectedDevice returns.
                saveConnectedDevice(settingsRepository, selected.value, ipText.value.trim(), serialText.value.trim())
                resultText.value = "已保存 / Saved"
            }
        }) { Text("保存 / Save") }
    }
    if (resultText.value.isNotBlank()) Text(resultText.value, color = AlphaColors.Navy, fontSize = 16.sp)
}

/**
 * Feedback form above the vessel's feedback history with replies; after a successful submit the
 * history reloads through the refresh counter.
 */
@Composable
private fun FeedbackSettings(mmsi: String, supportRemote: SupportRemoteDataSource) {
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val refresh = remember { mutableStateOf(0) }
    val error = remember { mutableStateOf("") }
    var replies by remember { mutableStateOf<List<FeedbackRecord>>(emptyList()) }
    // A load failure writes to the same error text as a submit failure, and it stays until the
    // next submit clears it.
    LaunchedEffect(mmsi, refresh.value) {
        runCatching { supportRemote.fetchFeedback(mmsi) }
            .onSuccess { replies = it }
            .onFailure { error.value = "加载失败 / Load failed: ${it.message.orEmpty()}" }
    }
    FormField("手机号码", "Mobile", phone.value, { phone.value = it })
    FormField("反馈内容", "Feedback", content.value, { content.value = it })
    // Submit needs non-blank content and no submission in flight; the phone may be left empty.
    Button(enabled = !submitting.value && content.value.isNotBlank(), onClick = {
        submitting.value = true
        error.value = ""
        scope.launch { feedbackSubmit(supportRemote, mmsi, phone, content, submitting, refresh, error) }
    }) { Text("提交 / Submit") }
    if (error.value.isNotBlank()) Text(error.value, color = AlphaStatusColors.Rejected, fontSize = 15.sp)
    Text("反馈与回复 / Feedback and replies", color = AlphaColors.OceanAccent, fontSize = 18.sp)
    replies.forEach { record ->
        FormSurface {
            Text(record.content, color = AlphaColors.Navy, fontSize = 16.sp)
            Text(record.submittedAt, color = AlphaColors.Muted, fontSize = 14.sp)
            /**
             * The reply and its time show only once the reply text is non-blank.
             */
            if (record.reply.isNotBlank()) {
                Text("回复 / Reply: ${record.reply}", color = AlphaColors.Success, fontSize = 16.sp)
                Text(record.repliedAt, color = AlphaColors.Muted, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Checks for a newer build and, once one is found, offers download and install; the state holders
 * are handed to checkSettingsUpdate and downloadSettingsUpdate together with the shared notice.
 */
@Composable
private fun UpdateSettings(mmsi: String, supportRemote: SupportRemoteDataSource, notice: MutableState<String?>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A non-null value reveals the new-version block and its Install button.
    val availableUpdate = remember { mutableStateOf<AppUpdateInfo?>(null) }
    val cachedUpdateFile = remember { mutableStateOf<File?>(null) }
    val updateHint = remember { mutableStateOf<String?>(null) }
    val updateBusy = remember { mutableStateOf(false) }
    Text("当前版本 / Current version 8.0.0", color = AlphaColors.Navy, fontSize = 17.sp)
    // Check is disabled while a download runs.
    Button(enabled = !updateBusy.value, onClick = {
        scope.launch { checkSettingsUpdate(notice, supportRemote, mmsi, availableUpdate, cachedUpdateFile, updateHint) }
    }) { Text("检查更新 / Check update") }
    availableUpdate.value?.let { update ->
        Text("发现新版本 / New version ${update.versionName} (${update.versionCode})", color = AlphaColors.OceanAccent, fontSize = 17.sp)
        if (update.description.isNotBlank()) Text(update.description, color = AlphaColors.Navy, fontSize = 16.sp)
        // updateBusy is set before launching, which disables both buttons and switches this label
        // to the downloading text.
        Button(enabled = !updateBusy.value, onClick = {
            updateBusy.value = true
            scope.launch {
                downloadSettingsUpdate(context, update, cachedUpdateFile, supportRemote, updateBusy, availableUpdate, updateHint, notice)
            }
        }) { Text(if (updateBusy.value) "正在下载… / Downloading…" else "下载并安装 / Install") }
    }
    updateHint.value?.let { Text(it, color = AlphaColors.Coral, fontSize = 16.sp) }
}
