/*
 * Shows the logs of one date and type and, once a log is selected for editing, the form that edits
 * it through LogbookViewModel. LogbookRoute keeps a local editing flag: opening or creating a log
 * sets it, and closing the editor clears it. A submit that the view model stores and queues also
 * clears it. Every form change goes back to the view model as a transform of the whole draft. On
 * operation logs of types with several operation units, the edit helper routes per-operation
 * fields, times, positions and catches to the selected unit, and mirrors the first unit's times
 * and positions onto the log.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.FishingLogRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.designsystem.AlphaBinaryChoiceButtons
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaVoyageDetailButton
import com.priviren.fishery.alpha.core.designsystem.FormField
import com.priviren.fishery.alpha.core.designsystem.FormSection
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.LogSubmissionProgressDialog
import com.priviren.fishery.alpha.core.designsystem.PortSupplementBlockingDialog
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericCatchEntry
import com.priviren.fishery.alpha.core.model.GenericCatchKind
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.GenericOperationUnit
import com.priviren.fishery.alpha.core.model.allowsMultipleOperationUnits
import com.priviren.fishery.alpha.core.model.supportsMultipleOperationUnits
import com.priviren.fishery.alpha.core.model.LogField
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.legacyPositionLayoutFor
import com.priviren.fishery.alpha.core.model.logbookTitle
import com.priviren.fishery.alpha.core.model.legacyVisibleSpecialistFields
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import kotlinx.coroutines.launch

/**
 * Day list and editor of one generic log type. Submit stores the log and hands its id to
 * [enqueueUpload] (the view model's path); the editor closes once that succeeds.
 */
@Composable
fun LogbookRoute(
    fishingLogType: FishingLogType,
    reportDate: String,
    source: LogReadSource,
    mmsi: String,
    defaultCaptain: String,
    timeZoneOffsetHours: Int,
    vessel: VesselProfile,
    appVersion: String,
    repository: FishingLogRepository,
    voyageRepository: VoyageRepository,
    dictionaryRepository: DictionaryRepository,
    tunaRemote: TunaLogRemoteDataSource,
    logRequestRemote: LogRequestRemoteDataSource,
    appSettings: AppSettings,
    deviceRemote: DeviceConnectionRemoteDataSource,
    enqueueUpload: (String) -> Unit,
    onOpenVoyage: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Local flag for list versus editor; the factory's upload callback also clears it. viewModel()
    // hands back the stored view model on later compositions, so only the first factory and its
    // callback are used.
    var editing by remember { mutableStateOf(false) }
    // A submit that is stored and queued closes the editor.
    val viewModel: LogbookViewModel = viewModel(
        factory = LogbookViewModelFactory(
            repository, voyageRepository, dictionaryRepository, logRequestRemote, tunaRemote, vessel, appVersion,
            appSettings.connectedDevice.legacyWireName(appSettings.language),
        ) { id -> enqueueUpload(id); editing = false },
    )
    // The settings hold the default offset in hours, the unit the view model clamps to -12..14.
    LaunchedEffect(fishingLogType, reportDate, source, mmsi) {
        // Reruns only for a new type, date, source or MMSI; a change to defaultCaptain or
        // timeZoneOffsetHours alone does not rerun it.
        viewModel.ensureLoaded(fishingLogType, reportDate, source, mmsi, defaultCaptain, timeZoneOffsetHours)
    }
    val state by viewModel.state.collectAsState()
    val selected = state.selected
    // A null selection shows the list even while editing is true, so the editor never draws
    // without a draft.
    if (!editing || selected == null) {
        // Online logs are shown as loaded, while local drafts are narrowed to this report date.
        val logs = if (source == LogReadSource.ONLINE) state.onlineDrafts else state.drafts.filter { it.reportDate == reportDate }
        Box(Modifier.fillMaxSize()) {
            // gpsPoints pairs longitude with latitude and drops logs with no start longitude. Rows
            // are disabled while online logs are loading.
            DraftListScreen(
                type = fishingLogType,
                logDate = reportDate,
                source = source,
                logs = logs,
                gpsPoints = logs.map { it.settingLongitude to it.settingLatitude }.filter { it.first.isNotBlank() },
                isTest = false,
                isActionEnabled = !state.onlineLoading,
                onOpenLog = { id -> viewModel.open(id); editing = true },
                onBack = onBack,
            )
            // Creates a draft for this report date and switches to the editor at once.
            FloatingActionButton(
                onClick = { viewModel.create(reportDate); editing = true },
                modifier = Modifier.align(Alignment.BottomEnd).padding(32.dp),
                containerColor = AlphaColors.OceanAccent,
                content = ComposableSingletonsLogbookScreen.addLogIcon,
            )
        }
    } else {
        // Closing only clears the local flag; it calls nothing on the view model.
        LogEditor(state, selected, viewModel, appSettings, deviceRemote, onOpenVoyage, onClose = { editing = false })
    }
    // These dialogs draw over both the list and the editor.
    if (state.submitting) LogSubmissionProgressDialog("正在上报 / Submitting")
    state.portSupplementBlockingMessage?.let { PortSupplementBlockingDialog(it, viewModel::dismissPortSupplementBlockingMessage) }
    // A non-blank serverReviewCode opens the review dialog. Cancel and dismiss both call
    // dismissServerReview; confirm calls confirmServerReview.
    if (state.serverReviewCode.isNotBlank()) {
        AlphaDialog(
            onDismissRequest = viewModel::dismissServerReview,
            titleZh = "服务器审核 / Server review",
            content = { Text(state.serverReviewMessage, Modifier.padding(24.dp), fontSize = 18.sp) },
            actions = {
                AlphaDialogButton("取消 / Cancel", viewModel::dismissServerReview, primary = false)
                AlphaDialogButton("确认 / Confirm", viewModel::confirmServerReview)
            },
        )
    }
}

/** The logs of one day; [isActionEnabled] null leaves the rows enabled, delete and undo show only with their callbacks. */
@Composable
fun DraftListScreen(
    type: FishingLogType,
    logDate: String,
    source: LogReadSource,
    logs: List<GenericFishingLogDraft>,
    gpsPoints: List<Pair<String, String>>,
    isTest: Boolean,
    isActionEnabled: Boolean?,
    onOpenLog: (String) -> Unit,
    onBack: () -> Unit,
    onDeleteLog: ((String) -> Unit)? = null,
    onUndoDeletedLog: ((String) -> Unit)? = null,
) {
    val enabled = isActionEnabled ?: true
    // Id of the most recent delete, kept only for the undo button; a second delete replaces it.
    var deletedId by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        val sourceLabel = if (source == LogReadSource.ONLINE) "线上 / Online" else "本地 / Local"
        LegacyMainHeader(title = type.logbookTitle, left = "返回 / Back", onLeft = onBack)
        Text("$logDate  ${compactBilingualText(sourceLabel)}", color = AlphaColors.Navy, fontSize = 18.sp, modifier = Modifier.padding(16.dp))
        if (isTest) Text("测试 / TEST", color = AlphaColors.Coral, modifier = Modifier.padding(16.dp))
        if (logs.isEmpty()) Text("暂无日志 / No logs", color = AlphaColors.Muted, modifier = Modifier.padding(24.dp), fontSize = 18.sp)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            logs.forEach { log ->
                Row(
                    Modifier.fillMaxWidth().background(Color.White).border(1.dp, AlphaColors.Border)
                        .clickable(enabled = enabled) { onOpenLog(log.id) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text("${log.logNumber.ifBlank { "-" }}  ${log.activityType}", fontSize = 18.sp, color = AlphaColors.Navy)
                        // For an operation log (activityCode "1") of a multi-unit type, the count
                        // adds up the catches of all units; otherwise it is the size of the log's
                        // own catch list.
                        Text("${log.settingTime}  ${log.syncState.name}  ${if (log.activityCode == "1" && type.supportsMultipleOperationUnits) log.operationUnits.sumOf { it.catches.size } else log.catches.size} 渔获 / catches  ${log.syncMessage}", color = AlphaColors.Muted)
                    }
                    // Delete shows only for logs not yet submitted, and only when a delete
                    // callback is given. It also remembers the id for undo.
                    if (onDeleteLog != null && !log.submitted) {
                        Button(onClick = { deletedId = log.id; onDeleteLog(log.id) }, enabled = enabled,
                            content = ComposableSingletonsLogbookScreen.deleteButtonText)
                    }
                }
            }
            // Each point prints as latitude, then longitude, because the pairs hold longitude
            // first.
            if (gpsPoints.isNotEmpty()) Text(gpsPoints.joinToString("  ") { "${it.second} ${it.first}" }, color = AlphaColors.Muted)
            // Copied to a local val so the lambda below captures a fixed id.
            val undoId = deletedId
            if (undoId != null && onUndoDeletedLog != null) {
                TextButton(onClick = { onUndoDeletedLog(undoId); deletedId = null }, content = ComposableSingletonsLogbookScreen.undoTextButtonText)
            }
        }
    }
}

@Composable
private fun LogEditor(
    state: LogbookUiState,
    draft: GenericFishingLogDraft,
    viewModel: LogbookViewModel,
    settings: AppSettings,
    deviceRemote: DeviceConnectionRemoteDataSource,
    onOpenVoyage: (String) -> Unit,
    onClose: () -> Unit,
) {
    // selectedReadOnly disables the inputs and the save and submit buttons, while the form stays
    // visible.
    val editable = !state.selectedReadOnly
    val scope = rememberCoroutineScope()
    // Kept as a MutableState object rather than a delegated var, so the state itself can be passed
    // to requestGenericGpsLocation.
    val gpsLoading = remember { mutableStateOf(false) }
    var gpsMessage by remember { mutableStateOf<String?>(null) }
    // Non-null while the catch dialog for that kind is open.
    var catchKind by remember { mutableStateOf<GenericCatchKind?>(null) }
    // Index of the unit being edited. It is coerced into range below, so a shorter unit list
    // cannot make it point past the end.
    var selectedUnit by remember { mutableStateOf(0) }
    // Set by save and cleared by submit; it decides which message the bottom row shows first.
    var savedLast by remember { mutableStateOf(false) }
    fun set(transform: (GenericFishingLogDraft) -> GenericFishingLogDraft) = viewModel.update(transform)
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        LegacyMainHeader(title = draft.type.logbookTitle, left = "返回 / Back", onLeft = onClose)
        // A matching activity category is turned into text by genericSummaryBarActivityValue; with
        // no match, the raw activity code is shown.
        val activity = state.activityCategories.firstOrNull { it.value == draft.activityCode }?.let(genericSummaryBarActivityValue) ?: draft.activityCode
        Text("${draft.reportDate}  ${draft.logNumber}  $activity  ${draft.syncState.name}", color = AlphaColors.Navy, modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            FormSection("基本信息", "Basic information") {
                // changeActivity receives both the code and a "name/nameEn" text.
                ChoiceField("作业类型", "Activity", draft.activityType, state.activityCategories, editable) {
                    viewModel.changeActivity(it.value, "${it.name}/${it.nameEn}")
                }
                LogTextField("日志序号", "Log number", draft.logNumber, editable) { v -> set { it.copy(logNumber = v) } }
                // The voyage whose trip number matches the draft, used to enable the detail
                // button.
                val voyage = state.voyages.firstOrNull { it.tripNumber == draft.tripNumber }
                // Voyages are wrapped as dictionary codes with the trip number as both value and
                // name, so picking one stores only tripNumber.
                ChoiceField("航次", "Voyage", draft.tripNumber, state.voyages.map { DictionaryCode("", it.tripNumber, it.tripNumber, it.departurePort, "") }, editable) { code ->
                    set { it.copy(tripNumber = code.value) }
                }
                AlphaVoyageDetailButton(onClick = { voyage?.let { onOpenVoyage(it.id) } }, enabled = voyage != null)
                LogTextField("船长", "Captain", draft.captainName, editable) { v -> set { it.copy(captainName = v) } }
                // The choices come from TimeZoneMode.entries, so first() always finds the mode
                // whose code was picked.
                AlphaBinaryChoiceButtons(draft.timeZone.code, TimeZoneMode.entries.map { it.code to it.label }, { code ->
                    set { it.copy(timeZone = TimeZoneMode.entries.first { mode -> mode.code == code }) }
                }, enabled = editable)
                // Only text that parses as an Int is stored. Anything else, including empty text
                // or a lone minus sign, leaves the offset unchanged.
                LogTextField("UTC偏移(小时)", "UTC offset (hours)", draft.utcOffsetHours.toString(), editable) { v ->
                    v.toIntOrNull()?.let { hours -> set { it.copy(utcOffsetHours = hours) } }
                }
            }
            // Operation logs of multi-unit types keep times, positions, per-operation fields and
            // catches on their units; the first unit's times and positions are mirrored on the log.
            val split = draft.activityCode == "1" && draft.type.supportsMultipleOperationUnits
            // An empty unit list is treated as one blank unit, so there is always a unit to select
            // and edit.
            val units = draft.operationUnits.ifEmpty { listOf(GenericOperationUnit()) }
            val unitIndex = selectedUnit.coerceIn(0, units.lastIndex)
            // Without split, the log's own times, positions, values and catches are viewed through
            // the same unit shape.
            val current = if (split) units[unitIndex] else draft.asUnit()
            // With split and a per-operation field, only the selected unit is transformed. The log
            // then mirrors the first unit's times and positions but keeps its own specialist
            // values and catches. Otherwise the log itself is edited through a unit view, and its
            // units stay as they were. Example: editing unit 2's start time changes unit 2 only,
            // while editing unit 1's also changes the log's settingTime.
            fun edit(scoped: Boolean, transform: (GenericOperationUnit) -> GenericOperationUnit) = set { d ->
                val onUnit = split && scoped
                val all = if (onUnit) d.operationUnits.ifEmpty { listOf(GenericOperationUnit()) }
                    .mapIndexed { i, u -> if (i == unitIndex) transform(u) else u } else d.operationUnits
                // Mirrors unit 1, not the edited unit. specialistValues and catches are taken back
                // from the log, so unit values never overwrite the log's.
                val top = if (onUnit) all.first().copy(specialistValues = d.specialistValues, catches = d.catches) else transform(d.asUnit())
                d.copy(
                    operationUnits = all, settingTime = top.settingTime, settingLongitude = top.settingLongitude,
                    settingLatitude = top.settingLatitude, haulingTime = top.haulingTime, haulingLongitude = top.haulingLongitude,
                    haulingLatitude = top.haulingLatitude, specialistValues = top.specialistValues, catches = top.catches,
                )
            }
            // Unit tabs appear only in split mode; the selected tab is a filled button with no
            // action.
            if (split) Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                units.indices.forEach { i ->
                    val label = "第 ${i + 1} 网次 / Net ${i + 1}"
                    if (i == unitIndex) Button(onClick = {}) { Text(label) } else OutlinedButton(onClick = { selectedUnit = i }) { Text(label) }
                }
                // A new unit is numbered one past the current count and becomes the selected tab.
                // An empty list counts its blank placeholder, so the first add yields two units.
                if (draft.type.allowsMultipleOperationUnits) OutlinedButton(onClick = {
                    set { it.copy(operationUnits = units + GenericOperationUnit(number = units.size + 1)) }; selectedUnit = units.size
                }, enabled = editable) { Text("+") }
            }
            FormSection("位置", "Position") {
                // The type and activity decide whether end time and end coordinates are shown.
                val layout = draft.type.legacyPositionLayoutFor(draft.activityCode)
                LogTextField("开始时间", "Start time", current.settingTime, editable) { v -> edit(true) { it.copy(settingTime = v) } }
                LogTextField("开始经度", "Start longitude", current.settingLongitude, editable) { v -> edit(true) { it.copy(settingLongitude = v) } }
                LogTextField("开始纬度", "Start latitude", current.settingLatitude, editable) { v -> edit(true) { it.copy(settingLatitude = v) } }
                if (layout.showEndDateTime) LogTextField("结束时间", "End time", current.haulingTime, editable) { v -> edit(true) { it.copy(haulingTime = v) } }
                if (layout.showEndCoordinates) {
                    LogTextField("结束经度", "End longitude", current.haulingLongitude, editable) { v -> edit(true) { it.copy(haulingLongitude = v) } }
                    LogTextField("结束纬度", "End latitude", current.haulingLatitude, editable) { v -> edit(true) { it.copy(haulingLatitude = v) } }
                }
                // Setting the flag first disables the button while the request runs. The request
                // gets the report date with the start time, the start time alone, and a message
                // for when the start time is empty. A success writes the coordinates as text into
                // the current unit or the log.
                OutlinedButton(enabled = editable && !gpsLoading.value, onClick = {
                    gpsLoading.value = true
                    scope.launch {
                        requestGenericGpsLocation(deviceRemote, settings, "${draft.reportDate} ${current.settingTime}".trim(), current.settingTime,
                            "请先填写开始时间 / Enter the start time first", { gpsMessage = it }, { lat, lon ->
                                edit(true) { it.copy(settingLatitude = lat.toLogText(), settingLongitude = lon.toLogText()) }
                            }, gpsLoading)
                    }
                }) { Text(compactBilingualText("获取位置 / GPS")) }
                gpsMessage?.let { Text(it, color = AlphaColors.Muted) }
            }
            // The fields shown are the type's legacy visible fields plus every numeric specialist
            // field. distinctBy keeps the first of a duplicated key, and hidden fields such as
            // speciesCode are left out. In split mode, per-operation fields read and write the
            // current unit and the rest use the log; new values are merged over the existing map.
            FormSection("专项信息", "Specialist fields") {
                (draft.type.legacyVisibleSpecialistFields + draft.type.specialistFields.filter { it.numeric })
                    .distinctBy { it.key }.filterNot { it.hidden }.forEach { field ->
                        val scoped = split && field.operationScoped
                        SpecialistField(field, if (scoped) current.specialistValues else draft.specialistValues, state, editable) { values ->
                            edit(scoped) { it.copy(specialistValues = it.specialistValues + values) }
                        }
                    }
            }
            FormSection("渔获", "Catches") {
                // Each catch line lists only the numeric fields that have a value.
                current.catches.forEach { entry ->
                    val numbers = inlineCatchFields(draft.type, entry).filter { it.numeric && it.value.isNotBlank() }.joinToString("  ") { "${it.label} ${it.value}" }
                    Text("${entry.kind.label}  ${entry.species}  $numbers", color = AlphaColors.Navy)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // A button appears only for catch kinds that have options loaded.
                    GenericCatchKind.entries.filter { catchOptions(state, it).isNotEmpty() }.forEach { kind ->
                        OutlinedButton(onClick = { catchKind = kind }, enabled = editable) { Text(compactBilingualText(kind.label)) }
                    }
                }
            }
            // Species codes used by other kinds on the same unit or log are marked as taken.
            // Confirming replaces this kind's entries and keeps the others.
            catchKind?.let { kind ->
                GenericCatchDialog(
                    type = draft.type,
                    kind = kind,
                    existingMarks = current.catches.filter { it.kind != kind }.map { it.speciesCode },
                    existingPicks = current.catches.filter { it.kind == kind },
                    onDismiss = { catchKind = null },
                    onConfirm = { picks -> edit(true) { it.copy(catches = it.catches.filter { entry -> entry.kind != kind } + picks) }; catchKind = null },
                    options = catchOptions(state, kind),
                )
            }
            FormSection("签名", "Signature") {
                // Each stroke change replaces the whole signature list.
                SignaturePad(draft, editable) { points -> set { it.copy(signature = points) } }
                TextButton(onClick = { set { it.copy(signature = emptyList()) } }, enabled = editable, content = ComposableSingletonsLogbookScreen.clearTextButtonText)
            }
            // A log the server sent back for review (318/413) is confirmed and queued again.
            if (draft.reviewCode.isNotBlank()) Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${draft.reviewCode} ${draft.syncMessage}", Modifier.weight(1f), color = AlphaColors.Coral)
                // Approves the review for this draft id, then closes the editor.
                AlphaDialogButton("确认上报 / Confirm", { viewModel.approveReview(draft.id); onClose() })
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = onClose, content = ComposableSingletonsLogbookScreen.cancelButtonText)
            // After a save, the saved message is shown ahead of any error; after a submit, the
            // error comes first.
            Button(onClick = { savedLast = true; viewModel.save() }, enabled = editable, content = ComposableSingletonsLogbookScreen.saveButtonText)
            // Submit is disabled while a submission is running.
            Button(onClick = { savedLast = false; viewModel.submit() }, enabled = editable && !state.submitting, content = ComposableSingletonsLogbookScreen.submitButtonText)
            (if (savedLast) state.savedMessage ?: state.errorMessage else state.errorMessage ?: state.savedMessage)?.let { Text(it, Modifier.weight(1f, fill = false), color = AlphaColors.Coral, fontSize = 18.sp) }
        }
    }
}

private val GenericCatchKind.label: String
    get() = when (this) {
        GenericCatchKind.REGULAR -> "渔获 / Catch"
        GenericCatchKind.IMPORTANT -> "重要兼捕 / Important bycatch"
        GenericCatchKind.DISCARD -> "丢弃 / Discard"
        GenericCatchKind.TRANSSHIPMENT -> "转载 / Transshipment"
    }

/**
 * Each kind reads its own option list from the UI state; an empty list hides that kind's button.
 */
private fun catchOptions(state: LogbookUiState, kind: GenericCatchKind): List<DictionaryCode> = when (kind) {
    GenericCatchKind.REGULAR -> state.regularCatchOptions
    GenericCatchKind.IMPORTANT -> state.importantCatchOptions
    GenericCatchKind.DISCARD -> state.discardCatchOptions
    GenericCatchKind.TRANSSHIPMENT -> state.transshipmentCatchOptions
}

/**
 * Copies the log's times, positions, values and catches into a unit; other unit fields, such as
 * number, keep their defaults.
 */
private fun GenericFishingLogDraft.asUnit() = GenericOperationUnit(
    settingTime = settingTime, settingLongitude = settingLongitude, settingLatitude = settingLatitude, haulingTime = haulingTime,
    haulingLongitude = haulingLongitude, haulingLatitude = haulingLatitude, specialistValues = specialistValues, catches = catches,
)

/**
 * Prints degrees, then minutes and seconds joined by a dot, then the hemisphere's name, or nothing
 * when it is null. For example, 12, 30 and 15 give 12°30.15′ followed by the hemisphere.
 */
private fun DmsCoordinate.toLogText(): String = "$degrees°$minutes.$seconds′${hemisphere?.name.orEmpty()}"

@Composable
private fun SpecialistField(
    field: LogField,
    values: Map<String, String>,
    state: LogbookUiState,
    editable: Boolean,
    put: (Map<String, String>) -> Unit,
) {
    // A missing key shows as empty text.
    val value = values[field.key].orEmpty()
    // Lets one pick write several keys in a single update.
    fun put(vararg pairs: Pair<String, String>) = put(mapOf(*pairs))
    val label = field.zh
    when {
        // Fixed choices are shown as labels but stored by value: the choiceValues entry at the
        // same index, or the label itself where there is none. The field shows the label whose
        // value matches the stored text, else the raw stored text.
        field.choices.isNotEmpty() -> {
            val codes = field.choices.mapIndexed { i, choice -> DictionaryCode("", field.choiceValues.getOrNull(i) ?: choice, choice, "", "") }
            ChoiceField(label, field.en, codes.firstOrNull { it.value == value }?.name ?: value, codes, editable) { put(field.key to it.value) }
        }
        // targetSpec has no choices, so it gets a picker of target and other squid species and
        // stores "name/nameEn".
        field.key == "targetSpec" -> ChoiceField(label, field.en, value, state.targetSpeciesOptions + state.otherSquidSpeciesOptions, editable) {
            put(field.key to "${it.name}/${it.nameEn}")
        }
        // Picking a species writes speciesCode and speciesName in one update; speciesCode, hidden
        // from the form, is filled here.
        field.key == "speciesName" -> ChoiceField(label, field.en, value, state.regularCatchOptions + state.otherSquidSpeciesOptions, editable) {
            put("speciesCode" to it.value, field.key to "${it.name}/${it.nameEn}")
        }
        else -> LogTextField(label, field.en, value, editable) { put(field.key to it) }
    }
}

/**
 * A read-only field still shows its value but drops every change.
 */
@Composable
private fun LogTextField(zh: String, en: String, value: String, editable: Boolean, onChange: (String) -> Unit) {
    FormField(zh, en, value, { if (editable) onChange(it) })
}

/**
 * The text cannot be typed into; only a dropdown pick changes the value. The arrow is off when the
 * field is not editable or has no options.
 */
@Composable
private fun ChoiceField(zh: String, en: String, value: String, options: List<DictionaryCode>, editable: Boolean, onPick: (DictionaryCode) -> Unit) {
    var open by remember { mutableStateOf(false) }
    Box {
        FormField(zh, en, value, {}, trailingContent = {
            TextButton(onClick = { open = true }, enabled = editable && options.isNotEmpty()) { Text("▼") }
        })
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            options.forEach { code ->
                AlphaDropdownMenuItem(
                    selected = value == code.value || value.startsWith(code.name) && code.name.isNotBlank(),
                    text = { Text(listOf(code.name, code.nameEn).filter { it.isNotBlank() }.joinToString(" / ")) },
                    onClick = { open = false; onPick(code) },
                )
            }
        }
    }
}

@Composable
private fun SignaturePad(draft: GenericFishingLogDraft, editable: Boolean, onChange: (List<com.priviren.fishery.alpha.core.model.SignaturePoint>) -> Unit) {
    // pointerInput keyed on Unit is not restarted, so the handler reads the latest signature and
    // callback through these updated states.
    val points = rememberUpdatedState(draft.signature)
    val change = rememberUpdatedState(onChange)
    val input = if (editable) Modifier.pointerInput(Unit, signaturePointerInputHandler(points, change)) else Modifier
    Canvas(Modifier.fillMaxWidth().height(180.dp).background(Color.White).border(1.dp, AlphaColors.Border).then(input)) {
        // Point coordinates are multiplied by the canvas size, so they are stored relative to it.
        // Consecutive points of each stroke are joined, so a one-point stroke draws nothing.
        draft.signature.groupBy { it.stroke }.values.forEach { stroke ->
            stroke.zipWithNext { a, b ->
                drawLine(AlphaColors.Navy, Offset(a.x * size.width, a.y * size.height), Offset(b.x * size.width, b.y * size.height), 3f)
            }
        }
    }
}

/**
 * Picks species of one catch kind from [options] and edits their numbers. Species in
 * [existingMarks] (used by another kind) cannot be picked again; [existingPicks] are the entries of
 * this kind already in the log. Confirm returns this kind's entries.
 */
@Composable
fun GenericCatchDialog(
    type: FishingLogType,
    kind: GenericCatchKind,
    existingMarks: List<String>,
    existingPicks: List<GenericCatchEntry>,
    onDismiss: () -> Unit,
    onConfirm: (List<GenericCatchEntry>) -> Unit,
    options: List<DictionaryCode> = emptyList(),
    style: GenericSpeciesPickerStyle = GenericSpeciesPickerStyle.SINGLE_COLUMN,
) {
    // Local picks restart from existingPicks whenever a different existingPicks value arrives.
    // Edits leave the dialog only through confirm.
    var picks by remember(existingPicks) { mutableStateOf(existingPicks) }
    // CATEGORY_COLUMNS makes one labelled column per className, in the order the classes first
    // appear; SINGLE_COLUMN puts every option in one unlabelled column.
    val categories = when (style) {
        GenericSpeciesPickerStyle.SINGLE_COLUMN -> listOf(GenericSpeciesPickerCategory("", options))
        GenericSpeciesPickerStyle.CATEGORY_COLUMNS -> options.groupBy { it.className }.map { (label, items) -> GenericSpeciesPickerCategory(label, items) }
    }
    AlphaDialog(
        onDismissRequest = onDismiss,
        titleZh = kind.label,
        titleEn = type.logbookTitle.substringAfter('\n'),
        content = {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    categories.forEach { category ->
                        Column(Modifier.weight(1f)) {
                            if (category.label.isNotBlank()) Text(category.label, color = AlphaColors.OceanAccent)
                            category.items.forEach { code ->
                                val taken = code.value in existingMarks || picks.any { it.speciesCode == code.value }
                                Text(
                                    listOf(code.name, code.nameEn).filter { it.isNotBlank() }.joinToString(" / "),
                                    color = if (taken) AlphaColors.Muted else AlphaColors.Navy,
                                    modifier = Modifier.fillMaxWidth().clickable(enabled = !taken) {
                                        // New entries carry this kind and a "name/nameEn" species
                                        // text.
                                        picks = picks + GenericCatchEntry(kind = kind, speciesCode = code.value, species = listOf(code.name, code.nameEn).filter { it.isNotBlank() }.joinToString("/"))
                                    }.padding(6.dp),
                                )
                            }
                        }
                    }
                }
                picks.forEach { entry ->
                    Text(entry.species, color = AlphaColors.OceanAccent, fontSize = 17.sp)
                    // Each "zh / en" label is split for FormField, and required fields get " *"
                    // after the English part.
                    inlineCatchFields(type, entry).forEach { field ->
                        FormField(field.label.substringBefore(" / "), field.label.substringAfter(" / ") + if (field.required) " *" else "", field.value, { value ->
                            if (field.editable && (!field.numeric || value.all { it.isDigit() || it == '.' })) {
                                // Entries are matched by id, so two picks can be edited
                                // separately.
                                picks = picks.map { if (it.id == entry.id) field.update(it, value) else it }
                            }
                        })
                    }
                    // Removing a pick frees its species in the list above.
                    Button(onClick = { picks = picks.filterNot { it.id == entry.id } }, content = ComposableSingletonsLogbookScreen.deleteButtonText)
                }
            }
        },
        actions = {
            AlphaDialogButton("取消 / Cancel", onDismiss, primary = false)
            AlphaDialogButton("确认 / Confirm", { onConfirm(picks) })
        },
    )
}

/** The numbers each catch kind records, as the validator reads them. */
private fun inlineCatchFields(type: FishingLogType, entry: GenericCatchEntry): List<GenericInlineCatchField> {
    // Retained count is required only for ANTARCTIC_KRILL; retained weight is required wherever it
    // appears.
    val retainedCount = GenericInlineCatchField("保留尾数 / Retained count", entry.retainedCount, required = type == FishingLogType.ANTARCTIC_KRILL) { e, v -> e.copy(retainedCount = v) }
    val retainedWeight = GenericInlineCatchField("保留重量(kg) / Retained weight", entry.retainedWeight, required = true) { e, v -> e.copy(retainedWeight = v) }
    val discardWeight = GenericInlineCatchField("丢弃重量(kg) / Discarded weight", entry.discardedLiveWeight) { e, v -> e.copy(discardedLiveWeight = v) }
    val discardLive = GenericInlineCatchField("丢弃尾数-活 / Discard no live", entry.discardedLive) { e, v -> e.copy(discardedLive = v) }
    val discardDead = GenericInlineCatchField("丢弃尾数-死 / Discard no dead", entry.discardedDead) { e, v -> e.copy(discardedDead = v) }
    // Free text, so the dialog's digit filter does not apply to it.
    val otherFish = GenericInlineCatchField("其他鱼种 / Other fish", entry.otherFish, numeric = false, alignStart = true) { e, v -> e.copy(otherFish = v) }
    // REGULAR records count, weight, discard weight and other fish. IMPORTANT records count, live
    // and dead discards, and the dead-capture reason and release method. DISCARD records live and
    // dead counts and weights. TRANSSHIPMENT records only weight and other fish.
    return when (entry.kind) {
        GenericCatchKind.REGULAR -> listOf(retainedCount, retainedWeight, discardWeight, otherFish)
        GenericCatchKind.IMPORTANT -> listOf(
            retainedCount, discardLive, discardDead,
            GenericInlineCatchField("捕获原因-死 / Capture reason dead", entry.captureReasonDead, numeric = false) { e, v -> e.copy(captureReasonDead = v) },
            GenericInlineCatchField("释放方法-死 / Release method dead", entry.releaseMethodDead, numeric = false) { e, v -> e.copy(releaseMethodDead = v) },
        )
        GenericCatchKind.DISCARD -> listOf(discardLive, discardWeight, discardDead,
            GenericInlineCatchField("丢弃重量-死(kg) / Discarded dead weight", entry.discardedDeadWeight) { e, v -> e.copy(discardedDeadWeight = v) })
        GenericCatchKind.TRANSSHIPMENT -> listOf(retainedWeight, otherFish)
    }
}
