/*
 * Builds the Compose vessel-profile form used both at first run and from settings. Each text field
 * comes from fixed lists of VesselField, which pair a bilingual label with a getter and a
 * copy-based setter on VesselProfile; fieldsFor joins the common list with the extras for the
 * draft's log type. VesselRoute reads everything from VesselViewModel's state flow and sends each
 * edit back through viewModel.update, so the draft lives in the view model and not in the
 * composables. Save, lookup, authorization and error dismissal also go through the view model,
 * while the composables here hold only the menu, leave-confirmation and typed-code state.
 */
package com.priviren.fishery.alpha.feature.vessel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.fishery.alpha.core.data.AppSettingsRepository
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.designsystem.AdaptiveFieldGrid
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.FormField
import com.priviren.fishery.alpha.core.designsystem.FormSection
import com.priviren.fishery.alpha.core.designsystem.FormSurface
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.alphaVerticalScroll
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.network.RuntimeFeatureFlags
import com.priviren.fishery.alpha.core.network.VesselRemoteDataSource
import kotlinx.coroutines.delay

/** One text field of the form: bilingual label, how it reads the draft and how an edit changes it. */
private class VesselField(val zh: String, val en: String, val get: (VesselProfile) -> String, val set: VesselProfile.(String) -> VesselProfile)

// The fields every log type fills, then the ones VesselProfileValidator asks of tuna, saury and squid vessels.
private val commonFields = listOf(
    VesselField("船名", "Ship name", { it.shipName }, { copy(shipName = it) }),
    VesselField("公司名称", "Company", { it.companyName }, { copy(companyName = it) }),
    VesselField("呼号", "Call sign", { it.callSign }, { copy(callSign = it) }),
    VesselField("IMO号", "IMO No", { it.imo }, { copy(imo = it) }),
    VesselField("船员人数", "Crew", { it.crew }, { copy(crew = it) }),
    VesselField("船舶登记号", "Registration No", { it.registrationNumber }, { copy(registrationNumber = it) }),
    VesselField("捕捞许可证号", "Fishing licence", { it.fishingLicence }, { copy(fishingLicence = it) }),
    VesselField("船长姓名", "Captain name", { it.captainName }, { copy(captainName = it) }),
    VesselField("国籍证书号", "Nationality Certificate No", { it.nationalityCertificateNumber }, { copy(nationalityCertificateNumber = it) }),
)
/**
 * Tuna longline vessels add subtype and gear to the nine common fields, giving 11 in all.
 */
private val tunaFields = listOf(
    VesselField("渔船子类型", "Vessel subtype", { it.vesselSubtype }, { copy(vesselSubtype = it) }),
    VesselField("渔具", "Fishing gear", { it.fishingGear }, { copy(fishingGear = it) }),
)
/**
 * Saury vessels add current and previous flag, also giving 11 fields in all.
 */
private val sauryFields = listOf(
    VesselField("船旗", "Flag", { it.flag }, { copy(flag = it) }),
    VesselField("原船旗", "Previous flag", { it.previousFlag }, { copy(previousFlag = it) }),
)
/**
 * Squid starts from the saury list, so both flag fields come first and any change to sauryFields
 * also changes the squid form (9 common + 2 + 21 = 32 fields).
 */
private val squidFields = sauryFields + listOf(
    VesselField("前船名", "Former vessel name", { it.formerName }, { copy(formerName = it) }),
    VesselField("渔捞长姓名", "Fishing Master Name", { it.fishingChiefName }, { copy(fishingChiefName = it) }),
    VesselField("船籍港", "Registry port", { it.portOfRegistry }, { copy(portOfRegistry = it) }),
    VesselField("船舶类型（ISSCFV代码）", "ISSCFV", { it.vesselTypeCode }, { copy(vesselTypeCode = it) }),
    VesselField("捕捞方式（ISSCFG代码）", "ISSCFG", { it.fishingMethodCode }, { copy(fishingMethodCode = it) }),
    VesselField("船长(m)", "Length (m)", { it.vesselLength }, { copy(vesselLength = it) }),
    VesselField("船长类型", "Length type", { it.vesselLengthType }, { copy(vesselLengthType = it) }),
    VesselField("船宽(m)", "Beam (m)", { it.vesselWidth }, { copy(vesselWidth = it) }),
    VesselField("型深", "Moulded depth", { it.mouldedDepth }, { copy(mouldedDepth = it) }),
    VesselField("总吨位", "GT", { it.grossTonnage }, { copy(grossTonnage = it) }),
    VesselField("总登记吨", "GRT", { it.registeredTonnage }, { copy(registeredTonnage = it) }),
    VesselField("货舱容积", "Hold capacity", { it.cargoHoldCapacity }, { copy(cargoHoldCapacity = it) }),
    VesselField("船上可能影响捕捞能力的设备", "Effect fishing power equipment", { it.fishingGear }, { copy(fishingGear = it) }),
    VesselField("主机总功率", "Engine power (KW)", { it.totalEnginePower }, { copy(totalEnginePower = it) }),
    VesselField("集鱼灯总功率", "Light power (KW)", { it.lightPowerTotal }, { copy(lightPowerTotal = it) }),
    VesselField("单绳钓机台数", "Single jig machines", { it.singleFishingMachineCount }, { copy(singleFishingMachineCount = it) }),
    VesselField("双绳钓机台数", "Double jig machines", { it.doubleFishingMachineCount }, { copy(doubleFishingMachineCount = it) }),
    VesselField("每根钓线鱿鱼钓钩数", "Jigs per line", { it.hooksPerLine }, { copy(hooksPerLine = it) }),
    VesselField("作业方式", "Squid fishing mode", { it.squidFishingMode }, { copy(squidFishingMode = it) }),
    VesselField("是否兼捕秋刀鱼", "Also catches saury", { it.alsoCatchesSaury }, { copy(alsoCatchesSaury = it) }),
    VesselField("SPRFMO登记号", "SPRFMO registration No", { it.sprfmoRegistrationNumber }, { copy(sprfmoRegistrationNumber = it) }),
)

/**
 * Fields are tied to profile properties, not positions, so switching type keeps values already
 * typed into fields the new type hides; they stay in the draft but leave the screen. Example:
 * squid to tuna drops from 32 fields shown to 11.
 */
private fun fieldsFor(type: FishingLogType): List<VesselField> = commonFields + when (type) {
    FishingLogType.TUNA_LONGLINE -> tunaFields
    FishingLogType.SAURY -> sauryFields
    // Any other log type gets only the common fields.
    FishingLogType.SQUID -> squidFields
    else -> emptyList()
}

/**
 * The vessel form: first-run setup (no back) and vessel settings. Save looks the MMSI up, validates,
 * asks for an authorization code when the vessel's identity is new or changed, then stores the
 * profile and calls onBack.
 */
@Composable
fun VesselRoute(
    vesselRepository: VesselProfileRepository,
    settingsRepository: AppSettingsRepository,
    dictionaryRepository: DictionaryRepository,
    vesselRemote: VesselRemoteDataSource,
    enqueueVesselSync: () -> Unit,
    firstRun: Boolean,
    onBack: () -> Unit,
) {
    // The factory hands the view model its repositories, remote source and sync callback;
    // viewModel() returns the same instance for this owner across recompositions.
    val viewModel: VesselViewModel = viewModel(
        factory = VesselViewModel.factory(vesselRepository, settingsRepository, vesselRemote, enqueueVesselSync),
    )
    // Draft, loading, saving, lookup and message flags all reach the UI through this one state
    // value.
    val state by viewModel.state.collectAsState()
    // Names of the log types come from dictionary "2001", matched by the legacy entry its class name ends with.
    val operationTypes by remember(dictionaryRepository) { dictionaryRepository.observe("2001") }
        .collectAsState(initial = emptyList())
    // Plain remember, so an open leave confirmation does not survive a configuration change,
    // unlike the code typed in AuthorizationDialog.
    var confirmLeave by remember { mutableStateOf(false) }
    // "autoinput=true" in api.properties offers the development test data.
    val context = LocalContext.current
    // Read once per context instead of on every recomposition.
    val autoInput = remember(context) { RuntimeFeatureFlags.isAutoInputEnabled(context) }
    // With no unsaved changes, back and the header's left action leave at once; otherwise the
    // discard/save dialog opens first.
    val leave = { if (state.hasChanges) confirmLeave = true else onBack() }
    // At first run this handler is disabled and the header gets no left label, so leave is reached
    // by neither path.
    BackHandler(enabled = !firstRun) { leave() }
    // Keyed on both texts, so a new message restarts the wait; a field error stays 4500 ms, a
    // plain message 2500 ms, then both are cleared. When both are null nothing waits.
    LaunchedEffect(state.message, state.fieldError) {
        if (state.message != null || state.fieldError != null) {
            delay(if (state.fieldError == null) 2500L else 4500L)
            viewModel.clearTransientMessage()
        }
    }
    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        // takeUnless passes null instead of the save action while loading or saving.
        LegacyMainHeader(
            title = "渔船信息 / Vessel information",
            left = if (firstRun) null else "返回",
            right = "保存 / Save",
            onLeft = leave,
            onRight = { viewModel.save(onBack) }.takeUnless { state.loading || state.saving },
        )
        // return@Column stops the column after the spinner, so the header stays but messages and
        // form are skipped; the dialogs below sit outside the Column and are still composed.
        if (state.loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        (state.fieldError ?: state.message)?.let {
            // Only one line shows: a field error wins over a plain message and is drawn in coral,
            // otherwise the message is green.
            Text(it, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = if (state.fieldError != null) AlphaColors.Coral else AlphaColors.Success)
        }
        // weight(1f) gives the scrolling form whatever height is left under the header and message
        // line.
        Column(Modifier.weight(1f).alphaVerticalScroll().padding(24.dp)) {
            FormSurface {
                FormSection("基本信息", "Basic information") {
                    AdaptiveFieldGrid {
                        // Only fishingLogType changes, which changes the list fieldsFor returns on
                        // the next recomposition.
                        LogTypeField(state.draft.fishingLogType, operationTypes) { type -> viewModel.update { it.copy(fishingLogType = type) } }
                        // The MMSI is trimmed on every edit, so leading or trailing spaces never
                        // stay in the draft; lookup is disabled while one is running.
                        FormField("MMSI", "MMSI", state.draft.mmsi, { value -> viewModel.update { it.copy(mmsi = value.trim()) } }, trailingContent = {
                            TextButton(onClick = viewModel::lookup, enabled = !state.looking) { Text("查询 / Look up") }
                        })
                        // Each setter is applied to the draft update passes in, not to the
                        // state.draft read during composition.
                        fieldsFor(state.draft.fishingLogType).forEach { field ->
                            FormField(field.zh, field.en, field.get(state.draft), { value -> viewModel.update { field.set(it, value) } })
                        }
                    }
                }
            }
            if (autoInput) {
                // Only composed when the auto-input flag is on.
                TextButton(onClick = viewModel::fillDevelopmentTestData) { Text("填充开发测试数据 / Fill development test data") }
            }
        }
    }
    if (state.authorizationPending) {
        // Saving disables the code field and confirm; onBack is passed on just as in save.
        AuthorizationDialog(state.saving, viewModel::dismissAuthorization) { code -> viewModel.submitAuthorization(code, onBack) }
    }
    state.errorMessage?.let { message ->
        val dismiss = VesselRouteDismissErrorDialog(viewModel)
        // Tapping outside and Confirm run the same dismiss action.
        AlphaDialog(
            onDismissRequest = dismiss,
            titleZh = "提示",
            titleEn = "Notice",
            content = { Text(message, Modifier.padding(24.dp)) },
            actions = { AlphaDialogButton(text = "确认 / Confirm", onClick = dismiss) },
        )
    }
    // Discard leaves without saving and does not reset the draft here; Save closes the dialog and
    // runs the same save as the header.
    if (confirmLeave) {
        AlphaDialog(
            onDismissRequest = { confirmLeave = false },
            titleZh = "提示",
            titleEn = "Notice",
            content = ComposableSingletonsVesselScreenKt.lambda807066006,
            actions = {
                AlphaDialogButton(text = "不保存 / Discard", onClick = { confirmLeave = false; onBack() }, primary = false)
                AlphaDialogButton(text = "保存 / Save", onClick = { confirmLeave = false; viewModel.save(onBack) })
            },
        )
    }
}

/**
 * Shows the current log type as a read-only field; tapping it or Select opens a menu of types in
 * legacyDisplayOrder, and choosing one closes the menu before reporting it.
 */
@Composable
private fun LogTypeField(selected: FishingLogType, names: List<DictionaryCode>, onSelect: (FishingLogType) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // Uses the first dictionary entry whose class name ends with the type's legacyEntry; while the
    // list is empty, as before the flow first emits, or nothing matches, the enum name is shown.
    fun label(type: FishingLogType) = names.firstOrNull { it.className.endsWith(type.legacyEntry) }
        ?.let { "${it.name} / ${it.nameEn}" } ?: type.name
    Box {
        // onValueChange does nothing, so the text cannot be typed over; only the menu changes the
        // type.
        FormField("渔船类型", "Vessel type", label(selected), {}, Modifier.clickable { expanded = true }, trailingContent = {
            TextButton(onClick = { expanded = true }) { Text("选择 / Select") }
        })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            FishingLogType.legacyDisplayOrder.forEach { type ->
                AlphaDropdownMenuItem(selected = type == selected, text = { Text(label(type)) }, onClick = { expanded = false; onSelect(type) })
            }
        }
    }
}

/** Asks for the authorization code the server issued for this vessel; confirm hands the code on. */
@Composable
internal fun AuthorizationDialog(saving: Boolean, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // rememberSaveable keeps the typed code across configuration changes; every edit is trimmed,
    // so outer spaces, pasted ones too, never reach onSubmit, while an empty code can still be
    // confirmed.
    var code by rememberSaveable { mutableStateOf("") }
    // Cancel and tapping outside both call onDismiss, even while saving.
    AlphaDialog(
        onDismissRequest = onDismiss,
        titleZh = "渔船授权",
        titleEn = "Vessel authorization",
        content = {
            OutlinedTextField(
                value = code,
                onValueChange = { code = it.trim() },
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                enabled = !saving,
                singleLine = true,
                label = ComposableSingletonsVesselScreenKt.lambda890804067,
                placeholder = ComposableSingletonsVesselScreenKt.lambda54009124,
            )
        },
        actions = {
            AlphaDialogButton(text = "取消 / Cancel", onClick = onDismiss, primary = false)
            AlphaDialogButton(text = "确认 / Confirm", onClick = { onSubmit(code) }, enabled = !saving)
        },
    )
}
