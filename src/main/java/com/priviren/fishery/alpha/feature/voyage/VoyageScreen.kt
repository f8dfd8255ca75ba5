/*
 * Shows voyages as a list and edits one voyage at a time. VoyageRoute gets a VoyageViewModel,
 * collects its state and draws one of three things: the editor while state.editor is set, the
 * sorted list otherwise, or a loading or error panel when the screen was opened on one voyage id.
 * The editor never changes the draft itself. Each field sends a VoyageDraft transform to onUpdate,
 * and the view model applies it. Saving and ending go through a confirm dialog that the editor
 * holds locally, while an update warning in the state opens a second dialog. The field widgets
 * wrap dropdowns or an external date-time picker and report back text or integer offsets.
 */
package com.priviren.fishery.alpha.feature.voyage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bigkoo.pickerview.TimePickerView
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.designsystem.AlphaButtonText
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaHeaderBackButton
import com.priviren.fishery.alpha.core.designsystem.AlphaStatusColors
import com.priviren.fishery.alpha.core.designsystem.FittingPlaceholder
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.PelagicAlphaTheme
import com.priviren.fishery.alpha.core.designsystem.alphaPrimaryButtonBorder
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.isBlank
import kotlinx.coroutines.delay

/**
 * Entry point for the voyage feature. With initialVoyageId null it acts as a list that opens an
 * editor inside itself. With an id it edits that voyage only and calls onExit instead of returning
 * to a list.
 */
@Composable
fun VoyageRoute(
    repository: VoyageRepository,
    vessels: VesselProfileRepository,
    dictionaries: DictionaryRepository,
    remote: VoyageRemoteDataSource,
    enqueueSync: () -> Unit,
    initialVoyageId: String? = null,
    onExit: () -> Unit = {},
) {
    // viewModel() returns the instance already stored for this owner, so the factory runs only
    // when that instance is first created. Repositories passed on later recompositions do not
    // rebuild it.
    val viewModel: VoyageViewModel = viewModel(
        factory = VoyageViewModel.factory(repository, vessels, dictionaries, remote, enqueueSync),
    )
    val state by viewModel.state.collectAsState()
    // Keyed on the id, so editById runs once per id and not on every recomposition. A null id does
    // nothing and leaves the list showing.
    LaunchedEffect(initialVoyageId) { initialVoyageId?.let(viewModel::editById) }
    // Exits only when all three hold: an id was given, no editor is open, and a message is
    // present. The message check keeps the first state, before editById has opened a draft, from
    // exiting straight away, because that state has no editor but also no message.
    LaunchedEffect(initialVoyageId, state.editor, state.message) {
        if (initialVoyageId != null && state.editor == null && state.message != null) onExit()
    }
    // A new message or error changes a key, which cancels the running delay and starts a fresh
    // one. The timer therefore always counts from the latest text.
    LaunchedEffect(state.message, state.error) {
        if (state.message != null || state.error != null) {
            // A success message stays 2500 ms and an error stays 4500 ms. When both are set the
            // longer error delay is used, and one clear call removes both.
            delay(if (state.error == null) 2500L else 4500L)
            viewModel.clearTransientMessage()
        }
    }
    // On the plain list with no editor open, back is not intercepted and falls through to outer
    // handlers. In id mode back leaves the screen even while the editor is open, instead of only
    // closing it.
    BackHandler(enabled = state.editor != null || initialVoyageId != null) {
        if (initialVoyageId != null) onExit()
        else viewModel.closeEditor()
    }
    // VoyageEditor returns Unit, so the let result is never null here. The elvis branch runs only
    // when state.editor is null.
    state.editor?.let { editor ->
        VoyageEditor(
            draft = editor,
            state = state,
            onUpdate = viewModel::update,
            onRefreshPorts = viewModel::refreshPorts,
            onSave = viewModel::save,
            onValidateEnd = viewModel::validateEndRequest,
            onEnd = viewModel::endVoyage,
            onConfirmVoyageUpdate = viewModel::confirmVoyageUpdate,
            onDismissVoyageUpdateWarning = viewModel::dismissVoyageUpdateWarning,
            onBack = { if (initialVoyageId != null) onExit() else viewModel.closeEditor() },
        )
    } ?: if (initialVoyageId == null) {
        // Property references bind to this view model instance, so the list's create, edit and
        // refresh actions reach the same state being collected above.
        VoyageList(state, viewModel::create, viewModel::edit, viewModel::refreshVoyages)
    } else {
        // Shown in id mode until editById has filled state.editor. If loading fails, the same
        // panel shows the error text in the error color.
        Box(
            modifier = Modifier.fillMaxSize().background(AlphaColors.Canvas),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                compactBilingualText(state.error ?: "正在加载航次详情… / Loading voyage details…"),
                color = if (state.error == null) AlphaColors.Muted else MaterialTheme.colorScheme.error,
            )
        }
    }
}

// Sorts the voyages, then lays out the header, messages and either the empty state or
// the card or table list for the current width.
@Composable
internal fun VoyageList(
    state: VoyageUiState,
    onCreate: () -> Unit,
    onEdit: (Voyage) -> Unit,
    onRefresh: () -> Unit,
) {
    // Remembered on the list, so the sort reruns only when the view model publishes a new voyage
    // list. departureTime is compared as text, which orders "yyyy-MM-dd HH:mm" values by time.
    // Ties fall to the trip number's parts: "2026-10" gives 2026 then 10, so it sorts before
    // "2026-9". A part that is not a number counts as 0. A trip number with no '-' uses the whole
    // text for both parts.
    val voyages = remember(state.voyages) {
        state.voyages.sortedWith(
            compareByDescending<Voyage> { it.departureTime }
                .thenByDescending { it.tripNumber.substringBefore('-').toIntOrNull() ?: 0 }
                .thenByDescending { it.tripNumber.substringAfterLast('-').toIntOrNull() ?: 0 },
        )
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(AlphaColors.Canvas),
    ) {
        // The refresh action sits on the left slot of the header and add sits on the right.
        VoyageHeader(
            "航次列表 / Trip list",
            "刷新/Refresh",
            "新增/Add",
            onRefresh,
            onCreate,
        )
        // The success message is drawn above the error, and both can show at once until the timed
        // clear in VoyageRoute runs.
        state.message?.let { Message(it, false) }
        state.error?.let { Message(it, true) }
        // The empty check and the table both use the same list, so "empty" means no voyages at
        // all. The table header is kept even on narrow screens, so the empty state looks the same
        // at every width.
        if (state.voyages.isEmpty()) {
            LegacyTableHeader()
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "暂无航次记录 / No voyage records",
                    color = Color(0xFFBBBBBB),
                    fontSize = 18.sp,
                )
            }
        } else {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // Below 720 dp each voyage is a card. At 720 dp or wider the list becomes a
                // numbered table.
                if (maxWidth < 720.dp) {
                    Column(
                        Modifier
                            .alphaVerticalScroll()
                            .padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The cards sit in a plain scrolling Column, so every voyage is composed,
                        // not only the visible ones.
                        voyages.forEach { VoyageCard(it, onEdit) }
                    }
                } else {
                    Column(Modifier.fillMaxSize()) {
                        LegacyTableHeader()
                        // weight(1f) gives the rows the height left under the fixed table header,
                        // so only the rows scroll.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .alphaVerticalScroll(),
                        ) {
                            // The row number is the 1-based position in the sorted order, not an
                            // id. The same voyage can get a different number after the list
                            // changes.
                            voyages.forEachIndexed { index, voyage ->
                                VoyageTableRow(index + 1, voyage, onEdit)
                            }
                        }
                    }
                }
            }
        }
    }
}

// Sample state for the previews: one voyage in progress, one ended, and the port list.
private fun previewUiState(): VoyageUiState = VoyageUiState(
    voyages = listOf(
        Voyage(id = "preview-2", tripNumber = "2026-2", departureTime = "2026-07-01 08:30", departurePort = "舟山港", departureTimeZone = 8),
        Voyage(
            id = "preview-1", remoteId = "1", tripNumber = "2026-1", departureTime = "2026-03-02 06:00", departurePort = "上海港",
            departureTimeZone = 8, entryTime = "2026-05-20 17:45", entryPort = "宁波港", status = VoyageStatus.ENDED, syncState = SyncState.SYNCED,
        ),
    ),
    ports = listOf("舟山港", "上海港", "宁波港"),
)

// The screen drawn from a state alone: the editor while a draft is open, else the list. An edit
// reports each draft field it changes to that field's callback, as text.
@Composable
private fun VoyageScreenContent(
    state: VoyageUiState,
    onTitleChange: (String) -> Unit,
    onRegionChange: (String) -> Unit,
    onVesselNameChange: (String) -> Unit,
    onLicenseNumberChange: (String) -> Unit,
    onStartTimeNonNegativeChange: (String) -> Unit,
    onDateTimeTextChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onAnyPortChange: (String) -> Unit,
    onPelagicAdmitChange: (String) -> Unit,
    onStartEndTide: () -> Unit,
    onSave: () -> Unit,
    onDismissEditor: () -> Unit,
) {
    // Without a draft this draws the list with no-op actions. VoyageList returns Unit, which is
    // what this function returns.
    val draft = state.editor ?: return VoyageList(state, {}, {}, {})
    // Each pair joins a VoyageDraft getter to the callback that hears about changes to that field.
    // The values are compared as Any, so Int fields such as the time zones work the same as text
    // fields.
    val fields = listOf<Pair<(VoyageDraft) -> Any, (String) -> Unit>>(
        VoyageDraft::tripNumber to onTitleChange, VoyageDraft::year to onVesselNameChange,
        VoyageDraft::sequence to onLicenseNumberChange, VoyageDraft::departureTime to onDateTimeTextChange,
        VoyageDraft::departurePort to onPortChange, VoyageDraft::departureTimeZone to onRegionChange,
        VoyageDraft::entryTime to onStartTimeNonNegativeChange, VoyageDraft::entryPort to onAnyPortChange,
        VoyageDraft::entryTimeZone to onPelagicAdmitChange,
    )
    // The transform is applied to the draft passed in, and each field is compared before and
    // after. Only fields that differ are reported, through toString. For example, sequence going
    // from "4" to "45" sends "45" to onLicenseNumberChange and nothing else. The state is never
    // written back, so the next edit is compared against the same draft again.
    VoyageEditor(draft, state, { transform ->
        val next = transform(draft)
        fields.forEach { (field, report) -> if (field(next) != field(draft)) report(field(next).toString()) }
    }, {}, onSave, { true }, onStartEndTide, {}, {}, onDismissEditor)
}

/**
 * The preview state has no editor, so this preview renders the list.
 */
@Preview
@Composable
private fun VoyageListPreview() {
    PelagicAlphaTheme {
        // The name callbacks are no-ops, so edits in this preview change nothing.
        VoyageScreenContent(
            state = previewUiState(),
            onTitleChange = {},
            onRegionChange = {},
            onVesselNameChange = {},
            onLicenseNumberChange = {},
            onStartTimeNonNegativeChange = {},
            onDateTimeTextChange = {},
            onPortChange = {},
            onAnyPortChange = {},
            onPelagicAdmitChange = {},
            onStartEndTide = {},
            onSave = {},
            onDismissEditor = {},
        )
    }
}

@Preview
@Composable
private fun VoyageEditorPreview() {
    // This draft has an id, so the editor shows the "details" header and not the new-voyage form.
    val draft = VoyageDraft(
        id = "preview-voyage",
        year = "2026",
        sequence = "4",
        departureTime = "2026-07-01 08:30",
        departurePort = "舟山港",
        departureTimeZone = 8,
    )
    // The state's editor is the same draft, matching what VoyageRoute would pass while editing.
    PelagicAlphaTheme {
        // Sample editor with no-op callbacks; the fourth callback reports success.
        VoyageEditor(
            draft = draft,
            state = VoyageUiState(
                ports = listOf("舟山港", "上海港", "宁波港"),
                editor = draft,
            ),
            {},
            {},
            {},
            { true },
            {},
            {},
            {},
            {},
        )
    }
}

/**
 * Shared header for the wide table, with one bilingual label per column, each split over two
 * lines.
 */
@Composable
private fun LegacyTableHeader() {
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 70.dp).background(AlphaColors.LegacyPanel).padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column weights 1, 1.5, 2.5, 2.5, 3.2 and 3 must match the ones in VoyageTableRow, or
        // the headers drift away from the cells below them.
        TableCell("序号\nNo", 1f, header = true)
        TableCell("航次号\nTrip No", 1.5f, header = true)
        TableCell("出港日期\nDeparture Date", 2.5f, header = true)
        TableCell("进港日期\nArrival Date", 2.5f, header = true)
        TableCell("状态\nStatus", 3.2f, header = true)
        TableCell("操作\nActions", 3f, header = true)
    }
}

/**
 * One clickable table line plus its divider. A tap anywhere on the row calls onEdit with this
 * voyage.
 */
@Composable
private fun VoyageTableRow(number: Int, voyage: Voyage, onEdit: (Voyage) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onEdit(voyage) }.padding(horizontal = 10.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TableCell(number.toString(), 1f)
        TableCell(voyage.tripNumber, 1.5f)
        TableCell(dateOnly(voyage.departureTime), 2.5f)
        // A voyage without an arrival time shows "--" instead of an empty cell.
        TableCell(if (voyage.entryTime.isBlank()) "--" else dateOnly(voyage.entryTime), 2.5f)
        TableCell(statusLabel(voyage.status), 3.2f, color = voyageStatusColor(voyage.status))
        // The action text only changes the wording by status. The whole row is the click target,
        // not this cell.
        TableCell(if (voyage.status == VoyageStatus.IN_PROGRESS) "查看/View" else "详情/Details", 3f, color = AlphaColors.LegacyBlue)
    }
        HorizontalDivider(thickness = 1.dp, color = Color(0xFFE0E0E0))
    }
}

/**
 * Each cell takes a weighted share of the row's width. The default color reads the header
 * parameter declared just before it, so headers are blue and body cells black unless a color is
 * given.
 */
@Composable
private fun RowScope.TableCell(text: String, weight: Float, header: Boolean = false, color: Color = if (header) AlphaColors.LegacyBlue else Color.Black) {
    Text(
        text = text,
        modifier = Modifier.weight(weight).padding(horizontal = 6.dp),
        color = color,
        fontSize = if (header) 17.sp else 14.sp,
        fontWeight = if (header) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

@Composable
private fun LegacyBottomNav(selected: String, onNavigate: (String) -> Unit) {
    NavigationBar(containerColor = AlphaColors.LegacyPanel, tonalElevation = 0.dp) {
        NavigationBarItem(selected = selected == "voyage", onClick = { onNavigate("voyage") }, icon = { Text("航次\nVoyages", textAlign = TextAlign.Center) }, label = null)
        NavigationBarItem(selected = selected == "events", onClick = { onNavigate("events") }, icon = { Text("活动日历\nEvents\nCalendar", textAlign = TextAlign.Center, fontSize = 12.sp) }, label = null)
        NavigationBarItem(selected = selected == "settings", onClick = { onNavigate("settings") }, icon = { Text("设置\nSettings", textAlign = TextAlign.Center) }, label = null)
    }
}

// Draws one voyage as a clickable surface with its trip number, status, departure, arrival and sync state.
@Composable
private fun VoyageCard(voyage: Voyage, onEdit: (Voyage) -> Unit) {
    // Cards keep the full departure and arrival text, time included, where the table cuts them to
    // the date.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onEdit(voyage) },
        shape = RoundedCornerShape(6.dp),
        color = AlphaColors.Canvas,
        shadowElevation = 1.dp,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(voyage.tripNumber, fontWeight = FontWeight.Bold, fontSize = 19.sp)
                Text(statusLabel(voyage.status), color = voyageStatusColor(voyage.status))
            }
            Text("出港 / Departure: ${voyage.departureTime} · ${voyage.departurePort}")
            // The arrival line appears only after an arrival time has been recorded.
            if (voyage.entryTime.isNotBlank()) Text("进港 / Arrival: ${voyage.entryTime} · ${voyage.entryPort}")
            // The sync state shows only on cards. The table rows leave it out.
            Text(syncLabel(voyage.syncState), color = syncStatusColor(voyage.syncState), fontSize = 14.sp)
        }
    }
}

// Editor for a new or existing voyage. The dialog state is 0 when closed,
// 1 after the save button and 2 after the end button (once validated).
@Composable
private fun VoyageEditor(
    draft: VoyageDraft,
    state: VoyageUiState,
    onUpdate: ((VoyageDraft) -> VoyageDraft) -> Unit,
    onRefreshPorts: () -> Unit,
    onSave: () -> Unit,
    onValidateEnd: () -> Boolean,
    onEnd: () -> Unit,
    onConfirmVoyageUpdate: () -> Unit,
    onDismissVoyageUpdateWarning: () -> Unit,
    onBack: () -> Unit,
) {
    // Kept across recompositions but only while the editor is composed. Closing the editor and
    // opening it again starts with no dialog.
    var dialog by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        // A draft without an id has never been saved, which picks the header text.
        val isNew = draft.id == null
        VoyageEditorHeader(isNew, onBack)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Column(
                Modifier
                    .fillMaxHeight()
                    .widthIn(max = 1180.dp)
                    .fillMaxWidth()
                    .alphaVerticalScroll()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                VoyageDesignSection(
                    title = "航次信息 / Voyage Information",
                    symbol = "◉",
                    enabled = true,
                ) {
                    VoyageLabeledRow("航次号 / Voyage Number:") {
                        VoyageYearPicker(
                            value = draft.year,
                            onValue = { value -> onUpdate { it.copy(year = value) } },
                            modifier = Modifier.weight(1f),
                        )
                        Text(
                            "-",
                            fontSize = 20.sp,
                            modifier = Modifier.padding(horizontal = 10.dp),
                        )
                        // Non-digits are stripped before the draft changes, so typing "4a5" stores
                        // "45".
                        VoyageDesignInput(
                            value = draft.sequence,
                            onValue = { value ->
                                onUpdate { it.copy(sequence = value.filter(Char::isDigit)) }
                            },
                            modifier = Modifier.weight(1f),
                            placeholder = "请输入 / Enter",
                        )
                    }
                }
                VoyageDesignSection(
                    title = "出港信息 / Departure Information",
                    symbol = "↗",
                    enabled = true,
                ) {
                    TimeZoneField(
                        "时区选择",
                        "Select Time Zone",
                        draft.departureTimeZone,
                    ) { value -> onUpdate { it.copy(departureTimeZone = value) } }
                    VoyageDateTimeField(
                        "出港时间",
                        "Departure Time",
                        draft.departureTime,
                    ) { value -> onUpdate { it.copy(departureTime = value) } }
                    PortPickerField(
                        label = "出港港口",
                        hint = "Departure Port",
                        value = draft.departurePort,
                        ports = state.ports,
                        loading = state.loadingPorts,
                        onRefresh = onRefreshPorts,
                        onChange = { value -> onUpdate { it.copy(departurePort = value) } },
                    )
                }
                // The arrival fields only take input for a saved voyage that is still in progress.
                // Otherwise they stay visible but inert; the button row below uses the same
                // condition.
                VoyageDesignSection(
                    title = "进港信息 / Arrival Information",
                    symbol = "↘",
                    enabled = draft.id != null && draft.status == VoyageStatus.IN_PROGRESS,
                ) {
                    TimeZoneField(
                        "时区选择",
                        "Select Time Zone",
                        draft.entryTimeZone,
                    ) { value -> onUpdate { it.copy(entryTimeZone = value) } }
                    VoyageDateTimeField(
                        "进港时间",
                        "Arrival Time",
                        draft.entryTime,
                    ) { value -> onUpdate { it.copy(entryTime = value) } }
                    PortPickerField(
                        label = "进港港口",
                        hint = "Arrival Port",
                        value = draft.entryPort,
                        ports = state.ports,
                        loading = state.loadingPorts,
                        onRefresh = onRefreshPorts,
                        onChange = { value -> onUpdate { it.copy(entryPort = value) } },
                    )
                }
                // Errors also show inside the editor, under the fields, so a failed save stays
                // visible without going back to the list.
                state.error?.let { Message(it, error = true) }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Saving is never immediate. The tap only opens the confirm dialog, and the
                    // button is disabled while a save is running.
                    Button(
                        onClick = { dialog = 1 },
                        enabled = !state.saving,
                        modifier = Modifier.width(280.dp).heightIn(min = 50.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AlphaColors.LegacyBlue),
                        border = alphaPrimaryButtonBorder,
                    ) { AlphaButtonText(if (state.saving) "保存中… / Saving…" else "保存航次 / Save trip", fontSize = 18.sp) }
                    if (draft.id != null && draft.status == VoyageStatus.IN_PROGRESS) {
                        Spacer(Modifier.width(36.dp))
                        // onValidateEnd runs synchronously on the tap. The confirm dialog opens
                        // only when it returns true, and a false result leaves dialog at 0.
                        Button(
                            onClick = { if (onValidateEnd()) dialog = 2 },
                            enabled = !state.saving,
                            modifier = Modifier.width(280.dp).heightIn(min = 50.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AlphaColors.Coral),
                            border = alphaPrimaryButtonBorder,
                        ) { AlphaButtonText("结束航次 / End trip", fontSize = 18.sp) }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
    if (dialog != 0) {
        // Read at composition, so both button labels and the confirm action follow the mode the
        // dialog was opened in.
        val editing = dialog == 1
        AlphaDialog(
            onDismissRequest = { dialog = 0 },
            titleZh = "提示",
            titleEn = "Notice",
            content = {
                Text(
                    if (dialog == 1) "确认保存航次？ / Save this trip?" else "确认结束航次？ / End this trip?",
                    fontSize = 18.sp,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
                )
            },
            actions = {
                AlphaDialogButton(
                    if (editing) "取消 / Cancel" else "返回 / Back",
                    { dialog = 0 },
                    Modifier.weight(1f),
                )
                AlphaDialogButton(
                    if (editing) "确认保存 / Confirm save" else "确认结束 / Confirm end",
                    {
                        // dialog is cleared before the callback runs, so the dialog is gone on the
                        // next frame whatever onSave or onEnd do.
                        dialog = 0
                        if (editing) onSave() else onEnd()
                    },
                    Modifier.weight(1f),
                )
            },
        )
    }
    // This dialog comes from the view model, not from the local dialog state. It stays open until
    // the view model clears updateWarning, through confirm or dismiss.
    state.updateWarning?.let { warning ->
        AlphaDialog(
            onDismissRequest = onDismissVoyageUpdateWarning,
            titleZh = "修改航次提示",
            titleEn = "Voyage update warning",
            modifier = Modifier.fillMaxWidth(0.76f).widthIn(max = 920.dp),
            content = {
                Text(
                    compactBilingualText(warning),
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 28.dp),
                )
            },
            actions = {
                AlphaDialogButton("取消 / Cancel", onDismissVoyageUpdateWarning, Modifier.weight(1f), false)
                AlphaDialogButton("确认修改 / Confirm", onConfirmVoyageUpdate, Modifier.weight(1f))
            },
        )
    }
}

// The voyage editor's confirmation dialog content, the editor header and the design section wrapper.
// The dialog state holds 0 while the dialog is hidden and 2 when ending the voyage; any other value confirms a save.
@Composable
private fun VoyageEditorDialogMessage(dialogState: MutableIntState) {
    Text(
        if (dialogState.intValue == 2) "确认结束当前航次？\nEnd the current voyage?" else "确认保存？\nSave the changes?",
        Modifier.padding(24.dp),
        color = Color(0xFF30343B),
        fontSize = 17.sp,
        lineHeight = 25.sp,
    )
}

@Composable
private fun RowScope.VoyageEditorDialogButtons(
    onEndVoyage: () -> Unit,
    onSave: () -> Unit,
    dialogState: MutableIntState,
) {
    AlphaDialogButton("取消 / Cancel", { dialogState.intValue = 0 }, primary = false)
    AlphaDialogButton("确认 / Confirm", {
        val mode = dialogState.intValue
        dialogState.intValue = 0
        if (mode == 2) {
            onEndVoyage()
        } else {
            onSave()
        }
    })
}

/**
 * Gradient bar with a back button on the left and a two-line title that differs for new and
 * existing voyages.
 */
@Composable
private fun VoyageEditorHeader(newVoyage: Boolean, onBack: () -> Unit) {
    // statusBarsPadding comes before height, so the gradient also fills the status-bar inset while
    // the title keeps the full 112 dp below it.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(AlphaColors.HeaderStart, AlphaColors.HeaderEnd)))
            .statusBarsPadding()
            .height(112.dp),
        contentAlignment = Alignment.Center,
    ) {
        AlphaHeaderBackButton(onBack, Modifier.align(Alignment.CenterStart))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                if (newVoyage) "航次信息填写" else "航次详情",
                color = Color.White,
                fontSize = 24.sp, fontWeight = FontWeight.Medium
            )
            Text(
                if (newVoyage) "Voyage Info Form" else "Voyage Details",
                color = Color.White, fontSize = 23.sp,
            )
        }
    }
}

// A design section: a round badge, a title with an optional required marker,
// a divider and the section's content.
@Composable
internal fun VoyageDesignSection(
    title: String,
    symbol: String,
    modifier: Modifier = Modifier,
    required: Boolean = false,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Shared frame for each group of editor fields. The enabled flag fades the content and blocks
    // its input but never hides it.
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    modifier = Modifier.width(26.dp).height(26.dp),
                    shape = RoundedCornerShape(50),
                    color = Color(0xFFE6F0FF),
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = symbol,
                            color = AlphaColors.OceanAccent,
                            fontSize = 14.sp,
                        )
                    }
                }
                Spacer(Modifier.width(9.dp))
                Text(
                    text = compactBilingualText(title),
                    color = AlphaColors.OceanAccent,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (required) {
                    Text(
                        text = "*",
                        color = Color.Red,
                        fontSize = 20.sp,
                    )
                }
            }
            HorizontalDivider(
                color = Color(0xFFBED7FA),
            )
            // The Column's 16 dp spacing puts the same gap between the header row, the divider and
            // this content.
            // A disabled section stays in view, faded, and its fields take no taps.
            Column(
                Modifier.alpha(if (enabled) 1f else 0.5f).pointerInput(enabled) {
                    if (!enabled) awaitPointerEventScope {
                        // The Initial pass reaches this parent before its children. The changes
                        // are consumed there, and buttons and text fields below ignore them. The
                        // loop only ends when the key changes or the section leaves composition.
                        while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                    }
                },
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
            content()
            }
        }
    }
}

// Label beside the content on wide layouts, label above the content otherwise.
@Composable
private fun VoyageLabeledRow(
    label: String,
    content: @Composable RowScope.() -> Unit
) {
    // The switch point is 620 dp of the row's own width, not the screen's.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // On wide rows the label has a fixed 330 dp column, aligned right and kept to one line, so
        // the fields of every row start at the same x.
        if (maxWidth >= 620.dp) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    compactBilingualText(label),
                    modifier = Modifier.width(330.dp),
                    color = Color(0xFF30343B),
                    fontSize = 17.sp,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
                Spacer(Modifier.width(18.dp))
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, content = content)
            }
        } else {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(compactBilingualText(label), color = Color(0xFF30343B), fontSize = 17.sp)
                // On narrow rows the label sits above, and the content row takes the full width.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)
            }
        }
    }
}

/**
 * Single-line text box in the editor's style, with a fixed 44 dp height. Value and changes are
 * owned by the caller.
 */
@Composable
private fun VoyageDesignInput(
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "请选择 / Select"
) {
    val shape = RoundedCornerShape(5.dp)
    BasicTextField(
        value = value,
        onValueChange = onValue,
        modifier = modifier
            .height(44.dp)
            .background(Color(0xFFEAF2FF), shape)
            .border(1.dp, Color(0xFFCBD7E5), shape)
            .padding(horizontal = 12.dp),
        textStyle = TextStyle(color = Color(0xFF292B2F), fontSize = 17.sp),
        singleLine = true,
        cursorBrush = SolidColor(AlphaColors.LegacyBlue),
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder is drawn only while the value is blank.
                if (value.isBlank()) {
                    Text(placeholder, color = AlphaColors.Muted, fontSize = 17.sp)
                }
                // inner() is always composed, so the cursor and typing still work while the
                // placeholder shows.
                inner()
            }
        }
    )
}

@Composable
private fun voyageDesignInputContent(
    value: String,
    placeholder: String,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        if (value.isBlank()) FittingPlaceholder(compactBilingualText(placeholder), AlphaColors.Muted, 17.sp, Modifier.fillMaxWidth())
        content()
    }
}

/**
 * Year chosen from a dropdown, so the year part of the trip number is always one of the listed
 * years once picked.
 */
@Composable
private fun VoyageYearPicker(value: String, onValue: (String) -> Unit, modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }
    // The year is read once when the picker enters composition. A session that crosses New Year
    // keeps offering the old range.
    val currentYear = remember { Calendar.getInstance().get(Calendar.YEAR) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFFEAF2FF)),
            border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFCBD7E5))
        ) {
            // A stored year outside the offered range still shows on the button, but no menu item
            // is marked as selected.
            AlphaButtonText(value.ifBlank { "请选择 / Select" }, if (value.isBlank()) AlphaColors.Muted else Color(0xFF292B2F), 17.sp)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
        ) {
            // Offers the current year and the fifty years before it.
            for (year in currentYear downTo currentYear - 50) {
                AlphaDropdownMenuItem(
                    text = { Text(year.toString()) },
                    onClick = {
                        onValue(year.toString())
                        expanded = false
                    },
                    selected = value == year.toString()
                )
            }
        }
    }
}

private enum class DepartureForm {
    INFO,
    CREW,
}

private enum class VoyageShipState {
    OPEN,
    STAYED,
    CLOSE,
}

private enum class VoyageDialog {
    NONE,
    RADIO,
    VOYAGE_FINISH_CONFIRM,
    VOYAGE_FINISH_COMPLETE,
}

/**
 * Date-time field that opens an external wheel picker and reports the result as "yyyy-MM-dd HH:mm"
 * text.
 */
@Composable
private fun VoyageDateTimeField(
    zh: String,
    en: String,
    value: String,
    onValue: (String) -> Unit,
) {
    val context = LocalContext.current
    // Non-lenient parsing rejects impossible dates such as "2026-02-30 10:00" instead of rolling
    // them into March. The picker then starts at the current time.
    val formatter = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false } }
    val secondsFormatter =
        remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { isLenient = false } }

    VoyageLabeledRow("$zh / $en：") {
        // value and onValue are keys, so the click lambda is rebuilt with the latest text and
        // callback. An old lambda would open the picker at a stale date.
        val openPicker = remember(formatter, secondsFormatter, value, context, onValue) {
            {
                // A blank or unreadable value leaves the calendar at the current time when the
                // picker opens.
                val calendar = Calendar.getInstance()
                // Accept values stored with or without seconds
                val current = runCatching { formatter.parse(value) }.getOrNull()
                    ?: runCatching { secondsFormatter.parse(value) }.getOrNull()
                current?.let { calendar.time = it }

                // The picked date is always written without seconds. A stored value with seconds
                // becomes minute-precision after the next pick.
                val picker = TimePickerView.Builder(context) { date: Date, _ ->
                    onValue(formatter.format(date))
                }
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setCancelColor(0xFF000000.toInt())
                    .setSubmitColor(0xFF000000.toInt())
                    .setSubCalSize(16)
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .isCenterLabel(false)
                    .build()

                // The starting date is set after build and before show, so the wheels open on the
                // stored value.
                picker.setDate(calendar)
                picker.show()
            }
        }
        OutlinedButton(
            onClick = openPicker,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF),
            ),
            border = androidx.compose.foundation.BorderStroke(
                width = 1.dp,
                color = Color(0xFFCBD7E5),
            ),
        ) {
            AlphaButtonText(
                text = if (value.isBlank()) "请选择日期时间 / Select date & time" else value,
                color = if (value.isBlank()) AlphaColors.Muted else Color(0xFF292B2F),
                fontSize = 17.sp,
            )
        }
    }
}

/**
 * Holds the open state of the port menu for one field, so the departure and arrival pickers open
 * and close separately.
 */
@Composable
private fun PortPickerField(
    label: String,
    hint: String,
    value: String,
    ports: List<String>,
    loading: Boolean,
    onRefresh: () -> Unit,
    onChange: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    VoyageLabeledRow("$label / $hint：") {
        PortAutoComplete(
            options = ports,
            value = value,
            onValue = onChange,
            expanded = expanded,
            onExpandedChange = { expanded = it },
            isRefreshing = loading,
            onRefresh = onRefresh,
            indicatorSize = 25.dp,
        )
    }
}

// The port field of a labeled row: the picker over the server's port list, with a spinner
// while that list reloads. The caller holds the menu's expanded flag.
@Composable
private fun RowScope.PortAutoComplete(
    options: List<String>,
    value: String,
    onValue: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    indicatorSize: androidx.compose.ui.unit.Dp,
) {
    // Adapts the caller's flag and callback to MutableState: reads return the expanded parameter
    // and writes go to onExpandedChange. It stores nothing itself, so making a new one on each
    // recomposition loses no state.
    val expandedState = object : MutableState<Boolean> {
        override var value: Boolean
            get() = expanded
            set(open) = onExpandedChange(open)
        override fun component1() = expanded
        override fun component2() = onExpandedChange
    }
    // weight(1f) lets the picker give up width to the spinner that follows while ports reload.
    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
        PortPickerFieldContent(options, value, isRefreshing, onRefresh, onValue, expandedState)
    }
    // The spinner appears beside the field only while the port list is being fetched.
    if (isRefreshing) {
        Spacer(Modifier.width(10.dp))
        InlineProgressSize(indicatorSize)
    }
}

@Composable
private fun InlineProgressSize(size: androidx.compose.ui.unit.Dp) {
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        color = AlphaColors.LegacyBlue,
        trackColor = Color(0xFFE2E8F0),
        strokeWidth = 3.dp,
    )
}

// Row content of the port picker: a button that loads the ports when none are known yet,
// otherwise opens a dropdown listing them.
@Composable
internal fun RowScope.PortPickerFieldContent(
    ports: List<String>,
    selected: String,
    isLoading: Boolean,
    onLoadRequest: () -> Unit,
    onPortSelected: (String) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    // Reads and writes here go through the adapter above to the flag held in PortPickerField.
    var expanded by expandedState

    Box(Modifier.fillMaxWidth()) {
        OutlinedButton(
            onClick = {
                if (ports.isEmpty()) {
                    onLoadRequest()
                } else {
                    expanded = true
                }
            },
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, Color(0xFFCBD7E5)),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF),
            ),
            modifier = Modifier.fillMaxWidth().height(44.dp),
        ) {
            // The first match wins: a chosen port always shows, even during a reload. With nothing
            // chosen, the label reads "loading", then "load ports" when the list is empty, then
            // the plain select prompt.
            val label = when {
                selected.isNotBlank() -> selected
                isLoading -> "正在获取… / Loading…"
                ports.isEmpty() -> "点击加载港口 / Load ports"
                else -> "请选择 / Select"
            }
            AlphaButtonText(
                text = label,
                color = when {
                    // Any label shown with no port chosen, the loading text included, is drawn in
                    // the muted color.
                    selected.isBlank() -> AlphaColors.Muted
                    else -> Color(0xFF292B2F)
                },
                fontSize = 17.sp,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.widthIn(min = 480.dp, max = 900.dp),
        ) {
            ports.forEach { port ->
                AlphaDropdownMenuItem(
                    selected = selected == port,
                    text = { Text(port, softWrap = false, maxLines = 1) },
                    onClick = {
                        onPortSelected(port)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * Time-zone field for the editor. It keeps its own menu flag and reports whole-hour offsets as
 * Int.
 */
@Composable
private fun TimeZoneField(
    zh: String,
    en: String,
    value: Int,
    onValue: (Int) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    VoyageLabeledRow("$zh / $en：") {
        TimeZoneButton(
            value,
            expanded,
            { expanded = it },
            onValue,
            Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Button and dropdown for a UTC offset. The caller owns the open flag through expanded and
 * setExpanded.
 */
@Composable
private fun TimeZoneButton(
    value: Int,
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
    onValue: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = { setExpanded(true) },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(0xFFEAF2FF)
            ),
            border = BorderStroke(1.dp, Color(0xFFCBD7E5)),
        ) {
            AlphaButtonText(zoneLabel(value), Color(0xFF292B2F), 17.sp)
        }
        // 25 entries, from +12 at the top down to -12. An offset outside that range still gets a
        // label on the button but matches no item.
        DropdownMenu(expanded, { setExpanded(false) }) {
            (12 downTo -12).forEach { offset ->
                AlphaDropdownMenuItem(
                    selected = value == offset,
                    text = { Text(zoneLabel(offset)) },
                    onClick = {
                        onValue(offset)
                        setExpanded(false)
                    },
                )
            }
        }
    }
}

/**
 * Thin wrapper that passes the titles and optional side actions on to LegacyMainHeader.
 */
@Composable
private fun VoyageHeader(
    title: String,
    left: String? = null,
    right: String? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
) {
    LegacyMainHeader(title = title, left = left, right = right, onLeft = onLeft, onRight = onRight)
}

/**
 * Full-width banner: a red tone when error is true, otherwise the success green.
 */
@Composable
private fun Message(text: String, error: Boolean) = Text(text, Modifier.fillMaxWidth().background(if (error) Color(0xFFFFECE8) else Color(0xFFE9F8F1)).padding(12.dp), color = if (error) Color(0xFFB3261E) else AlphaColors.Success, textAlign = TextAlign.Center)
/**
 * Whole-hour offsets only. 8 gives "东8区 / UTC+8", -5 gives "西5区 / UTC-5" because the negative
 * value prints its own minus sign, and 0 gives the UTC label.
 */
private fun zoneLabel(value: Int): String {
    if (value == 0) return "零时区 / UTC"
    return if (value > 0) "东${value}区 / UTC+$value" else "西${-value}区 / UTC$value"
}
/**
 * Only IN_PROGRESS counts as running. Every other status, present or added later, is labelled
 * ended.
 */
private fun statusLabel(status: VoyageStatus): String =
    if (status == VoyageStatus.IN_PROGRESS) "进行中 / In progress" else "已结束 / Ended"

/**
 * Uses the same split as statusLabel, so a status's color always matches its text.
 */
private fun voyageStatusColor(status: VoyageStatus): Color =
    if (status == VoyageStatus.IN_PROGRESS) AlphaStatusColors.Running else AlphaStatusColors.Rejected

// Takes the yyyy-MM-dd part of a date or date-time text, else the text before any space or 'T'.
private fun dateOnly(value: String): String =
    Regex("""\d{4}-\d{2}-\d{2}""").find(value)?.value ?: value.substringBefore(' ').substringBefore('T')

/**
 * The when has no else branch, so a new SyncState constant stops this from compiling until it gets
 * a label.
 */
private fun syncLabel(sync: SyncState): String =
    when (sync) {
        SyncState.PENDING_UPLOAD -> "待上传 / Pending upload"
        SyncState.SYNCED -> "已同步 / Synced"
        SyncState.FAILED -> "同步失败 / Sync failed"
        SyncState.LOCAL_ONLY -> "仅本地 / Local only"
    }

/**
 * Kept in step with syncLabel. The same exhaustive when forces a color for any new sync state.
 */
private fun syncStatusColor(sync: SyncState): Color =
    when (sync) {
        SyncState.PENDING_UPLOAD -> AlphaStatusColors.Pending
        SyncState.SYNCED -> AlphaStatusColors.Reported
        SyncState.FAILED -> AlphaStatusColors.Rejected
        SyncState.LOCAL_ONLY -> AlphaStatusColors.Neutral
    }
