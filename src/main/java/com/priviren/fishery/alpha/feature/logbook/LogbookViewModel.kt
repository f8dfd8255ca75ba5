package com.priviren.fishery.alpha.feature.logbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.FishingLogRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.GenericFishingLogValidator
import com.priviren.fishery.alpha.core.model.GenericLogValidationMode
import com.priviren.fishery.alpha.core.model.LogEntryAccessPolicy
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.model.LogSequencePolicy
import com.priviren.fishery.alpha.core.model.LogVoyageDatePolicy
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.activityDictionaryTypeId
import com.priviren.fishery.alpha.core.model.discardCatchDictionaryTypeId
import com.priviren.fishery.alpha.core.model.importantCatchDictionaryTypeId
import com.priviren.fishery.alpha.core.model.regularCatchDictionaryTypeId
import com.priviren.fishery.alpha.core.model.targetSpeciesDictionaryTypeId
import com.priviren.fishery.alpha.core.model.transshipmentCatchDictionaryTypeId
import com.priviren.fishery.alpha.core.model.hasSameLogSlotAs
import com.priviren.fishery.alpha.core.model.isServerBacked
import com.priviren.fishery.alpha.core.model.isPortSupplementActivity
import com.priviren.fishery.alpha.core.model.withLegacyMixedSpeciesRemark
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource
import com.priviren.fishery.alpha.core.network.TunaLogRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.LogField
import com.priviren.fishery.alpha.core.model.TimeZoneMode

/**
 * View model shared by the generic fishing log screens. The log type only
 * selects the dictionary scopes and the remote log kind.
 */
class LogbookViewModel(
    internal val repository: FishingLogRepository,
    private val voyages: VoyageRepository,
    private val dictionaries: DictionaryRepository,
    private val logRequestRemote: LogRequestRemoteDataSource,
    internal val remote: TunaLogRemoteDataSource,
    internal val vessel: VesselProfile,
    internal val appVersion: String,
    internal val equipment: String,
    private val enqueueSync: (String) -> Unit,
) : ViewModel() {
    internal val _state = MutableStateFlow(LogbookUiState())
    val state: StateFlow<LogbookUiState> = _state
    internal val selectedId = MutableStateFlow<String?>(null)

    // One collector job per dictionary scope, replaced when the log type changes.
    private var draftsJob: Job? = null
    /**
     * Id of the draft made by create() in this screen, or null once another log is opened, saved
     * or submitted.
     */
    private var autoFillDraftId: String? = null
    private var targetSpeciesJob: Job? = null
    private var otherSquidSpeciesJob: Job? = null
    private var regularSpeciesJob: Job? = null
    private var discardSpeciesJob: Job? = null
    private var transshipmentSpeciesJob: Job? = null
    private var importantSpeciesJob: Job? = null
    private var activityTypesJob: Job? = null
    private var loadedRequest: LoadRequest? = null

    // Voyages are observed for the lifetime of the view model, independent of the log type.
    init {
        viewModelScope.launch {
            voyages.observeAll().collect {
                _state.value = state.value.copy(voyages = it)
            }
        }
    }

    fun ensureLoaded(
        logType: FishingLogType,
        selectedDate: String,
        source: LogReadSource,
        mmsi: String,
        vesselCaptainName: String,
        defaultTimeZoneOffset: Int,
    ) {
        // The offset is clamped to -12..14 before comparing. So 15 and 14 count as the same
        // request.
        val request = LoadRequest(logType, selectedDate, source, mmsi, vesselCaptainName, defaultTimeZoneOffset.coerceIn(-12, 14))
        // Repeated calls with an equal request do nothing. Calling load() directly always reloads.
        if (loadedRequest == request) return
        loadedRequest = request
        load(logType, selectedDate, source, mmsi, vesselCaptainName, defaultTimeZoneOffset)
    }

    fun load(
        logType: FishingLogType,
        selectedDate: String,
        source: LogReadSource,
        mmsi: String,
        vesselCaptainName: String,
        defaultTimeZoneOffset: Int,
    ) {
        // Also recorded here, so a direct load suppresses a later ensureLoaded with the same
        // arguments.
        loadedRequest = LoadRequest(logType, selectedDate, source, mmsi, vesselCaptainName, defaultTimeZoneOffset.coerceIn(-12, 14))
        // Read before the copy below overwrites type.
        val typeChanged = state.value.type != logType
        _state.value = state.value.copy(
            type = logType,
            selected = null,
            selectedReadOnly = false,
            source = source,
            onlineDrafts = emptyList(),
            onlineLoading = true,
            onlineError = null,
            defaultTimeZoneOffset = defaultTimeZoneOffset.coerceIn(-12, 14),
            vesselCaptainName = vesselCaptainName,
            mmsi = mmsi,
            serverReviewCode = "",
            serverReviewMessage = "",
        )
        // Dictionary and draft collectors restart only when the type changes. A same-type reload
        // keeps the current options and only refetches online logs.
        if (typeChanged) {
            activityTypesJob?.cancel()
            // Options are cleared first, so the previous type's rows never show before the new
            // scopes emit.
            _state.value = state.value.copy(
                activityCategories = emptyList(),
                targetSpeciesOptions = emptyList(),
                otherSquidSpeciesOptions = emptyList(),
                regularCatchOptions = emptyList(),
                discardCatchOptions = emptyList(),
                transshipmentCatchOptions = emptyList(),
                importantCatchOptions = emptyList(),
            )
            // Every scope drops disabled rows and rows with code "99".
            activityTypesJob = viewModelScope.launch {
                dictionaries.observe(logType.activityDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(activityCategories = rows.filter { it.value != "99" })
                }
            }
            draftsJob?.cancel()
            draftsJob = viewModelScope.launch {
                repository.observeDrafts(logType).collect { drafts ->
                    _state.value = state.value.copy(drafts = drafts)
                }
            }
            regularSpeciesJob?.cancel()
            regularSpeciesJob = viewModelScope.launch {
                dictionaries.observe(logType.regularCatchDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(regularCatchOptions = rows.filter { row -> row.value != "99" })
                }
            }
            discardSpeciesJob?.cancel()
            discardSpeciesJob = viewModelScope.launch {
                dictionaries.observe(logType.discardCatchDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(discardCatchOptions = rows.filter { row -> row.value != "99" })
                }
            }
            targetSpeciesJob?.cancel()
            targetSpeciesJob = viewModelScope.launch {
                dictionaries.observe(logType.targetSpeciesDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(targetSpeciesOptions = rows.filter { row -> row.value != "99" })
                }
            }
            otherSquidSpeciesJob?.cancel()
            // Only squid observes this extra fixed scope. For other types the job is null and the
            // options stay empty.
            otherSquidSpeciesJob = if (logType == FishingLogType.SQUID) {
                viewModelScope.launch {
                    dictionaries.observe("2018").collect { rows ->
                        _state.value = state.value.copy(otherSquidSpeciesOptions = rows.filter { row -> row.value != "99" })
                    }
                }
            } else null
            transshipmentSpeciesJob?.cancel()
            // Squid has no transshipment scope, so its options stay empty.
            transshipmentSpeciesJob = if (logType == FishingLogType.SQUID) null else viewModelScope.launch {
                dictionaries.observe(logType.transshipmentCatchDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(transshipmentCatchOptions = rows.filter { row -> row.value != "99" })
                }
            }
            importantSpeciesJob?.cancel()
            importantSpeciesJob = viewModelScope.launch {
                dictionaries.observe(logType.importantCatchDictionaryTypeId).collect { rows ->
                    _state.value = state.value.copy(importantCatchOptions = rows.filter { row -> row.value != "99" })
                }
            }
        }
        // onlineDrafts was just emptied and onlineLoading set. On failure both stay that way and
        // onlineError is set, which blocks sequence-dependent submits.
        viewModelScope.launch {
            runCatching { remote.fetchGenericDaily(mmsi, logType, selectedDate) }.fold(
                onSuccess = { _state.value = state.value.copy(onlineDrafts = it, onlineLoading = false, onlineError = null) },
                onFailure = {
                    AlphaDiagnostics.error("log-pull", "generic online pull failed: type=${logType.name}, date=$selectedDate", it)
                    _state.value = state.value.copy(
                        onlineLoading = false,
                        onlineError = "线上日志拉取失败 / Online log pull failed: ${it.message.orEmpty()}",
                    )
                },
            )
        }
    }

    fun open(id: String) {
        // Opening any log ends the online-create state set by create().
        autoFillDraftId = null
        selectedId.value = id
        val source = state.value
        // In ONLINE mode a local draft with the same id wins. Only a server-only record is opened
        // with allowDuplicateUpdate set.
        val draft = when (source.source) {
            LogReadSource.ONLINE -> {
                val onlineDraft = source.onlineDrafts.firstOrNull { it.id == id }
                source.drafts.firstOrNull { it.id == id }
                    ?: onlineDraft?.copy(allowDuplicateUpdate = true)
            }
            else -> source.drafts.firstOrNull { it.id == id }
        }
        // Code "6" or a port-supplement activity opens read-only. update, save, submit and
        // changeActivity then return early.
        _state.value = source.copy(
            selected = draft?.copy(validationErrors = emptyList()),
            selectedReadOnly = draft != null && (draft.activityCode == "6" || draft.activityType.isPortSupplementActivity()),
            savedMessage = null,
            errorMessage = null,
        )
    }

    fun create(reportDate: String) {
        val type = state.value.type ?: return
        viewModelScope.launch {
            val selected = repository.create(type).copy(
                reportDate = reportDate,
                logNumber = LogSequencePolicy.next(
                    state.value.onlineDrafts.filter { it.reportDate == reportDate }.map { it.logNumber }
                ),
                captainName = state.value.vesselCaptainName,
                utcOffsetHours = state.value.defaultTimeZoneOffset,
            )
            val previous = repository.latestOperation(type)
            val createdDraft = selected.withBasicInformationFrom(previous)
            // Marks the new draft as an online create. While the source is ONLINE,
            // validateBeforeSignature then checks it only against online logs. open, save and
            // submit clear the mark.
            autoFillDraftId = createdDraft.id
            selectedId.value = createdDraft.id
            _state.value = state.value.copy(
                selected = createdDraft,
                selectedReadOnly = false,
                savedMessage = null,
            )
        }
    }

    fun update(transform: (GenericFishingLogDraft) -> GenericFishingLogDraft) {
        if (state.value.selectedReadOnly) return
        val draft = state.value.selected ?: return
        val updated = transform(draft).withLegacyMixedSpeciesRemark()
        _state.value = state.value.copy(
            selected = updated,
            savedMessage = null,
            errorMessage = null,
        )
    }

    fun changeActivity(activityCode: String, activityType: String) {
        if (state.value.selectedReadOnly) return
        val current = state.value.selected ?: return
        // Switching to "6" first asks the server whether the date is empty. Taps during the check
        // are ignored. Re-selecting "6" skips the check.
        if (activityCode == "6" && activityCode != current.activityCode) {
            if (state.value.portSupplementChecking) return
            viewModelScope.launch {
                _state.value = state.value.copy(portSupplementChecking = true, portSupplementBlockingMessage = null)
                val canOpen = verifyPortSupplementAvailability(current.type, current.reportDate)
                // When the check refuses, the activity stays unchanged and
                // portSupplementBlockingMessage explains why.
                if (canOpen) applyActivityChange(activityCode, activityType)
                // Reset whatever the outcome.
                _state.value = state.value.copy(portSupplementChecking = false)
            }
            return
        }
        viewModelScope.launch { applyActivityChange(activityCode, activityType) }
    }

    private suspend fun applyActivityChange(activityCode: String, activityType: String) {
        val current = state.value.selected ?: return
        // Any code other than "1" goes through update. Leaving "1" drops the catches.
        if (activityCode != "1") {
            update { draft ->
                draft.copy(
                    logNumber = sequenceForActivity(activityCode, activityType, draft.logNumber),
                    activityCode = activityCode,
                    activityType = activityType,
                    catches = if (draft.activityCode == "1" && activityCode != "1") emptyList() else draft.catches,
                )
            }
            return
        }
        // Switching to "1" copies basic information from the latest operation and fills a blank
        // captain name from the loaded one.
        val previous = repository.latestOperation(current.type, current.id)
        val logNumber = sequenceForActivity(activityCode, activityType, current.logNumber)
        val updated = current.copy(
            logNumber = logNumber,
            activityCode = activityCode,
            activityType = activityType,
            captainName = current.captainName.ifBlank { state.value.vesselCaptainName },
            catches = if (current.activityCode == "1" && activityCode != "1") emptyList() else current.catches,
        ).withBasicInformationFrom(previous).withLegacyMixedSpeciesRemark()
        _state.value = state.value.copy(
            selected = updated,
            savedMessage = null,
        )
    }

    fun save() {
        if (state.value.selectedReadOnly) return
        // Validation errors are cleared so the stored draft carries none.
        val draft = state.value.selected?.copy(validationErrors = emptyList()) ?: return
        autoFillDraftId = null
        _state.value = state.value.copy(selected = draft)
        viewModelScope.launch {
            runCatching { repository.save(draft) }.fold(
                onSuccess = { _state.value = state.value.copy(savedMessage = "日志已暂存 / Log saved") },
                onFailure = {
                    AlphaDiagnostics.error("business", "generic draft save failed: type=${draft.type.name}, id=${draft.id}", it)
                    _state.value = state.value.copy(savedMessage = it.message ?: "暂存失败 / Save failed")
                },
            )
        }
    }

    /**
     * Runs the submit checks and returns the first blocking Chinese/English
     * message, or null when the selected log may be submitted.
     */
    fun validateBeforeSignature(): String? {
        val draft = state.value.selected ?: return "日志不存在 / Log is unavailable"
        val portSupplement = draft.activityCode == "6" || draft.activityType.isPortSupplementActivity()
        val reservedEntry = isOnlineCreate(draft)
        // An online create is compared only with server logs. Any other draft is compared with
        // local drafts plus online logs, and its own id is filtered out below.
        val existingDrafts = if (reservedEntry) state.value.onlineDrafts else state.value.drafts + state.value.onlineDrafts
        fun waitForCurrentOnlineSequence() =
            state.value.source == LogReadSource.ONLINE || reservedEntry
        // Port supplements skip this wait. Every other check that depends on the online sequence
        // is refused while the online fetch is still running or has failed. A fetch error is
        // returned unchanged as the blocking message.
        if (!portSupplement && waitForCurrentOnlineSequence() && (
                state.value.onlineLoading || state.value.onlineError != null
            )) {
            return state.value.onlineError ?: "正在核对线上日志顺序，请稍后重试 / Checking the online log sequence; please wait"
        }
        // Checks run in a fixed order and the first non-null message wins: online collision, then
        // field validation, then voyage date, then sequence.
        val baseValidationMessage = validateOnlineSequenceCollision(draft, portSupplement)
            ?: GenericFishingLogValidator.validate(
                draft, GenericLogValidationMode.SUBMIT,
                // For a known server log, entries in the same log slot are not counted as duplicates.
                existingDrafts.filterNot {
                    it.id == draft.id || (isKnownServerLog(draft) && it.hasSameLogSlotAs(draft))
                },
            ) ?: validateVoyageDate(draft) ?: validateSequence(draft, portSupplement)
        return baseValidationMessage
    }

    fun submit() {
        if (state.value.selectedReadOnly) return
        val current = state.value.selected ?: run {
            _state.value = state.value.copy(submitting = false, errorMessage = "日志不存在 / Log is unavailable")
            return
        }
        // Validation runs before anything is launched. On failure the state never shows
        // submitting.
        val localError = validateBeforeSignature()
        if (localError != null) {
            _state.value = state.value.copy(submitting = false, errorMessage = localError)
            return
        }
        autoFillDraftId = null
        _state.value = state.value.copy(savedMessage = null, submitting = true, errorMessage = null)
        viewModelScope.launch {
            // When refused, authorizeHistoricalSubmission has already reset submitting and set the
            // error.
            if (!authorizeHistoricalSubmission(current)) return@launch
            // Submit only stores the draft. Sending is left to enqueueSync, which runs only after
            // the save succeeds.
            runCatching { repository.save(current) }.fold(
                onSuccess = {
                    enqueueSync(current.id)
                    _state.value = state.value.copy(submitting = false)
                },
                onFailure = {
                    _state.value = state.value.copy(submitting = false, errorMessage = it.message)
                },
            )
        }
    }

    fun dismissServerReview() { _state.value = state.value.copy(serverReviewCode = "", serverReviewMessage = "") }
    fun dismissPortSupplementBlockingMessage() { _state.value = state.value.copy(portSupplementBlockingMessage = null) }

    internal suspend fun verifyPortSupplementAvailability(type: FishingLogType, reportDate: String): Boolean {
        val mmsi = state.value.mmsi
        // A blank MMSI is reported as no network and blocks the supplement.
        if (mmsi.isBlank()) {
            _state.value = state.value.copy(portSupplementBlockingMessage = "当前网络不通，请在连接网络后再使用靠港补报。 / Network unavailable. Connect to the network before using in-port supplement.")
            return false
        }
        return runCatching { remote.fetchGenericDaily(mmsi, type, reportDate) }.fold(
            onSuccess = { records ->
                _state.value = state.value.copy(
                    onlineDrafts = state.value.onlineDrafts.filterNot { it.reportDate == reportDate } + records,
                    onlineError = null,
                )
                if (records.isEmpty()) true else {
                    _state.value = state.value.copy(
                        portSupplementBlockingMessage = "当天已有日志记录，无法靠港补报。 / A log already exists for this date; in-port supplement is unavailable."
                    )
                    false
                }
            },
            onFailure = {
                AlphaDiagnostics.error("port-supplement", "availability check failed: type=${type.name}, date=$reportDate", it)
                _state.value = state.value.copy(portSupplementBlockingMessage = "当前网络不通，请在连接网络后再使用靠港补报。 / Network unavailable. Connect to the network before using in-port supplement.")
                false
            },
        )
    }

    fun confirmServerReview() {
        val code = state.value.serverReviewCode
        // Nothing happens unless a server review is pending.
        if (code.isBlank()) return
        val selected = state.value.selected
        // "413" sets allowDuplicateUpdate and "318" sets acknowledgeServerCheck. Flags already set
        // stay set, and the log is then submitted again.
        _state.value = state.value.copy(
            selected = selected?.copy(
                allowDuplicateUpdate = selected.allowDuplicateUpdate || code == "413",
                acknowledgeServerCheck = selected.acknowledgeServerCheck || code == "318",
            ),
            serverReviewCode = "",
            serverReviewMessage = "",
        )
        submit()
    }

    /**
     * Checks whether the log date may be submitted today; when a supplement or
     * modification request is required, its state is fetched from the server.
     */
    internal suspend fun authorizeHistoricalSubmission(draft: GenericFishingLogDraft): Boolean {
        // Today is formatted in the device's default time zone as yyyy-MM-dd.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val knownServerLog = isKnownServerLog(draft)
        // The first evaluation uses no requests. The server is asked only when that result names a
        // required request, and the policy is then evaluated again with the fetched requests.
        val decision = LogEntryAccessPolicy.evaluate(draft.reportDate, today, knownServerLog, LogReadSource.LOCAL, emptyList())
        if (decision.allowed) return true
        val requiredRequest = decision.requiredRequest
        if (requiredRequest == null) {
            _state.value = state.value.copy(submitting = false, errorMessage = decision.message)
            return false
        }
        return runCatching { logRequestRemote.fetch(state.value.mmsi, requiredRequest) }.fold(
            onSuccess = { requests ->
                val refreshed = LogEntryAccessPolicy.evaluate(draft.reportDate, today, knownServerLog, LogReadSource.LOCAL, requests)
                if (!refreshed.allowed) {
                    _state.value = state.value.copy(submitting = false, errorMessage = refreshed.message)
                }
                refreshed.allowed
            },
            onFailure = {
                val requestLabel = if (requiredRequest == LogRequestKind.SUPPLEMENT) "补报" else "修改"
                _state.value = state.value.copy(
                    submitting = false,
                    errorMessage = "无法核验${requestLabel}申请状态，暂不能上报 / Unable to verify authorization; submission is blocked: ${it.message.orEmpty()}",
                )
                false
            },
        )
    }

    private fun sequenceForActivity(activityCode: String, activityType: String, current: String): String =
        if (activityCode == "6" || activityType.isPortSupplementActivity()) "" else current.ifBlank {
            LogSequencePolicy.next(
                state.value.onlineDrafts.filter { it.reportDate == state.value.selected?.reportDate }.map { it.logNumber }
            )
        }

    private fun validateSequence(draft: GenericFishingLogDraft, portSupplement: Boolean): String? =
        LogSequencePolicy.validateSubmission(
            draft.logNumber,
            state.value.onlineDrafts.filter { it.reportDate == draft.reportDate }.map { it.logNumber },
            existingServerLogNumber(draft),
            portSupplement,
        )

    private fun validateOnlineSequenceCollision(
        draft: GenericFishingLogDraft,
        portSupplement: Boolean,
    ): String? = LogSequencePolicy.validateOnlineCollision(
        draft.logNumber,
        state.value.onlineDrafts.filter { it.reportDate == draft.reportDate }.map { it.logNumber },
        existingServerLogNumber(draft),
        portSupplement,
    )

    /** Log number the server already holds for this draft, if any. */
    private fun existingServerLogNumber(draft: GenericFishingLogDraft): String? {
        // A known server log keeps its own number. Otherwise the number of a server-backed local
        // draft with the same id is used, or null when there is none.
        val known = draft.takeIf(::isKnownServerLog)
        return known?.logNumber ?: state.value.drafts
            .firstOrNull { it.id == draft.id && it.isServerBacked }
            ?.logNumber
    }

    fun isKnownServerLog(draft: GenericFishingLogDraft): Boolean =
        draft.isServerBacked || state.value.onlineDrafts.any {
            it.id == draft.id || it.hasSameLogSlotAs(draft)
        }

    private fun isOnlineCreate(draft: GenericFishingLogDraft): Boolean =
        state.value.source == LogReadSource.ONLINE && autoFillDraftId == draft.id

    /** Voyage date check, applied to operation logs of every type except squid. */
    private fun validateVoyageDate(draft: GenericFishingLogDraft): String? {
        // Only activity "1" on non-squid logs is checked. All other drafts pass.
        if (draft.activityCode != "1" || draft.type == FishingLogType.SQUID) return null
        return LogVoyageDatePolicy.validate(
            draft.reportDate,
            draft.settingTime,
            draft.operationUtcOffsetHours(),
            draft.tripNumber,
            state.value.voyages,
        )
    }

    fun approveReview(id: String) {
        viewModelScope.launch {
            runCatching { repository.approveReview(id) }
                .onSuccess { enqueueSync(id) }
                .onFailure {
                    AlphaDiagnostics.error("business", "generic review approval failed: id=$id", it)
                    _state.value = state.value.copy(savedMessage = "确认失败 / Confirmation failed: ${it.message.orEmpty()}")
                }
        }
    }

    fun clearSavedMessage() { _state.value = state.value.copy(savedMessage = null) }

    companion object {
        fun factory(
            repository: FishingLogRepository,
            voyages: VoyageRepository,
            dictionaries: DictionaryRepository,
            logRequestRemote: LogRequestRemoteDataSource,
            remote: TunaLogRemoteDataSource,
            vessel: VesselProfile,
            appVersion: String,
            equipment: String,
            enqueueSync: (String) -> Unit,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory always builds LogbookViewModel, whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LogbookViewModel(
                repository, voyages, dictionaries, logRequestRemote, remote, vessel, appVersion, equipment, enqueueSync,
            ) as T
        }
    }

    /**
     * Equality of this data class decides whether ensureLoaded reloads. It holds the offset
     * already clamped.
     */
    private data class LoadRequest(
        val type: FishingLogType,
        val date: String,
        val source: LogReadSource,
        val mmsi: String,
        val captainName: String,
        val timeZoneOffset: Int,
    )

}

internal fun GenericFishingLogDraft.operationUtcOffsetHours(): Int {
    return when (timeZone) {
        TimeZoneMode.BEIJING -> 8
        TimeZoneMode.LOCAL -> utcOffsetHours
        TimeZoneMode.UTC -> 0
    }
}

internal fun DictionaryCode.isOrdinary2032Species(): Boolean {
    // A className that is not a number counts as ordinary; otherwise only codes 203001 through
    // 203060 inclusive do.
    val code = className.toIntOrNull() ?: return true
    return code in 203001..203060
}

internal fun DictionaryCode.isOtherShark(): Boolean {
    return name.contains("其他鲨鱼") || nameEn.contains("other shark", ignoreCase = true)
}

// Carries trip-level details over from the previous log, leaving per-operation fields untouched.
internal fun GenericFishingLogDraft.withBasicInformationFrom(
    previous: GenericFishingLogDraft?,
): GenericFishingLogDraft {
    if (previous == null) return this
    // These keys stay per-operation even when their field is not flagged operationScoped.
    val operationScopedKeys = setOf(
        "netCount",
        "netNum",
        "departurePortTime",
        "fishSchoolType",
        "transportVesselName",
        "catchWeight",
        "skipjackCatch",
        "yellowfinCatch",
        "bigeyeCatch",
        "otherCatch",
        "airTemp",
    )
    val seedFields = type.specialistFields
        .filterNot { it.operationScoped || it.key in operationScopedKeys }
    // Blank previous values are dropped so they never overwrite what this draft already holds.
    val seededSpecialistValues = seedFields.associate { field ->
        field.key to previous.specialistValues[field.key].orEmpty()
    }.filterValues { it.isNotBlank() }
    // Each trip field takes the previous value unless that value is blank.
    return copy(
        tripNumber = previous.tripNumber.ifBlank { tripNumber },
        captainName = previous.captainName.ifBlank { captainName },
        departurePort = previous.departurePort.ifBlank { departurePort },
        specialistValues = specialistValues + seededSpecialistValues,
    )
}
