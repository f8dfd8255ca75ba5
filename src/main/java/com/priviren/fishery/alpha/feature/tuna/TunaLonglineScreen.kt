/*
 * Draws the tuna longline day, either as a list of the selected date's local and online logs or,
 * while the view model holds an editor draft, as a form that edits that draft. The route collects
 * the view model's state and asks it to load the day whenever the date, read source or offset
 * changes. Every edit goes back to the view model as a draft transform through update,
 * updateCatch, addCatch or removeCatch. Submitting runs in a fixed order: an optional confirmation
 * for a reported log, validateBeforeSignature, the warnings dialog, the signature pad, then
 * setSignature and save(submit = true). Local flags in the route (signing, confirmModification)
 * and in the editor (picking, showOverlap, the GPS state) decide which dialogs are drawn over the
 * screen.
 */
package com.priviren.fishery.alpha.feature.tuna

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.TunaLogRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.designsystem.AdaptiveFieldGrid
import com.priviren.fishery.alpha.core.designsystem.AlphaBinaryChoiceButtons
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaVoyageDetailButton
import com.priviren.fishery.alpha.core.designsystem.BilingualText
import com.priviren.fishery.alpha.core.designsystem.FormField
import com.priviren.fishery.alpha.core.designsystem.FormSection
import com.priviren.fishery.alpha.core.designsystem.FormSurface
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.LogSubmissionProgressDialog
import com.priviren.fishery.alpha.core.designsystem.PortSupplementBlockingDialog
import com.priviren.fishery.alpha.core.designsystem.R
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.model.AppSettings
import com.priviren.fishery.alpha.core.model.DmsCoordinate
import com.priviren.fishery.alpha.core.model.Hemisphere
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaCatchType
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.RuntimeFeatureFlags
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import com.priviren.fishery.alpha.feature.logbook.signaturePointerInputHandler
import kotlinx.coroutines.launch

/**
 * The tuna longline day: the day's local and online logs, and the editor of one log. The
 * default time-zone offset arrives as MainActivity passes it (AppSettings.defaultTimeZoneOffset,
 * in hours). Submit validates, asks for the captain's
 * signature, then saves the log as PENDING_UPLOAD and hands its id to enqueueUpload.
 */
@Composable
fun TunaLonglineRoute(
    repository: TunaLogRepository,
    vesselRepository: VesselProfileRepository,
    dictionaryRepository: DictionaryRepository,
    voyageRepository: VoyageRepository,
    remote: TunaLogRemoteDataSource,
    logRequestRemote: LogRequestRemoteDataSource,
    appVersion: String,
    enqueueUpload: (String) -> Unit,
    reportDate: String,
    source: LogReadSource,
    timeZoneOffsetHours: Int,
    appSettings: AppSettings,
    deviceRemote: DeviceConnectionRemoteDataSource,
    onOpenVoyage: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The factory gets every dependency, but viewModel() uses it only when no instance exists yet
    // for this owner, so later recompositions reuse the first instance.
    val viewModel: TunaLonglineViewModel = viewModel(
        factory = TunaLonglineViewModel.factory(
            repository, vesselRepository, dictionaryRepository, voyageRepository, remote, logRequestRemote, appVersion, enqueueUpload,
        ),
    )
    // Every read of state below recomposes the screen when the view model emits a new state.
    val state by viewModel.state.collectAsState()
    // Runs on entry and again whenever the date, read source or offset changes, and restarts the
    // load for the new key.
    LaunchedEffect(reportDate, source, timeZoneOffsetHours) { viewModel.ensureDayLoaded(reportDate, source, timeZoneOffsetHours) }
    // Keyed on the message, so each new completion message restarts the 2.5 second timer; a
    // message that changes before the delay ends cancels the old coroutine, which then never
    // clears.
    LaunchedEffect(state.completionMessage) {
        if (state.completionMessage != null) {
            kotlinx.coroutines.delay(2500L)
            viewModel.clearTransientMessage()
        }
    }
    // A non-null editor switches the body from the day list to the form; the lambdas below capture
    // this local value for the current composition.
    val editor = state.editor
    // System back closes an open editor first and leaves the screen only from the list, the same
    // as the header's left button.
    BackHandler { if (editor != null) viewModel.close() else onBack() }
    // Both flags live in the route rather than the view model, so they reset when the route leaves
    // composition.
    var signing by remember { mutableStateOf(false) }
    var confirmModification by remember { mutableStateOf(false) }
    // Submit: a reported log is modified only after confirming; then the rules and warnings, then the signature.
    val submit = {
        if (state.editingReportedLog && editor?.allowDuplicateUpdate == false) {
            // A reported log whose draft has allowDuplicateUpdate false shows the modification
            // dialog first; validation then runs from that dialog's OK button.
            confirmModification = true
        } else if (viewModel.validateBeforeSignature()) {
            // When validation fails, the pad stays closed; the warnings dialog below can still
            // open it through confirmValidationWarnings.
            signing = true
        }
    }
    // The voyage of the log's trip number, else the voyage in progress.
    val voyageId = state.voyages.firstOrNull { editor != null && it.tripNumber == editor.tripNumber }?.id
        ?: state.voyages.filter { it.status == VoyageStatus.IN_PROGRESS }.maxByOrNull { it.updatedAtMillis }?.id
    // The header, the date row and the message line stay fixed above either the list or the
    // editor.
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        // The right label depends only on the editor being null, but onRight becomes null through
        // takeIf while an editor is open or the day is read-only.
        LegacyMainHeader(
            title = "${stringResource(R.string.tuna_title_zh)} / ${stringResource(R.string.tuna_title_en)}",
            left = "返回",
            right = if (editor == null) "${stringResource(R.string.tuna_add_log)} / Add log" else null,
            onLeft = { if (editor != null) viewModel.close() else onBack() },
            onRight = { viewModel.create(); Unit }.takeIf { editor == null && !state.readOnly },
        )
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("${stringResource(R.string.tuna_label_log_date)}: ${state.selectedDate}", Modifier.weight(1f))
            // Disabled when no voyage matched, that is, when no voyage has the draft's trip number
            // and none is IN_PROGRESS; among several voyages in progress, the most recently
            // updated one is used.
            AlphaVoyageDetailButton(onClick = { voyageId?.let(onOpenVoyage) }, enabled = voyageId != null)
        }
        (state.message ?: state.completionMessage)?.let {
            // An error message wins over a completion message and is drawn in coral; a completion
            // message is drawn in the success colour only when no error is set.
            Text(it, Modifier.padding(horizontal = 24.dp, vertical = 4.dp), color = if (state.message != null) AlphaColors.Coral else AlphaColors.Success)
        }
        if (editor == null) {
            // The list and the editor are never shown together; the editor replaces the list while
            // a draft is open.
            TunaDayList(state, viewModel)
        } else {
            // submit is passed down so the editor's Submit button runs the same confirmation and
            // validation path as the route.
            TunaEditor(state, editor, viewModel, appSettings, deviceRemote, submit)
        }
    }
    // saving covers both save paths; submitting only picks which label the progress dialog shows.
    if (state.saving) {
        LogSubmissionProgressDialog(if (state.submitting) "正在提交 / Submitting" else "正在保存 / Saving")
    }
    // The blocking dialog stays up until dismissPortSupplementBlockingMessage clears the message
    // in the view model.
    state.portSupplementBlockingMessage?.let { PortSupplementBlockingDialog(it, viewModel::dismissPortSupplementBlockingMessage) }
    // Shown while the view model holds any warnings; Confirm opens the pad only when
    // confirmValidationWarnings returns true, and Cancel just drops the warnings.
    if (state.validationWarnings.isNotEmpty()) {
        AlphaDialog(
            onDismissRequest = viewModel::dismissValidationWarnings,
            titleZh = "请确认以下提示",
            titleEn = "Please confirm",
            content = {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each warning is one plain text line, in the order the view model stored
                    // them.
                    state.validationWarnings.forEach { Text(it) }
                }
            },
            actions = {
                AlphaDialogButton("取消 / Cancel", viewModel::dismissValidationWarnings, primary = false)
                AlphaDialogButton("确认 / Confirm", { if (viewModel.confirmValidationWarnings()) signing = true })
            },
        )
    }
    // Shown while a server review code is set; both buttons only delegate to the view model, which
    // decides what confirming the review does.
    if (state.serverReviewCode.isNotBlank()) {
        AlphaDialog(
            onDismissRequest = viewModel::dismissServerReview,
            titleZh = "服务器校验提示",
            titleEn = "Server check",
            content = { Text(state.serverReviewMessage, Modifier.padding(24.dp)) },
            actions = {
                AlphaDialogButton("取消 / Cancel", viewModel::dismissServerReview, primary = false)
                AlphaDialogButton("确认 / Confirm", viewModel::confirmServerReview)
            },
        )
    }
    // Opened only by submit's first branch, for a reported log that has not yet allowed a
    // duplicate update.
    if (confirmModification) {
        AlphaDialog(
            onDismissRequest = { confirmModification = false },
            titleZh = "提示",
            titleEn = "Notice",
            content = TunaLonglineScreenComposableSingletons.submittedMessage,
            actions = {
                AlphaDialogButton("取消 / Cancel", { confirmModification = false }, primary = false)
                AlphaDialogButton("确定 / OK", {
                    // The flag is cleared first so the dialog closes whatever validation returns.
                    confirmModification = false
                    // The view model is told about the confirmation before validation runs, so
                    // validation sees the confirmed state.
                    viewModel.confirmReportedModification()
                    // Validation is called directly rather than through submit, so this press
                    // cannot reopen the confirmation dialog.
                    if (viewModel.validateBeforeSignature()) signing = true
                })
            },
        )
    }
    // Requires an open editor, so closing the editor while signing also removes the pad; onDone
    // clears signing before setSignature and save so the pad is gone when saving starts.
    if (signing && editor != null) {
        SignatureDialog(
            onDismiss = { signing = false },
            onDone = { points ->
                signing = false
                viewModel.setSignature(points)
                viewModel.save(submit = true)
            },
        )
    }
}

/**
 * Tapping a local row opens it by id through edit; tapping an online row opens it by its position
 * in onlineLogs through viewOnline.
 */
@Composable
private fun TunaDayList(state: TunaLonglineUiState, viewModel: TunaLonglineViewModel) {
    // state.logs may hold other dates, so only logs whose reportDate equals the selected date are
    // listed here.
    val local = state.logs.filter { it.reportDate == state.selectedDate }
    Column(Modifier.fillMaxSize().alphaVerticalScroll().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        FormSurface {
            FormSection(stringResource(R.string.tuna_daily_logs), "Local logs") {
                // The empty text and the rows are mutually exclusive because the rows come from
                // the same filtered list.
                if (local.isEmpty()) Text(stringResource(R.string.state_no_local_logs), color = AlphaColors.Muted)
                local.forEach { log ->
                    Row(Modifier.fillMaxWidth().clickable { viewModel.edit(log.id) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.tuna_log_number_value, log.logNumber), Modifier.width(120.dp))
                        Text(log.actionName, Modifier.weight(1f))
                        // A synced log shows the reported label; any other sync state shows its
                        // enum name as it stands.
                        Text(if (log.syncState == SyncState.SYNCED) stringResource(R.string.state_reported) else log.syncState.name, color = AlphaColors.Muted)
                        // A log the server held for review (318/413) is confirmed and queued again.
                        if (log.reviewCode.isNotBlank()) {
                            TextButton(onClick = { viewModel.approveReview(log.id) }) { Text("确认重新上报 / Confirm and resubmit") }
                        }
                    }
                    // The sync message appears under its row in coral, and only when it is not
                    // blank.
                    if (log.syncMessage.isNotBlank()) Text(log.syncMessage, color = AlphaColors.Coral)
                }
            }
        }
        FormSurface {
            FormSection(stringResource(R.string.tuna_online_detail_title), "Online logs") {
                // While loading, the spinner shows and the empty text is hidden; rows already in
                // onlineLogs still draw under the spinner.
                if (state.loading) CircularProgressIndicator()
                if (!state.loading && state.onlineLogs.isEmpty()) Text(stringResource(R.string.state_no_online_logs), color = AlphaColors.Muted)
                // An online log is addressed by its index, not an id, so the order here must match
                // the list the view model indexes into.
                state.onlineLogs.forEachIndexed { index, log ->
                    Row(Modifier.fillMaxWidth().clickable { viewModel.viewOnline(index) }.padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.tuna_log_number_value, log.logNumber), Modifier.width(120.dp))
                        Text(log.activity.name, Modifier.weight(1f))
                        Text(stringResource(R.string.state_reported), color = AlphaColors.Success)
                    }
                }
            }
        }
    }
}

/**
 * Renders the draft section by section; every field writes back through the view model, so the
 * form keeps no copy of the draft itself. Sections appear or hide according to the activity's
 * needsLogNumber, needsEndPosition, isFishing and isTransfer flags, and catch rows are edited in
 * place by index.
 */
@Composable
private fun TunaEditor(
    state: TunaLonglineUiState,
    draft: TunaLonglineDraft,
    viewModel: TunaLonglineViewModel,
    appSettings: AppSettings,
    deviceRemote: DeviceConnectionRemoteDataSource,
    submit: () -> Unit,
) {
    // Each field passes a function from the current draft to a changed copy rather than a finished
    // draft.
    val update: ((TunaLonglineDraft) -> TunaLonglineDraft) -> Unit = { viewModel.update(it) }
    // The catch type the species picker is open for; null hides the picker.
    var picking by remember { mutableStateOf<TunaCatchType?>(null) }
    // Keyed on state.message, so each new message recomputes the flag: the overlap notice opens
    // when the message starts with the overlap text, and dismissing it keeps it closed only until
    // the next message.
    var showOverlap by remember(state.message) { mutableStateOf(state.message?.startsWith("当前日志作业时间与其他日志作业时间出现重叠") == true) }
    // Kept as a state object rather than a delegated var because requestGpsLocation receives the
    // object itself.
    val gpsLoading = remember { mutableStateOf(false) }
    var gpsMessage by remember { mutableStateOf<String?>(null) }
    // The scope belongs to the editor's composition, so leaving the editor cancels a GPS request
    // that is still running.
    val scope = rememberCoroutineScope()
    // "autoinput=true" in api.properties offers the development test data.
    val context = LocalContext.current
    // Read once for each context instead of on every recomposition.
    val autoInput = remember(context) { RuntimeFeatureFlags.isAutoInputEnabled(context) }
    val missingTime = "请先填写时间 / Enter the time first"
    // The position device's fix for the given date and time fills one pair of coordinates.
    val gps: (String, String, (DmsCoordinate, DmsCoordinate) -> Unit) -> Unit = { date, time, onLocation ->
        gpsLoading.value = true
        scope.launch {
            // Date and time join with one space; for example, a start time of "08:30" becomes
            // "<date> 08:30". Both GPS buttons share gpsLoading, so only one request runs at a
            // time.
            requestGpsLocation(deviceRemote, appSettings, "$date $time", time, missingTime, { gpsMessage = it }, onLocation, gpsLoading)
        }
    }
    Column(Modifier.fillMaxSize().alphaVerticalScroll().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        gpsMessage?.let { Text(it, color = AlphaColors.OceanAccent) }
        FormSurface {
            FormSection(stringResource(R.string.tuna_section_log_info), "Log information") {
                AdaptiveFieldGrid {
                    // Activity options map each dictionary value to its name; a change goes
                    // through changeActivity instead of update.
                    ChoiceField(stringResource(R.string.tuna_label_activity_name), "Activity", draft.activity.name, state.activities.map { it.value to it.name }) { code, name ->
                        viewModel.changeActivity(TunaActivity(code, name))
                    }
                    // The log number field exists only for activities that need one; a value typed
                    // before switching activity stays in the draft.
                    if (draft.activity.needsLogNumber) {
                        FormField(stringResource(R.string.tuna_label_log_number), "Log No", draft.logNumber, { v -> update { it.copy(logNumber = v) } })
                    }
                    // Voyage options use the trip number as both code and label, so the draft
                    // stores the trip number.
                    ChoiceField(stringResource(R.string.tuna_label_trip_number), "Voyage No", draft.tripNumber, state.voyages.map { it.tripNumber to it.tripNumber }) { code, _ ->
                        update { it.copy(tripNumber = code) }
                    }
                    FormField(stringResource(R.string.tuna_label_captain), "Captain", draft.captainName, { v -> update { it.copy(captainName = v) } })
                    // first throws when no entry has the code, but the options are built from the
                    // same entries, so every offered code matches.
                    AlphaBinaryChoiceButtons(draft.timeZone.code, TimeZoneMode.entries.map { it.code to it.label }, { code ->
                        update { it.copy(timeZone = TimeZoneMode.entries.first { mode -> mode.code == code }) }
                    })
                    // Text that does not parse as an Int is dropped and the old number shows
                    // again, so the field cannot be emptied and a lone "-" is rejected; "-5" is
                    // accepted.
                    FormField(stringResource(R.string.tuna_label_utc_offset), "UTC offset", draft.utcOffsetHours.toString(), { v ->
                        v.toIntOrNull()?.let { hours -> update { it.copy(utcOffsetHours = hours) } }
                    })
                }
            }
        }
        FormSurface {
            FormSection(stringResource(R.string.tuna_section_setting), "Start") {
                AdaptiveFieldGrid {
                    // Date and time are free text with no checks here; the time placeholder only
                    // hints at HH:mm.
                    FormField(stringResource(R.string.tuna_start_date), "Start date", draft.settingDate, { v -> update { it.copy(settingDate = v) } })
                    FormField(stringResource(R.string.tuna_start_time), "Start time", draft.settingTime, { v -> update { it.copy(settingTime = v) } }, placeholder = "HH:mm")
                    CoordinateField(stringResource(R.string.tuna_start_lon), "Start longitude", draft.settingLongitude, isLatitude = false) { c -> update { it.copy(settingLongitude = c) } }
                    CoordinateField(stringResource(R.string.tuna_start_lat), "Start latitude", draft.settingLatitude, isLatitude = true) { c -> update { it.copy(settingLatitude = c) } }
                    // The GPS callback gives latitude first and longitude second, and both start
                    // coordinates are replaced in one update.
                    OutlinedButton(onClick = {
                        gps(draft.settingDate, draft.settingTime) { lat, lon -> update { it.copy(settingLatitude = lat, settingLongitude = lon) } }
                    }, enabled = !gpsLoading.value) { Text("${stringResource(R.string.tuna_auto_gps)} / GPS") }
                }
            }
        }
        // The end block is hidden for activities without an end position; values already typed
        // stay in the draft.
        if (draft.activity.needsEndPosition) {
            FormSurface {
                FormSection(stringResource(R.string.tuna_section_hauling), "End") {
                    AdaptiveFieldGrid {
                        FormField(stringResource(R.string.tuna_end_date), "End date", draft.haulingDate, { v -> update { it.copy(haulingDate = v) } })
                        FormField(stringResource(R.string.tuna_end_time), "End time", draft.haulingTime, { v -> update { it.copy(haulingTime = v) } }, placeholder = "HH:mm")
                        CoordinateField(stringResource(R.string.tuna_end_lon), "End longitude", draft.haulingLongitude, isLatitude = false) { c -> update { it.copy(haulingLongitude = c) } }
                        CoordinateField(stringResource(R.string.tuna_end_lat), "End latitude", draft.haulingLatitude, isLatitude = true) { c -> update { it.copy(haulingLatitude = c) } }
                        // The same GPS request as for the start, but using the end date and time
                        // and writing the end coordinates.
                        OutlinedButton(onClick = {
                            gps(draft.haulingDate, draft.haulingTime) { lat, lon -> update { it.copy(haulingLatitude = lat, haulingLongitude = lon) } }
                        }, enabled = !gpsLoading.value) { Text("${stringResource(R.string.tuna_auto_gps)} / GPS") }
                    }
                }
            }
        }
        // Gear fields are shown only for fishing activities.
        if (draft.activity.isFishing) {
            FormSurface {
                FormSection(stringResource(R.string.tuna_section_hook), "Gear") {
                    AdaptiveFieldGrid {
                        FormField(stringResource(R.string.tuna_label_hooks), "Hooks set", draft.hookCount, { v -> update { it.copy(hookCount = v) } })
                        FormField(stringResource(R.string.tuna_label_hooks_between_floats), "Hooks between floats", draft.floatHookCount, { v -> update { it.copy(floatHookCount = v) } })
                        FormField(stringResource(R.string.tuna_label_branchline_length), "Branchline length", draft.branchlineLength, { v -> update { it.copy(branchlineLength = v) } })
                        FormField(stringResource(R.string.tuna_label_branchline_spacing), "Branchline spacing", draft.branchlineSpacing, { v -> update { it.copy(branchlineSpacing = v) } })
                        FormField(stringResource(R.string.tuna_label_float_line_length), "Float line length", draft.floatLineLength, { v -> update { it.copy(floatLineLength = v) } })
                        FormField(stringResource(R.string.tuna_label_target_species), "Target species", draft.targetSpecies, { v -> update { it.copy(targetSpecies = v) } })
                        // Bait options use the localised label as both code and value, so the
                        // draft stores the label text itself.
                        ChoiceField(stringResource(R.string.tuna_label_bait), "Bait", draft.bait, listOf(
                            R.string.tuna_bait_squid, R.string.tuna_bait_mackerel, R.string.tuna_bait_sardine, R.string.tuna_bait_milkfish,
                        ).map { stringResource(it).let { label -> label to label } }) { value, _ -> update { it.copy(bait = value) } }
                    }
                }
            }
        }
        FormSurface {
            FormSection(stringResource(R.string.tuna_section_environment), "Environment") {
                AdaptiveFieldGrid {
                    // Weather codes are 1-based positions in this list: the first entry gets "1"
                    // and the sixth gets "6"; the draft stores both code and name.
                    ChoiceField(stringResource(R.string.tuna_label_weather), "Weather", draft.weatherName, listOf(
                        R.string.weather_sunny, R.string.weather_cloudy, R.string.weather_light_rain, R.string.weather_heavy_rain, R.string.weather_fog, R.string.weather_snow,
                    ).mapIndexed { i, id -> "${i + 1}" to stringResource(id) }) { code, name -> update { it.copy(weatherCode = code, weatherName = name) } }
                    FormField(stringResource(R.string.tuna_label_water_temperature), "Water temperature", draft.waterTemperature, { v -> update { it.copy(waterTemperature = v) } })
                    FormField(stringResource(R.string.tuna_label_air_temperature), "Air temperature", draft.airTemperature, { v -> update { it.copy(airTemperature = v) } })
                    // The carrier vessel field is shown only for transfer activities.
                    if (draft.activity.isTransfer) {
                        FormField(stringResource(R.string.tuna_label_carrier_vessel), "Carrier vessel", draft.transportVesselName, { v -> update { it.copy(transportVesselName = v) } })
                    }
                    FormField(stringResource(R.string.tuna_label_remarks), "Remarks", draft.remark, { v -> update { it.copy(remark = v) } })
                }
            }
        }
        FormSurface {
            FormSection(stringResource(R.string.tuna_section_catch), "Catch") {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each button opens the species picker for its catch type; the type chosen
                    // here decides both the species list and the new row's catchType.
                    OutlinedButton(onClick = { picking = TunaCatchType.RETAINED }) { Text(stringResource(R.string.tuna_add_retained)) }
                    OutlinedButton(onClick = { picking = TunaCatchType.IMPORTANT_BYCATCH }) { Text(stringResource(R.string.tuna_add_bycatch)) }
                    OutlinedButton(onClick = { picking = TunaCatchType.TRANSFER }) { Text(stringResource(R.string.tuna_add_transfer)) }
                }
                // Rows are addressed by index for both removal and updates, so indices shift after
                // a removal.
                draft.catches.forEachIndexed { index, detail ->
                    Column(Modifier.fillMaxWidth().border(1.dp, AlphaColors.Border).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Numbered from 1 for display only; the index passed to the view model
                            // stays 0-based.
                            Text("${index + 1}. ${detail.speciesName} (${detail.speciesCode})", Modifier.weight(1f))
                            Button(onClick = { viewModel.removeCatch(index) }, content = TunaLonglineScreenComposableSingletons.deleteRowButtonText)
                        }
                        // Each field's update function runs on the row's detail inside
                        // updateCatch, so a field changes only its own property.
                        catchFields(detail).forEach { field ->
                            FormField(field.label, "", field.value, { v -> viewModel.updateCatch(index) { field.update(it, v) } })
                        }
                    }
                }
            }
        }
        FormSurface {
            FormSection(stringResource(R.string.tuna_section_signature), "Signature") {
                Text(stringResource(R.string.tuna_signature_required), color = AlphaColors.Muted)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The test-data button appears only when the runtime flag is on and the day can be
            // edited.
            if (autoInput && !state.readOnly) {
                TextButton(onClick = { viewModel.update(TunaEditorDraftTransform()) }) { Text("填充开发测试数据 / Fill development test data") }
            }
            // Save and Submit are both disabled while read-only or saving, so a second save cannot
            // start while one is running.
            AlphaDialogButton(stringResource(R.string.action_save_draft), { viewModel.save(submit = false) }, primary = false, enabled = !state.readOnly && !state.saving)
            AlphaDialogButton(stringResource(R.string.action_submit_bilingual), submit, enabled = !state.readOnly && !state.saving)
        }
    }
    // Picking a species closes the picker and appends a detail that has only the type, code and
    // name set.
    picking?.let { type ->
        SpeciesPickerDialog(
            categories = speciesCategories(type, state),
            onDismiss = { picking = null },
            onPick = { code ->
                picking = null
                viewModel.addCatch(TunaCatchDetail(catchType = type, speciesCode = code.value, speciesName = code.name))
            },
        )
    }
    // Drawn over the form; OK only closes the notice and does not change the message that
    // triggered it.
    if (showOverlap) {
        AlphaDialog(
            onDismissRequest = { showOverlap = false },
            titleZh = "提示",
            titleEn = "Notice",
            content = TunaLonglineScreenComposableSingletons.overlapMessage,
            actions = { AlphaDialogButton("确定 / OK", { showOverlap = false }) },
        )
    }
}

/** The inline fields of one catch row, by catch type: retained, important bycatch with its discards, or transfer. */
private fun catchFields(detail: TunaCatchDetail): List<TunaInlineCatchField> {
    // Retained number and weight are both required and are shared with important bycatch, which
    // lists them first.
    val retained = listOf(
        TunaInlineCatchField("保留尾数 / Retain no", detail.retainedNumber, required = true, update = { d, v -> d.copy(retainedNumber = v) }),
        TunaInlineCatchField("保留重量(kg) / Retain kg", detail.retainedWeight, required = true, update = { d, v -> d.copy(retainedWeight = v) }),
    )
    // Every catch type gets its own field list; important bycatch has nine fields and transfer has
    // two.
    return when (detail.catchType) {
        TunaCatchType.RETAINED -> retained
        // Important bycatch adds a free-text shark name and separate live and dead discard fields
        // after the retained ones.
        TunaCatchType.IMPORTANT_BYCATCH -> retained + listOfNotNull(
            TunaInlineCatchField("其他鲨鱼名称 / Other shark", detail.otherShark, numeric = false, update = { d, v -> d.copy(otherShark = v) }),
            TunaInlineCatchField("丢弃尾数-活 / Discard no live", detail.discardedNumber, update = { d, v -> d.copy(discardedNumber = v) }),
            TunaInlineCatchField("捕获原因-活 / Capture reason live", detail.captureReason, numeric = false, update = { d, v -> d.copy(captureReason = v) }),
            TunaInlineCatchField("释放方法-活 / Release method live", detail.releaseMethod, numeric = false, update = { d, v -> d.copy(releaseMethod = v) }),
            TunaInlineCatchField("丢弃尾数-死 / Discard no dead", detail.deadDiscardNumber, update = { d, v -> d.copy(deadDiscardNumber = v) }),
            TunaInlineCatchField("捕获原因-死 / Capture reason dead", detail.deadCaptureReason, numeric = false, update = { d, v -> d.copy(deadCaptureReason = v) }),
            TunaInlineCatchField("释放方法-死 / Release method dead", detail.deadReleaseMethod, numeric = false, update = { d, v -> d.copy(deadReleaseMethod = v) }),
        )
        // Transfer weight is stored in retainedWeight, so retained and transfer rows share that
        // property.
        TunaCatchType.TRANSFER -> listOf(
            TunaInlineCatchField("转载重量(kg) / Transfer kg", detail.retainedWeight, required = true, update = { d, v -> d.copy(retainedWeight = v) }),
            TunaInlineCatchField("混合鱼种 / Mixed species", detail.otherFish, numeric = false, update = { d, v -> d.copy(otherFish = v) }),
        )
    }
}

/**
 * Retained catch and important bycatch come from dictionary "2032" (its ordinary species and the
 * rest); transfers from "2043".
 */
private fun speciesCategories(type: TunaCatchType, state: TunaLonglineUiState): List<SpeciesPickerCategory> {
    // A class name that parses to an Int in 203001..203060 counts as ordinary, and a non-numeric
    // class name also counts as ordinary; for example, "203010" is ordinary and "203061" is not.
    val ordinary = { code: DictionaryCode -> code.className.toIntOrNull()?.let { it in 203001..203060 } ?: true }
    return when (type) {
        // Retained and bycatch split the same list with one predicate, so each species appears in
        // exactly one of the two pickers.
        TunaCatchType.RETAINED -> listOf(SpeciesPickerCategory("渔获 / Catch", state.catchSpecies.filter(ordinary)))
        TunaCatchType.IMPORTANT_BYCATCH -> listOf(SpeciesPickerCategory("重要兼捕 / Important bycatch", state.catchSpecies.filterNot(ordinary)))
        TunaCatchType.TRANSFER -> listOf(SpeciesPickerCategory("转载 / Transfer", state.transferSpecies))
    }
}

/**
 * Opens on the first category, and the tabs switch between categories; a tap on a species reports
 * it through onPick, where the caller closes the picker.
 */
@Composable
private fun SpeciesPickerDialog(categories: List<SpeciesPickerCategory>, onDismiss: () -> Unit, onPick: (DictionaryCode) -> Unit) {
    // Remembered without a key, so the selection stays even if the categories passed in change
    // while the dialog is open.
    var category by remember { mutableStateOf(categories.firstOrNull()) }
    AlphaDialog(
        onDismissRequest = onDismiss,
        titleZh = stringResource(R.string.tuna_species_picker_title_zh),
        titleEn = stringResource(R.string.tuna_species_picker_title_en),
        content = {
            Column(Modifier.alphaVerticalScroll().padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    categories.forEach { item -> TextButton(onClick = { category = item }) { Text(item.label) } }
                }
                // An empty categories list leaves category null and draws no rows.
                category?.items?.forEach { code ->
                    Text("${code.name} (${code.value})", Modifier.fillMaxWidth().clickable { onPick(code) }.padding(vertical = 10.dp))
                }
            }
        },
        actions = { Button(onClick = onDismiss, content = TunaLonglineScreenComposableSingletons.cancelButtonText) },
    )
}

/** The captain signs on a pad; undo drops the last stroke, clear starts again. */
@Composable
private fun SignatureDialog(onDismiss: () -> Unit, onDone: (List<SignaturePoint>) -> Unit) {
    // Points are fractions of the pad size, each tagged with its stroke number.
    var points by remember { mutableStateOf(emptyList<SignaturePoint>()) }
    // The pointerInput(Unit) handler starts once, so it reads the current points and setter
    // through these holders instead of restarting on every change.
    val latestPoints = rememberUpdatedState(points)
    val latestOnChange = rememberUpdatedState<(List<SignaturePoint>) -> Unit> { points = it }
    AlphaDialog(
        onDismissRequest = onDismiss,
        titleZh = stringResource(R.string.tuna_section_signature),
        titleEn = "Captain's signature",
        content = {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.tuna_signature_description))
                Canvas(
                    Modifier.fillMaxWidth().height(240.dp).background(Color.White).border(1.dp, AlphaColors.Border)
                        .pointerInput(Unit, signaturePointerInputHandler(latestPoints, latestOnChange)),
                ) {
                    // Points are grouped by stroke and consecutive pairs are joined, scaled by the
                    // canvas size, so (0.5, 0.5) maps to the centre; a stroke with one point draws
                    // nothing.
                    points.groupBy { it.stroke }.values.forEach { stroke ->
                        stroke.zipWithNext().forEach { (a, b) ->
                            drawLine(Color.Black, Offset(a.x * size.width, a.y * size.height), Offset(b.x * size.width, b.y * size.height), strokeWidth = 4f)
                        }
                    }
                }
                Row {
                    // Undo removes every point of the highest stroke number; on an empty list
                    // maxOfOrNull gives null, no point matches, and the list stays empty.
                    TextButton(onClick = { points = points.filter { it.stroke != points.maxOfOrNull(SignaturePoint::stroke) } }, content = TunaLonglineScreenComposableSingletons.undoButtonText)
                    // Clear drops every stroke; Cancel in the actions dismisses without calling
                    // onDone.
                    TextButton(onClick = { points = emptyList() }, content = TunaLonglineScreenComposableSingletons.clearButtonText)
                }
            }
        },
        actions = {
            Button(onClick = onDismiss, content = TunaLonglineScreenComposableSingletons.cancelButtonText)
            AlphaDialogButton(stringResource(R.string.tuna_signature_submit) + " / Confirm", { onDone(points) })
        },
    )
}

/**
 * Shows the value in a FormField whose onValueChange does nothing, so typing is ignored; only the
 * Select button and the dropdown change the value.
 */
@Composable
private fun ChoiceField(labelZh: String, labelEn: String, value: String, options: List<Pair<String, String>>, onSelected: (String, String) -> Unit) {
    var open by remember { mutableStateOf(false) }
    Box {
        FormField(labelZh, labelEn, value, {}, placeholder = stringResource(R.string.tuna_please_select), trailingContent = {
            TextButton(onClick = { open = true }) { Text(stringResource(R.string.action_select)) }
        })
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // An item is marked selected when the stored value equals either its code or its
            // label, since the callers store one or the other.
            options.forEach { (code, label) ->
                AlphaDropdownMenuItem(selected = label == value || code == value, text = { Text(label) }, onClick = { open = false; onSelected(code, label) })
            }
        }
    }
}

/**
 * Degrees, minutes and seconds are separate free-text fields, each written back as a copy of the
 * coordinate with only that part changed.
 */
@Composable
private fun CoordinateField(labelZh: String, labelEn: String, value: DmsCoordinate, isLatitude: Boolean, onChange: (DmsCoordinate) -> Unit) {
    // The pair's first entry, N or E, is the default shown when the hemisphere is null.
    val hemispheres = if (isLatitude) Hemisphere.N to Hemisphere.S else Hemisphere.E to Hemisphere.W
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BilingualText(labelZh, labelEn, emphasized = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value.degrees, { onChange(value.copy(degrees = it)) }, Modifier.weight(1f), label = { Text(stringResource(R.string.coordinate_degree)) }, singleLine = true)
            OutlinedTextField(value.minutes, { onChange(value.copy(minutes = it)) }, Modifier.weight(1f), label = { Text(stringResource(R.string.coordinate_minute)) }, singleLine = true)
            OutlinedTextField(value.seconds, { onChange(value.copy(seconds = it)) }, Modifier.weight(1f), label = { Text(stringResource(R.string.coordinate_second)) }, singleLine = true)
            // Toggles within the pair, treating null as the first entry, so the first press on an
            // unset latitude sets S and on an unset longitude sets W.
            TextButton(onClick = {
                onChange(value.copy(hemisphere = if ((value.hemisphere ?: hemispheres.first) == hemispheres.first) hemispheres.second else hemispheres.first))
            }) { Text(value.hemisphere?.name ?: hemispheres.first.name) }
        }
    }
}
