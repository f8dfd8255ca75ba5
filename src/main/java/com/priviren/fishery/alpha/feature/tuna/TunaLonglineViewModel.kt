/*
 * Runs the tuna longline log screen: it gathers repository, dictionary and voyage flows into one
 * state, loads one day's local and server logs, and lets the user create, open, edit, sign, check
 * and save drafts, passing each saved id to the sync callback. The init collectors keep the
 * reference lists in state current, and loadDay resets the per-day state and fetches the server
 * list that the sequence checks read. create, edit and viewOnline place a draft in editor, and
 * update and its helpers change it. validateBeforeSignature and save then run the same chain of
 * checks before save authorizes older dates and persists. For an online source, a non-supplement
 * draft passes validateBeforeSignature only after loadDay's server fetch has succeeded and set
 * sequenceReady.
 */
package com.priviren.fishery.alpha.feature.tuna

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.TunaLogRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.LogEntryAccessPolicy
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogSequencePolicy
import com.priviren.fishery.alpha.core.model.LogVoyageDatePolicy
import com.priviren.fishery.alpha.core.model.SignaturePoint
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.TunaActivity
import com.priviren.fishery.alpha.core.model.TunaCatchDetail
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.TunaLonglineValidator
import com.priviren.fishery.alpha.core.model.TunaLonglineWarningValidator
import com.priviren.fishery.alpha.core.model.TunaVesselSnapshot
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.withLegacyCatchRemark
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.priviren.fishery.alpha.core.model.TimeZoneMode
import com.priviren.fishery.alpha.core.model.persistedIdentityKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * enqueueSync receives the value returned by repository.save and the id passed to approveReview;
 * the remote sources are asked only on loading, on port-supplement checks and on authorizing
 * submissions.
 */
class TunaLonglineViewModel(
    internal val repository: TunaLogRepository,
    private val vessels: VesselProfileRepository,
    private val dictionaries: DictionaryRepository,
    private val voyages: VoyageRepository,
    internal val remote: TunaLogRemoteDataSource,
    private val logRequestRemote: LogRequestRemoteDataSource,
    private val appVersion: String,
    private val enqueueSync: (String) -> Unit,
) : ViewModel() {
    /**
     * Every method writes through update, which replaces the value atomically.
     * MixedSpeciesCollector is given this view model, which it may use to write state through this
     * internal field.
     */
    internal val _state = MutableStateFlow(TunaLonglineUiState())
    val state: StateFlow<TunaLonglineUiState> = _state
    /**
     * ensureDayLoaded compares this by value to skip repeat loads. loadDay's network callbacks
     * compare it by reference, so a response for an older request is dropped once a newer loadDay
     * has replaced it.
     */
    private var loadedDay: LoadedDay? = null

    /**
     * Each collector runs for the life of viewModelScope and replaces only its own slice of state,
     * so those lists follow the latest emission.
     */
    init {
        viewModelScope.launch {
            repository.observeAll().collect { logs -> _state.update { it.copy(logs = logs) } }
        }
        viewModelScope.launch {
            // These codes fill activities, which loadDay uses to rename online log activities by
            // matching each code to an entry value.
            dictionaries.observe("2002").collect { codes ->
                _state.update { it.copy(activities = codes) }
            }
        }
        viewModelScope.launch {
            dictionaries.observe("2032").collect { codes ->
                _state.update { it.copy(catchSpecies = codes) }
            }
        }
        viewModelScope.launch {
            // The collector for this dictionary is a separate class that receives this view model.
            dictionaries.observe("2043").collect(MixedSpeciesCollector(this@TunaLonglineViewModel))
        }
        viewModelScope.launch {
            voyages.observeAll().collect { items -> _state.update { it.copy(voyages = items) } }
        }
    }

    /**
     * Skips the reload when the same day is requested again. Because the offset is clamped before
     * the comparison, offsets 15 and 14 both become 14, so a call with 15 after one with 14 does
     * nothing.
     */
    fun ensureDayLoaded(
        date: String,
        source: LogReadSource,
        defaultTimeZoneOffset: Int,
    ) {
        val requested =
            LoadedDay(
                date = date,
                source = source,
                timeZoneOffset = defaultTimeZoneOffset.coerceIn(-12, 14),
            )
        // Data-class equality: a different date, source or clamped offset triggers a full reload,
        // including a new network fetch.
        if (loadedDay == requested) return
        loadDay(
            date = date,
            source = source,
            defaultTimeZoneOffset = requested.timeZoneOffset,
        )
    }

    /**
     * Always reloads. It clears the editor and the per-day state, then starts two independent
     * coroutines: one merges local logs into validationLogs and the other fetches the server's
     * logs. Their finishing order is not fixed, and because mergeValidationLogs keeps the first
     * entry per key, whichever list arrived first wins on a clash.
     */
    fun loadDay(
        date: String,
        source: LogReadSource,
        defaultTimeZoneOffset: Int,
    ) {
        // Offsets are whole hours kept within -12..14; for example -13 becomes -12.
        val timeZoneOffset = defaultTimeZoneOffset.coerceIn(-12, 14)
        loadedDay =
            LoadedDay(
                date = date,
                source = source,
                timeZoneOffset = timeZoneOffset,
            )
        // With onlineLogs emptied and sequenceReady false, validateBeforeSignature blocks
        // non-supplement drafts from an online source until the fetch below succeeds.
        _state.update {
            it.copy(
                editor = null,
                message = null,
                completionMessage = null,
                selectedDate = date,
                source = source,
                defaultTimeZoneOffset = timeZoneOffset,
                onlineLogs = emptyList(),
                validationLogs = emptyList(),
                loading = true,
                readOnly = false,
                editingReportedLog = false,
                validationWarnings = emptyList(),
                serverReviewCode = "",
                serverReviewMessage = "",
                sequenceReady = false,
                sequenceLoadError = null,
            )
        }
        viewModelScope.launch {
            // Local logs for the date are appended after whatever validationLogs already holds.
            val local = repository.getForDate(date)
            _state.update { state ->
                state.copy(validationLogs = state.validationLogs.mergeValidationLogs(local))
            }
        }
        // The LoadedDay instance just created is captured so the callbacks below can test whether
        // they still belong to the current request.
        val requestedDay = loadedDay
        viewModelScope.launch {
            val vessel = vessels.getActive()
            val mmsi = vessel?.mmsi.orEmpty()
            // Without an MMSI the server cannot be asked, so loading ends with sequenceReady still
            // false, and signature checks for an online source keep showing this message.
            if (mmsi.isBlank()) {
                val message = "无法核对线上日志顺序：船舶 MMSI 为空 / Cannot verify online log sequence: vessel MMSI is missing"
                _state.update {
                    it.copy(
                        message = message,
                        loading = false,
                        sequenceLoadError = message,
                    )
                }
                return@launch
            }
            // Each loadDay call creates a new LoadedDay, so the identity checks in both callbacks
            // drop this result even when a later call used equal values.
            runCatching { remote.fetchDaily(mmsi, date) }
                .onSuccess { groups ->
                    if (loadedDay !== requestedDay) return@onSuccess
                    _state.update { state ->
                        // 用作业类型字典的名称补全线上日志的作业名称
                        val activityGroups = groups.map { group ->
                            val code = state.activities.firstOrNull { it.value == group.activity.code }
                            // A group takes the name of the first dictionary entry whose value
                            // equals its activity code. If there is no match, or the dictionary
                            // has not emitted yet, the server's name stays.
                            if (code == null) group else group.copy(activity = group.activity.copy(name = code.name))
                        }
                        // Server groups replace onlineLogs and are also merged into validationLogs
                        // after the entries already there.
                        state.copy(
                            onlineLogs = activityGroups,
                            validationLogs = state.validationLogs.mergeValidationLogs(activityGroups),
                            loading = false,
                            sequenceReady = true,
                            sequenceLoadError = null,
                        )
                    }
                }
                .onFailure { error ->
                    if (loadedDay !== requestedDay) return@onFailure
                    // On failure onlineLogs stays empty, and the same text is kept as
                    // sequenceLoadError so that validateBeforeSignature shows it.
                    val message = "无法核对线上日志顺序 / Unable to verify online log sequence: ${error.message.orEmpty()}"
                    _state.update {
                        it.copy(
                            message = message,
                            loading = false,
                            sequenceReady = false,
                            sequenceLoadError = message,
                        )
                    }
                }
        }
    }

    /**
     * Builds a new draft for the selected day from the active vessel, the active voyage and the
     * latest saved log with activity code "1". The draft's local logs are fetched first and merged
     * into validationLogs. A missing vessel leaves every snapshot field blank.
     */
    fun create() = viewModelScope.launch {
        val vessel = vessels.getActive()
        val latest = repository.getLatestForActivity("1")
        val local = repository.getForDate(_state.value.selectedDate)
        _state.update {
            // The active voyage is the most recently updated IN_PROGRESS voyage; with none, port
            // and trip stay blank.
            val activeVoyage = it.voyages
                .filter { voyage -> voyage.status == VoyageStatus.IN_PROGRESS }
                .maxByOrNull { voyage -> voyage.updatedAtMillis }
            // Only server logs whose reportDate equals the selected date feed the next number, so
            // numbers from other days have no effect.
            val onlineNumbers = it.onlineLogs
                .filter { log -> log.reportDate == it.selectedDate }
                .map { log -> log.logNumber }
            // withBasicInformationFrom, applied at the end, overwrites trip, captain, port and
            // gear fields with the latest saved log's values whenever that log exists, so they
            // take precedence over the voyage and vessel values set here.
            TunaLonglineDraft(
                reportDate = it.selectedDate,
                logNumber = LogSequencePolicy.next(onlineNumbers),
                captainName = vessel?.captainName.orEmpty(),
                utcOffsetHours = it.defaultTimeZoneOffset,
                settingDate = it.selectedDate,
                haulingDate = it.selectedDate,
                departurePort = activeVoyage?.departurePort.orEmpty(),
                tripNumber = activeVoyage?.tripNumber.orEmpty(),
                appVersion = appVersion,
                vessel = TunaVesselSnapshot(
                    vesselId = vessel?.localId.orEmpty(),
                    vesselName = vessel?.shipName.orEmpty(),
                    vesselOwner = vessel?.companyName.orEmpty(),
                    imo = vessel?.imo.orEmpty(),
                    mmsi = vessel?.mmsi.orEmpty(),
                    vesselType = vessel?.vesselSubtype.orEmpty(),
                    fishingLicence = vessel?.fishingLicence.orEmpty(),
                    nationalityCertificateNumber = vessel?.nationalityCertificateNumber.orEmpty(),
                    callSign = vessel?.callSign.orEmpty(),
                ),
                ).withBasicInformationFrom(latest)
            .let { draft ->
                it.copy(
                    editor = draft,
                    message = null,
                    completionMessage = null,
                    validationLogs = it.validationLogs.mergeValidationLogs(local),
                    readOnly = false,
                    editingReportedLog = false,
                    validationWarnings = emptyList(),
                )
            }
        }
    }

    /**
     * An index out of range does nothing. Supplement logs (code "6") open read-only, while any
     * other log opens as an editable reported log with allowDuplicateUpdate forced true, so later
     * saves treat it as a re-save of a server record. The signature is always cleared, so the user
     * has to sign again.
     */
    fun viewOnline(index: Int) {
        val log = state.value.onlineLogs.getOrNull(index) ?: return
        val supplement = log.activity.code == "6"
        _state.update {
            it.copy(
                editor = log.withoutSignature().copy(
                    appVersion = log.appVersion.ifBlank { appVersion },
                    allowDuplicateUpdate = !supplement || log.allowDuplicateUpdate,
                ),
                message = null,
                completionMessage = null,
                readOnly = supplement,
                editingReportedLog = !supplement,
                validationWarnings = emptyList(),
            )
        }
    }

    /**
     * Loads a saved draft by id; if none exists the editor becomes null. A draft with a blank MMSI
     * takes its whole vessel snapshot from the active profile, and its captain name only when that
     * was blank.
     */
    fun edit(id: String) = viewModelScope.launch {
        val savedDraft = repository.get(id)
        val activeVessel = vessels.getActive()
        val draft =
            if (savedDraft != null && savedDraft.vessel.mmsi.isBlank() && activeVessel != null) {
                savedDraft.copy(
                    captainName = savedDraft.captainName.ifBlank { activeVessel.captainName },
                    vessel =
                        TunaVesselSnapshot(
                            vesselId = activeVessel.localId,
                            vesselName = activeVessel.shipName,
                            vesselOwner = activeVessel.companyName,
                            imo = activeVessel.imo,
                            mmsi = activeVessel.mmsi,
                            vesselType = activeVessel.vesselSubtype,
                            fishingLicence = activeVessel.fishingLicence,
                            nationalityCertificateNumber = activeVessel.nationalityCertificateNumber,
                            callSign = activeVessel.callSign,
                        ),
                    appVersion = savedDraft.appVersion.ifBlank { appVersion },
                )
            } else {
                savedDraft
        }
        // A missing draft counts as not a supplement.
        val supplement = draft?.activity?.code == "6"
        _state.update { state ->
            // 已上报日志：允许重复更新、已有远端主键或本地记录已同步
            val editingReportedLog = !supplement && draft != null && (
                draft.allowDuplicateUpdate ||
                    !draft.remoteId.isNullOrBlank() ||
                    state.logs.any { it.id == id && it.syncState == SyncState.SYNCED }
                )
            state.copy(
                editor = draft?.withoutSignature(),
                message = null,
                completionMessage = null,
                readOnly = supplement,
                editingReportedLog = editingReportedLog,
                validationWarnings = emptyList(),
            )
        }
    }

    /**
     * completionMessage is left as it is, so a save confirmation can still be shown after the
     * editor closes.
     */
    fun close() = _state.update {
        it.copy(
            editor = null,
            message = null,
            readOnly = false,
            editingReportedLog = false,
            validationWarnings = emptyList(),
        )
    }
    fun clearTransientMessage() = _state.update { it.copy(completionMessage = null) }

    /**
     * Central edit path: it is ignored when read-only and keeps editor null when there is none.
     * Every change resets acknowledgeServerCheck, so warnings confirmed earlier must be confirmed
     * again after any edit.
     */
    fun update(change: (TunaLonglineDraft) -> TunaLonglineDraft) = _state.update {
        if (it.readOnly) {
            it
        } else {
            it.copy(
                editor = it.editor?.let(change)?.copy(acknowledgeServerCheck = false),
                message = null,
                completionMessage = null,
                validationWarnings = emptyList(),
            )
        }
    }

    /**
     * Switching into code "6" from another activity first asks the server whether the day is free,
     * and portSupplementChecking stops a second check from starting meanwhile. Other switches run
     * in a coroutine because applyActivityChange suspends.
     */
    fun changeActivity(activity: TunaActivity) {
        if (_state.value.readOnly) return
        val current = _state.value.editor ?: return
        // 切换到靠港补报前需先核对当天是否可补报
        if (activity.code == "6" && current.activity.code != "6") {
            if (_state.value.portSupplementChecking) return
            viewModelScope.launch {
                _state.update { it.copy(portSupplementChecking = true) }
                // When the check refuses, verifyPortSupplementAvailability has already set the
                // blocking message, and the flag below is cleared either way.
                val available = verifyPortSupplementAvailability(current)
                if (available) applyActivityChange(activity)
                _state.update { it.copy(portSupplementChecking = false) }
            }
            return
        }
        viewModelScope.launch { applyActivityChange(activity) }
    }

    /**
     * A draft that already has an id changes only its activity and log number. A new draft also
     * reloads trip, captain, port and gear fields: first from the active voyage and vessel, then
     * overwritten by the latest saved log of the new activity when one exists.
     */
    private suspend fun applyActivityChange(activity: TunaActivity) {
        val current = _state.value.editor ?: return
        if (current.id != null) {
            // This goes through update, so acknowledgeServerCheck is reset here as well.
            update {
                it.copy(
                    activity = activity,
                    logNumber = if (activity.needsLogNumber) {
                        // An existing number is kept; a blank one gets the next free number for
                        // the selected day, and activities without numbers get a blank.
                        it.logNumber.ifBlank { nextLogNumberForSelectedDay() }
                    } else {
                        ""
                    },
                )
            }
            return
        }
        val saved = repository.getLatestForActivity(activity.code)
        val profile = vessels.getActive()
        // Unlike the branch above, this writes state directly, so acknowledgeServerCheck and the
        // validation warnings are left unchanged.
        _state.update {
            val activeVoyage = it.voyages
                .filter { voyage -> voyage.status == VoyageStatus.IN_PROGRESS }
                .maxByOrNull { voyage -> voyage.updatedAtMillis }
            it.copy(
                editor = it.editor?.copy(
                    activity = activity,
                    logNumber = if (activity.needsLogNumber) {
                        current.logNumber.ifBlank { nextLogNumberForSelectedDay() }
                    } else {
                        ""
                    },
                    tripNumber = activeVoyage?.tripNumber.orEmpty(),
                    captainName = profile?.captainName.orEmpty(),
                    departurePort = activeVoyage?.departurePort.orEmpty(),
                )?.withBasicInformationFrom(saved),
                message = null,
                completionMessage = null,
            )
        }
    }

    /**
     * Only server logs of the selected date count here; local logs are not considered.
     */
    private fun nextLogNumberForSelectedDay(): String {
        val onlineNumbers = _state.value.onlineLogs
            .filter { it.reportDate == _state.value.selectedDate }
            .map { it.logNumber }
        return LogSequencePolicy.next(onlineNumbers)
    }
    /**
     * All three catch edits go through update, so they are ignored when read-only, and each
     * rebuilds the legacy catch remark from the new list.
     */
    fun addCatch(detail: TunaCatchDetail) = update {
        it.copy(catches = it.catches + detail).withLegacyCatchRemark()
    }

    /**
     * An index outside the list changes nothing.
     */
    fun updateCatch(index: Int, change: (TunaCatchDetail) -> TunaCatchDetail) = update {
        it.copy(catches = it.catches.mapIndexed { itemIndex, item ->
            if (itemIndex == index) change(item) else item
        }).withLegacyCatchRemark()
    }

    /**
     * The entries after the removed index move down by one, so indices held by the caller shift.
     */
    fun removeCatch(index: Int) = update {
        it.copy(catches = it.catches.filterIndexed { itemIndex, _ -> itemIndex != index })
            .withLegacyCatchRemark()
    }
    /**
     * The stored signature image is cleared so only the new points remain. This bypasses update,
     * so acknowledgeServerCheck and any warnings are kept.
     */
    fun setSignature(points: List<SignaturePoint>) = _state.update {
        if (it.readOnly) {
            it
        } else {
            it.copy(
                editor = it.editor?.copy(signature = points, signatureImage = ""),
                message = null,
                completionMessage = null,
            )
        }
    }

    /**
     * Returns true only when no check fails and there are no warnings or they are acknowledged.
     * The checks run in order: online sequence readiness, online number collision, the validator
     * without a signature, the voyage date and the log sequence; the first error found is shown.
     */
    fun validateBeforeSignature(): Boolean {
        val draft = _state.value.editor ?: return false
        // This readiness gate applies only to non-supplement drafts from an online source, and
        // shows the stored load error or a wait message.
        val error = if (draft.activity.code != "6" &&
            _state.value.source == LogReadSource.ONLINE &&
            !_state.value.sequenceReady
        ) {
            _state.value.sequenceLoadError
                ?: "正在核对线上日志顺序，请稍后重试 / Checking the online log sequence; please wait"
        } else {
            draft.validateOnlineSequenceCollision()
                ?: TunaLonglineValidator.validate(
                    draft = draft,
                    submit = true,
                    requireSignature = false,
                    otherLogs = validationCandidates(),
                ) ?: draft.validateVoyageDate() ?: draft.validateSequence()
        }
        if (error != null) {
            _state.update {
                it.copy(
                    message = error,
                    validationWarnings = emptyList(),
                )
            }
            return false
        }
        // Warnings block only until acknowledged; confirmValidationWarnings sets the flag and runs
        // this check again.
        val warnings = TunaLonglineWarningValidator.warnings(draft)
        if (warnings.isNotEmpty() && !draft.acknowledgeServerCheck) {
            _state.update { it.copy(message = null, validationWarnings = warnings) }
            return false
        }
        _state.update { it.copy(message = null, validationWarnings = emptyList()) }
        return true
    }

    /**
     * After the flag is set, the re-run returns true unless a hard error remains; any later update
     * call clears the flag again.
     */
    fun confirmValidationWarnings(): Boolean {
        _state.update {
            it.copy(
                editor = it.editor?.copy(acknowledgeServerCheck = true),
                message = null,
                validationWarnings = emptyList(),
            )
        }
        return validateBeforeSignature()
    }

    fun dismissValidationWarnings() =
        _state.update { it.copy(validationWarnings = emptyList()) }

    /**
     * Marks the draft as an allowed duplicate, so save treats it as a re-save of a server log and
     * validationCandidates drops its own slot.
     */
    fun confirmReportedModification() = _state.update {
        it.copy(
            editor = it.editor?.copy(allowDuplicateUpdate = true),
            message = null,
            completionMessage = null,
        )
    }

    fun dismissServerReview() =
        _state.update { it.copy(serverReviewCode = "", serverReviewMessage = "") }

    /**
     * Answers the code captured by a failed submit; a blank code does nothing. The flags are
     * combined with OR so earlier confirmations remain: code "413" sets allowDuplicateUpdate and
     * leaves acknowledgeServerCheck as it was.
     */
    fun confirmServerReview(): Unit {
        val code = _state.value.serverReviewCode
        if (code.isBlank()) return Unit
        // 413 表示允许重复更新，318 表示确认服务端校验提示
        _state.update {
            it.copy(
                editor = it.editor?.let { editor ->
                    editor.copy(
                        allowDuplicateUpdate = editor.allowDuplicateUpdate || code == "413",
                        acknowledgeServerCheck = editor.acknowledgeServerCheck || code == "318",
                    )
                },
                serverReviewCode = "",
                serverReviewMessage = "",
            )
        }
        // The resubmission goes through every guard and check in save again.
        return save(submit = true)
    }

    /**
     * Guards against read-only drafts and overlapping saves, prepares the draft, validates it,
     * marks saving, then in a coroutine authorizes older dates (submit only), persists the draft,
     * refreshes local logs and queues sync. Failures are parsed for a server review code.
     */
    fun save(submit: Boolean) {
        if (_state.value.readOnly || _state.value.saving) return
        val current = _state.value.editor ?: return
        // True when any signal shows the draft already exists on the server.
        val resavingCurrentRemote =
            _state.value.editingReportedLog || current.allowDuplicateUpdate ||
            current.remoteId.orEmpty().isNotBlank()
        // True only for a new draft (no id) opened from an online source that shows no sign of a
        // server record; it is passed to the repository as allowLocalSequenceCollision.
        val replacesDeletedOnlineLog =
            _state.value.source == LogReadSource.ONLINE && !resavingCurrentRemote && current.id == null
        val draft =
            current.copy(
                appVersion = current.appVersion.ifBlank { appVersion },
                allowDuplicateUpdate = current.allowDuplicateUpdate || (!submit && resavingCurrentRemote),
            ).let { if (submit) it else it.withoutSignature() }
        // 同日同序号冲突优先于普通校验。
        val error =
            (
                if (submit) draft.validateOnlineSequenceCollision() else null
            ) ?: TunaLonglineValidator.validate(
                draft = draft,
                submit = submit,
                otherLogs = validationCandidates(),
            ) ?: if (submit) draft.validateVoyageDate() ?: draft.validateSequence() else null
        if (error != null) {
            _state.update { it.copy(message = error) }
            return
        }
        if (submit) {
            val warnings = TunaLonglineWarningValidator.warnings(draft)
            if (warnings.isNotEmpty() && !draft.acknowledgeServerCheck) {
                _state.update { it.copy(validationWarnings = warnings) }
                return
            }
        }
        // The prepared draft replaces the editor at once, and saving stays true until the
        // coroutine ends, so a second save call returns early.
        _state.update {
            it.copy(
                editor = draft,
                message = null,
                completionMessage = null,
                saving = true,
                submitting = submit,
            )
        }
        viewModelScope.launch {
            // On refusal authorizeHistoricalSubmission has already set its own message and cleared
            // the flags; this resets them again.
            if (submit && !authorizeHistoricalSubmission(draft)) {
                _state.update { it.copy(saving = false, submitting = false) }
                return@launch
            }
            runCatching {
                val saved = repository.save(
                    draft,
                    queueForUpload = submit,
                    allowLocalSequenceCollision = replacesDeletedOnlineLog,
                )
                // Local logs for the report date are read back after saving and merged behind the
                // existing validation logs.
                saved to repository.getForDate(draft.reportDate)
            }
                .onSuccess { (saved, local) ->
                    _state.update {
                        it.copy(
                            saving = false,
                            submitting = false,
                            editor = null,
                            completionMessage = if (submit) {
                                "危险船位金枪鱼日志已上报 / Tuna log submitted"
                            } else {
                                "危险船位金枪鱼日志已保存 / Tuna log saved"
                            },
                            validationLogs = it.validationLogs.mergeValidationLogs(local),
                        )
                    }
                    // Queued after the state update, for plain saves as well as submits.
                    enqueueSync(saved)
                }
                .onFailure { error ->
                    val message = error.message ?: "危险船位金枪鱼日志校验失败 / Tuna log failed validation"
                    // Takes leading digits in brackets: "[413] duplicate" gives "413", and text
                    // without such a prefix gives a blank code. Any code is stored, but only 413
                    // and 318 also fill serverReviewMessage.
                    val code = Regex("""^\[(\d+)]""").find(message)?.groupValues?.get(1).orEmpty()
                    _state.update {
                        it.copy(
                            saving = false,
                            submitting = false,
                            message = message,
                            serverReviewCode = code,
                            serverReviewMessage =
                                if (code == "413" || code == "318") {
                                    message
                                } else {
                                    ""
                                },
                        )
                    }
                }
        }
    }

    /**
     * Checks in two stages against today's device date. It first evaluates the policy with no
     * requests and allows the submission if that passes. A denial with no request kind stops here
     * with the policy message; otherwise the approved requests of that kind are fetched and the
     * policy is evaluated again with them.
     */
    internal suspend fun authorizeHistoricalSubmission(draft: TunaLonglineDraft): Boolean {
        val today = currentDateString()
        // Uses the same signals as edit, plus a synced local log with this id in the current
        // state.
        val modifiesReportedLog =
            _state.value.editingReportedLog || draft.allowDuplicateUpdate ||
            draft.remoteId.orEmpty().isNotBlank() ||
            _state.value.logs.any { it.id == draft.id && it.syncState == SyncState.SYNCED }
        val localDecision = LogEntryAccessPolicy.evaluate(
            logDate = draft.reportDate,
            today = today,
            reported = modifiesReportedLog,
            source = LogReadSource.LOCAL,
            requests = emptyList(),
        )
        if (localDecision.allowed) return true
        val requestKind = localDecision.requiredRequest
        if (requestKind == null) {
            _state.update {
                it.copy(
                    message = localDecision.message,
                    saving = false,
                    submitting = false,
                )
            }
            return false
        }
        val currentVesselMmsi =
            draft.vessel.mmsi.ifBlank { vessels.getActive()?.mmsi.orEmpty() }
        val request =
            runCatching { logRequestRemote.fetch(currentVesselMmsi, requestKind) }
        return request.fold(
            onSuccess = { requests ->
                val decision = LogEntryAccessPolicy.evaluate(
                    logDate = draft.reportDate,
                    today = today,
                    reported = modifiesReportedLog,
                    source = LogReadSource.LOCAL,
                    requests = requests,
                )
                if (!decision.allowed) {
                    _state.update {
                        it.copy(
                            message = decision.message,
                            saving = false,
                            submitting = false,
                        )
                    }
                }
                decision.allowed
            },
            onFailure = { error ->
                // 申请状态核对失败时阻断提交。
                val label = if (requestKind == LogRequestKind.SUPPLEMENT) "补报" else "修改"
                _state.update {
                    it.copy(
                        message = "无法核验${label}申请状态，暂不能上报 / Unable to verify authorization; submission is blocked: ${error.message.orEmpty()}",
                        saving = false,
                        submitting = false,
                    )
                }
                false
            },
        )
    }

    fun dismissPortSupplementBlockingMessage() = _state.update { it.copy(portSupplementBlockingMessage = null) }
    // 靠港补报前向服务器核对当天是否已有日志。
    internal suspend fun verifyPortSupplementAvailability(draft: TunaLonglineDraft): Boolean {
        // Returns true only when the server returns no logs for the draft's report date. A blank
        // MMSI, a failed fetch or a non-empty day sets the blocking message and returns false.
        val mmsi = draft.vessel.mmsi.ifBlank { vessels.getActive()?.mmsi.orEmpty() }
        if (mmsi.isBlank()) {
            _state.update { it.copy(portSupplementBlockingMessage = "当前网络不通，请在连接网络后再使用靠港补报。 / Network unavailable. Connect to the network before using in-port supplement.") }
            return false
        }
        // Failures are logged to diagnostics with the date, and the non-local return in getOrElse
        // leaves the function.
        val remoteGroups = runCatching { remote.fetchDaily(mmsi, draft.reportDate) }
            .onFailure { error ->
                AlphaDiagnostics.error(
                    category = "port-supplement",
                    message = "availability check failed: type=TUNA_LONGLINE, date=${draft.reportDate}",
                    throwable = error,
                )
            }
            .getOrElse {
                _state.update { state -> state.copy(portSupplementBlockingMessage = "当前网络不通，请在连接网络后再使用靠港补报。 / Network unavailable. Connect to the network before using in-port supplement.") }
                return false
            }
        // Even a refused check refreshes state: onlineLogs is replaced and the sequence is marked
        // ready.
        _state.update { state ->
            val mergedValidationLogs = state.validationLogs.mergeValidationLogs(remoteGroups)
            state.copy(
                onlineLogs = remoteGroups,
                validationLogs = mergedValidationLogs,
                sequenceReady = true,
                sequenceLoadError = null,
            )
        }
        // A log of any activity on that day blocks the supplement.
        if (remoteGroups.isNotEmpty()) {
            _state.update {
                it.copy(portSupplementBlockingMessage = "当天已有日志记录，无法靠港补报。 / A log already exists for this date; in-port supplement is unavailable.")
            }
            return false
        }
        return true
    }

    /**
     * No state is written here; the change reaches state.logs through the repository flow.
     */
    fun approveReview(id: String) = viewModelScope.launch {
        repository.approveReview(id)
        enqueueSync(id)
    }

    /**
     * Merges validationLogs with onlineLogs, the validation entries winning on key clashes. When
     * the draft is a reported log, entries in its own slot are dropped so it does not clash with
     * its server copy: for a draft dated D with number "3" and activity A, every D/"3"/A entry is
     * removed, while entries with blank numbers stay.
     */
    private fun validationCandidates(): List<TunaLonglineDraft> {
        val draft = _state.value.editor ?: return _state.value.validationLogs.mergeValidationLogs(_state.value.onlineLogs)
        val logs = _state.value.validationLogs.mergeValidationLogs(_state.value.onlineLogs)
        // 维护已上报日志时，排除与当前日志同日、同序号、同作业类型的记录。
        if (_state.value.editingReportedLog || draft.allowDuplicateUpdate || !draft.remoteId.isNullOrBlank()) {
            return logs.filterNot {
                it.reportDate == draft.reportDate &&
                    it.logNumber.isNotBlank() &&
                    it.logNumber == draft.logNumber &&
                    it.activity.code == draft.activity.code
            }
        }
        return logs
    }

    /**
     * Applies only to activities that need a number, checking the draft's number against same-day
     * server numbers and its own server number.
     */
    private fun TunaLonglineDraft.validateSequence(): String? {
        if (!activity.needsLogNumber) return null
        val serverNumber = existingServerLogNumber()
        val sameDayLogNumbers = _state.value.onlineLogs.filter { log -> log.reportDate == reportDate }.map { it.logNumber }
        return LogSequencePolicy.validateSubmission(
            value = logNumber,
            existingValues = sameDayLogNumbers,
            existingValue = serverNumber,
        )
    }

    /**
     * Uses the same inputs as validateSequence; both save and validateBeforeSignature run it
     * before any other check.
     */
    private fun TunaLonglineDraft.validateOnlineSequenceCollision(): String? {
        if (!activity.needsLogNumber) return null
        val sameDayLogNumbers = _state.value.onlineLogs.filter { log -> log.reportDate == reportDate }.map { it.logNumber }
        return LogSequencePolicy.validateOnlineCollision(
            value = logNumber,
            onlineValues = sameDayLogNumbers,
            existingValue = existingServerLogNumber(),
        )
    }

    /**
     * A draft marked as reported returns its own current number; otherwise the number of a synced
     * local log with the same id is returned, or null if there is none.
     */
    private fun TunaLonglineDraft.existingServerLogNumber(): String? {
        val remoteNumber = if (_state.value.editingReportedLog || allowDuplicateUpdate || !remoteId.isNullOrBlank()) {
            logNumber
        } else {
            null
        }
        return remoteNumber ?: _state.value.logs.firstOrNull { it.id == id && it.syncState == SyncState.SYNCED }?.logNumber
    }

    /**
     * Only fishing activities are checked, using the setting date, time and the offset derived
     * from the draft's time-zone mode.
     */
    private fun TunaLonglineDraft.validateVoyageDate(): String? =
        if (!activity.isFishing) {
            null
        } else {
            LogVoyageDatePolicy.validate(
                operationDate = settingDate,
                operationTime = settingTime,
                operationOffsetHours = operationUtcOffsetHours(),
                tripNumber = tripNumber,
                voyages = _state.value.voyages,
            )
        }

    /**
     * A data class, so ensureDayLoaded can compare requests by value.
     */
    private data class LoadedDay(
        val date: String,
        val source: LogReadSource,
        val timeZoneOffset: Int,
    )

    companion object {
        /**
         * modelClass is not checked; every request yields a TunaLonglineViewModel built from these
         * arguments.
         */
        fun factory(
            repository: TunaLogRepository,
            vessels: VesselProfileRepository,
            dictionaries: DictionaryRepository,
            voyages: VoyageRepository,
            remote: TunaLogRemoteDataSource,
            logRequestRemote: LogRequestRemoteDataSource,
            appVersion: String,
            enqueueSync: (String) -> Unit,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TunaLonglineViewModel(
                    repository = repository,
                    vessels = vessels,
                    dictionaries = dictionaries,
                    voyages = voyages,
                    remote = remote,
                    logRequestRemote = logRequestRemote,
                    appVersion = appVersion,
                    enqueueSync = enqueueSync,
                ) as T
        }
    }
}

/**
 * Clears both the points and the rendered image.
 */
private fun TunaLonglineDraft.withoutSignature(): TunaLonglineDraft = copy(
    signature = emptyList(),
    signatureImage = ""
)

/**
 * UTC gives 0, BEIJING gives 8 and LOCAL uses the draft's utcOffsetHours, which create fills from
 * the clamped default offset.
 */
private fun TunaLonglineDraft.operationUtcOffsetHours(): Int = when (timeZone) {
    TimeZoneMode.UTC -> 0
    TimeZoneMode.BEIJING -> 8
    TimeZoneMode.LOCAL -> utcOffsetHours
}

private fun List<TunaLonglineDraft>.mergeValidationLogs(
    second: List<TunaLonglineDraft>
): List<TunaLonglineDraft> {
    // Order is kept: this list's survivors first, then new keys from second. For example, this=[K]
    // and second=[K, L] give [K from this, L]; repeats within one list are removed too.
    val seen = mutableSetOf<String>()
    // Keeps the first log per key; logs without a persisted identity are keyed by their report and setting fields.
    return (this + second).filter { log ->
        val key = log.persistedIdentityKey()
            ?: "${log.reportDate}:${log.logNumber}:${log.activity.code}:${log.settingDate}:${log.settingTime}"
        // add() returns false for a key already seen, so on a clash an entry from this list wins over
        // one from second.
        seen.add(key)
    }
}

/**
 * A null previous leaves the draft unchanged. Otherwise eight fields are copied even when blank,
 * so a blank captain name in the previous log replaces a filled one.
 */
private fun TunaLonglineDraft.withBasicInformationFrom(
    previous: TunaLonglineDraft?
): TunaLonglineDraft =
    if (previous == null) {
        this
    } else {
        copy(
            tripNumber = previous.tripNumber,
            captainName = previous.captainName,
            branchlineLength = previous.branchlineLength,
            branchlineSpacing = previous.branchlineSpacing,
            floatLineLength = previous.floatLineLength,
            targetSpecies = previous.targetSpecies,
            bait = previous.bait,
            departurePort = previous.departurePort
        )
    }

/**
 * Uses the device's default time zone, with Locale.US so the zero-padded year-month-day string
 * always uses ASCII digits.
 */
internal fun currentDateString(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
