/*
 * Drives the voyage screen by mirroring local voyages and the port dictionary into one state flow
 * and opening a draft editor for new or existing voyages. Drafts without a remoteId are written to
 * the local repository and left to a background sync through enqueueSync. Drafts with a remoteId
 * follow a fetch, merge, validate, preview and submit sequence against the server. When the
 * preview asks for confirmation, saving stops with updateWarning set, and confirmVoyageUpdate
 * resubmits the same editor draft without the preview. refreshPorts and refreshVoyages return
 * early while their in-progress flag is set.
 */
package com.priviren.fishery.alpha.feature.voyage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.Voyage
import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.priviren.fishery.alpha.core.model.VoyageValidator
import com.priviren.fishery.alpha.core.network.RemoteVoyage
import com.priviren.fishery.alpha.core.network.VoyageMutation
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoyageViewModel(
    private val repository: VoyageRepository,
    private val vessels: VesselProfileRepository,
    private val dictionaries: DictionaryRepository,
    private val remote: VoyageRemoteDataSource,
    private val enqueueSync: () -> Unit
) : ViewModel() {
    /**
     * Every change goes through update, so coroutines that finish at different times each copy
     * from the latest value instead of overwriting one another's fields.
     */
    private val _state = MutableStateFlow(VoyageUiState())
    val state: StateFlow<VoyageUiState> = _state

    /**
     * Both collectors run for the life of viewModelScope; refreshVoyages never sets voyages
     * itself, so reconciled server rows can reach the state only through the first collector.
     */
    init {
        viewModelScope.launch {
            repository.observeAll().collect { voyages ->
                _state.update { it.copy(voyages = voyages) }
            }
        }
        viewModelScope.launch {
            dictionaries.observePorts().collect { ports ->
                _state.update { it.copy(ports = ports) }
            }
        }
        refreshVoyages()
    }

    /**
     * Opens no editor when VoyageValidator.creationError objects to the existing voyages;
     * otherwise it starts a blank draft with the current calendar year and fetches ports for the
     * pickers.
     */
    fun create() {
        val error = VoyageValidator.creationError(_state.value.voyages)
        if (error != null) {
            _state.update { it.copy(error = error, message = null) }
            return
        }
        _state.update { it.copy(editor = VoyageDraft(year = Calendar.getInstance().get(Calendar.YEAR).toString()), message = null, error = null) }
        refreshPorts()
    }

    fun edit(voyage: Voyage) {
        // The trip number is split at its last hyphen: "2024-07" gives year "2024" and sequence
        // "07"; with no hyphen, or one at index 0, the whole text becomes the year and the
        // sequence is empty.
        val separator = voyage.tripNumber.lastIndexOf('-')
        _state.update {
            it.copy(
                editor = VoyageDraft(
                    id = voyage.id,
                    remoteId = voyage.remoteId,
                    year = if (separator > 0) voyage.tripNumber.substring(0, separator) else voyage.tripNumber,
                    sequence = if (separator > 0) voyage.tripNumber.substring(separator + 1) else "",
                    departureTime = voyage.departureTime.toMinutePrecisionOrOriginal(),
                    departurePort = voyage.departurePort,
                    departureTimeZone = voyage.departureTimeZone,
                    entryTime = voyage.entryTime.toMinutePrecisionOrOriginal(),
                    entryPort = voyage.entryPort,
                    entryTimeZone = voyage.entryTimeZone,
                    status = voyage.status
                ),
                message = null,
                error = null
            )
        }
        refreshPorts()
    }

    /**
     * The editor opens only after the repository lookup returns; an unknown id sets an error and
     * leaves any open editor as it was.
     */
    fun editById(id: String) {
        viewModelScope.launch {
            val voyage = repository.get(id)
            if (voyage == null) {
                _state.update { it.copy(error = "未找到航次 / Voyage not found") }
            } else {
                edit(voyage)
            }
        }
    }

    /**
     * The transform runs only while an editor is open, and any edit clears the current message and
     * error.
     */
    fun update(transform: (VoyageDraft) -> VoyageDraft) {
        _state.update { it.copy(editor = it.editor?.let(transform), message = null, error = null) }
    }

    fun closeEditor() {
        _state.update { it.copy(editor = null, message = null, error = null) }
    }

    fun clearTransientMessage() {
        _state.update { it.copy(message = null, error = null) }
    }

    /**
     * A successful but empty port list leaves the stored ports untouched.
     */
    fun refreshPorts() {
        if (_state.value.loadingPorts) return
        viewModelScope.launch {
            _state.update { it.copy(loadingPorts = true) }
            runCatching { remote.fetchPorts() }
                .onSuccess { ports ->
                    if (ports.isNotEmpty()) dictionaries.replacePorts(ports)
                    _state.update { it.copy(loadingPorts = false) }
                }
                .onFailure { throwable ->
                    _state.update {
                        // The fetch error is shown only when no ports are cached, so a user who
                        // already has a port list sees no error when the fetch fails.
                        it.copy(
                            loadingPorts = false,
                            error = if (it.ports.isEmpty()) {
                                throwable.message ?: "港口列表获取失败 / Port list unavailable"
                            } else {
                                it.error
                            }
                        )
                    }
                }
        }
    }

    /**
     * Fetches server voyages for the active vessel and passes them to repository.reconcile; every
     * failure, including a missing vessel profile, only clears refreshing and shows no error.
     */
    fun refreshVoyages() {
        if (_state.value.refreshing) return
        viewModelScope.launch {
            _state.update { it.copy(refreshing = true) }
            runCatching {
                val profile = vessels.getActive()
                    ?: error("请先维护渔船资料 / Vessel profile is required")
                val entry = profile.fishingLogType.legacyEntry
                // A dictionary code for the log type's legacyEntry takes precedence, and
                // serverLogType is used when the dictionary has none; saveRemoteUpdate resolves
                // the code the same way.
                val operationType = dictionaries.operationTypeCode(entry)
                    ?: profile.fishingLogType.serverLogType
                // Covers January 1 of the previous year through today, so for any day in year Y
                // the range starts at Y-1-01-01.
                val (startDate, endDate) = dateRange()
                val remoteVoyages = remote.fetchVoyages(
                    mmsi = profile.mmsi,
                    operationTypeCode = operationType,
                    startDate = startDate,
                    endDate = endDate
                ).map { it.toLocal() }
                // An empty server result skips reconcile entirely, so local rows stay as they
                // were.
                if (remoteVoyages.isNotEmpty()) {
                    repository.reconcile(remoteVoyages)
                }
                Unit
            }
                .onSuccess { _state.update { current -> current.copy(refreshing = false) } }
                .onFailure { _ -> _state.update { current -> current.copy(refreshing = false) } }
        }
    }

    /**
     * A validation error stops both paths; drafts with a remoteId are previewed on the server
     * first, while others are saved locally for later sync.
     */
    fun save() {
        _state.value.editor?.let { draft ->
            val error = VoyageValidator.saveError(draft, _state.value.voyages)
            when {
                error != null -> _state.update { it.copy(error = error) }
                draft.remoteId != null -> saveRemoteUpdate(draft, previewFirst = true)
                else -> persist(draft, end = false)
            }
        }
    }

    /**
     * Runs after the user accepts updateWarning: the same editor draft is merged and validated
     * again but submitted without a second preview.
     */
    fun confirmVoyageUpdate() {
        val draft = _state.value.editor ?: return
        _state.update { it.copy(updateWarning = null) }
        saveRemoteUpdate(draft, previewFirst = false)
    }

    fun dismissVoyageUpdateWarning() {
        _state.update { it.copy(updateWarning = null) }
    }

    /**
     * The first non-null check wins, in this order: end request, departure, entry, then conflicts
     * with other voyages. Ending always goes through repository.end, even for a draft that has a
     * remoteId.
     */
    fun endVoyage() {
        _state.value.editor?.let { draft ->
            val error = VoyageValidator.endRequestError(draft)
                ?: VoyageValidator.departureError(draft)
                ?: VoyageValidator.entryError(draft)
                ?: VoyageValidator.conflictError(draft, _state.value.voyages, ending = true)
            if (error != null) _state.update { it.copy(error = error) } else persist(draft, end = true)
        }
    }

    /**
     * Runs only the end-request check and writes nothing; with no editor open it returns false
     * without setting an error.
     */
    fun validateEndRequest(): Boolean {
        val draft = _state.value.editor ?: return false
        val error = VoyageValidator.endRequestError(draft)
        if (error != null) {
            _state.update { it.copy(error = error, message = null) }
            return false
        }
        return true
    }

    /**
     * The server copy is fetched before anything is written, so lifecycle changes made elsewhere
     * are merged into the draft, which is then validated again.
     */
    private fun saveRemoteUpdate(draft: VoyageDraft, previewFirst: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(saving = true, error = null) }
            runCatching {
                val profile = vessels.getActive()
                    ?: error("请先维护渔船资料 / Vessel profile is required")
                val entry = profile.fishingLogType.legacyEntry
                val operationType = dictionaries.operationTypeCode(entry)
                    ?: profile.fishingLogType.serverLogType
                // A null remoteId throws here, and the onFailure branch shows that exception's
                // message.
                val currentRemote = remote.fetchVoyage(requireNotNull(draft.remoteId))
                val effectiveDraft = draft.mergeRemoteLifecycle(currentRemote)
                VoyageValidator.saveError(effectiveDraft, _state.value.voyages)?.let { error(it) }
                // The end state is saved locally and left to the background sync.
                if (requiresPendingEndSync(effectiveDraft.status, currentRemote.status)) {
                    repository.save(effectiveDraft).getOrThrow()
                    enqueueSync()
                    // The returned text becomes the success message, and the editor closes just as
                    // after a submitted update.
                    return@runCatching "航次修改已保存，结束状态等待同步 / Changes saved; voyage end sync pending"
                }
                val voyage = effectiveDraft.toVoyage()
                // If the preview asks for confirmation, saving stops with the editor still open;
                // return@launch leaves the coroutine, so neither onSuccess nor onFailure runs.
                if (previewFirst) {
                    val preview = remote.previewVoyageUpdate(
                        voyage = voyage,
                        mmsi = profile.mmsi,
                        operationTypeCode = operationType
                    )
                    if (preview.confirmationRequired) {
                        _state.update {
                            it.copy(
                                saving = false,
                                updateWarning = buildVoyageUpdateWarning(preview.message)
                            )
                        }
                        return@launch
                    }
                }
                // The draft is saved locally and marked synced only after the server accepts the
                // update, so a failed submit throws before any local write.
                val mutation = remote.submitVoyage(
                    voyage = voyage,
                    mmsi = profile.mmsi,
                    operationTypeCode = operationType,
                    mutation = VoyageMutation.UPDATE
                )
                repository.markSynced(repository.save(effectiveDraft).getOrThrow(), effectiveDraft.remoteId)
                // The server's message becomes the success text, and a blank one falls back to the
                // default in onSuccess.
                mutation.message
            }.onSuccess { message ->
                _state.update {
                    it.copy(
                        editor = null,
                        message = message.ifBlank { "航次已修改 / Voyage updated" },
                        updateWarning = null,
                        saving = false
                    )
                }
            }.onFailure { throwable ->
                _state.update {
                    it.copy(
                        error = throwable.message?.toString() ?: "航次修改失败，请重试 / Voyage update failed",
                        saving = false
                    )
                }
            }
        }
    }

    /**
     * Writes only to the local repository, and enqueueSync runs only after the write succeeds; the
     * save result is mapped to Unit so both branches yield the same Result type.
     */
    private fun persist(draft: VoyageDraft, end: Boolean) = viewModelScope.launch {
        _state.update { it.copy(saving = true, error = null) }
        (if (end) repository.end(draft) else repository.save(draft).map { })
            .onSuccess {
                enqueueSync()
                _state.update {
                    it.copy(
                        editor = null,
                        saving = false,
                        message = if (end) {
                            "航次已结束，等待同步 / Voyage ended; sync pending"
                        } else {
                            "航次已保存，等待同步 / Voyage saved; sync pending"
                        }
                    )
                }
            }
            .onFailure { throwable ->
                val duplicate = throwable.message?.contains("UNIQUE", true) == true
                // A failure whose message contains UNIQUE, in any letter case, is reported as a
                // duplicate voyage number; any other failure gets the generic retry text.
                _state.update {
                    it.copy(
                        saving = false,
                        error = if (duplicate) "航次号已存在 / Voyage number already exists" else "保存失败，请重试 / Save failed; please retry"
                    )
                }
            }
    }
    /**
     * The remoteId doubles as the local id, and each time is converted from server UTC using its
     * own leg's time zone. A blank entry time stays blank, and the row is stamped SYNCED with the
     * current clock.
     */
    private fun RemoteVoyage.toLocal(): Voyage = Voyage(
        id = remoteId,
        remoteId = remoteId,
        tripNumber = tripNumber,
        departureTime = departureUtc.convertFromUtc(departureTimeZone),
        departurePort = departurePort,
        departureTimeZone = departureTimeZone,
        entryTime = entryUtc.takeIf { it.isNotBlank() }?.convertFromUtc(entryTimeZone).orEmpty(),
        entryPort = entryPort,
        entryTimeZone = entryTimeZone,
        status = status,
        syncState = SyncState.SYNCED,
        updatedAtMillis = System.currentTimeMillis()
    )

    /**
     * Used for server calls; a draft without a local id throws, and the voyage is marked
     * PENDING_UPLOAD with updatedAtMillis left at its default.
     */
    private fun VoyageDraft.toVoyage(): Voyage = Voyage(
        id = requireNotNull(id),
        remoteId = remoteId,
        tripNumber = tripNumber,
        departureTime = departureTime,
        departurePort = departurePort,
        departureTimeZone = departureTimeZone,
        entryTime = entryTime,
        entryPort = entryPort,
        entryTimeZone = entryTimeZone,
        status = status,
        syncState = SyncState.PENDING_UPLOAD
    )

    /**
     * Falls back to the unconverted server text when VoyageTime throws, so one bad timestamp does
     * not fail the whole refresh.
     */
    private fun String.convertFromUtc(zone: Int): String = runCatching {
        VoyageTime.serverUtcToLocalMinute(this, zone)
    }.getOrDefault(this)

    private fun String.toMinutePrecisionOrOriginal(): String = runCatching {
        VoyageTime.toMinutePrecision(this)
    }.getOrDefault(this)

    private fun dateRange(): Pair<String, String> {
        val end = Calendar.getInstance()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end.time)
        end.add(Calendar.YEAR, -1)
        return "${end.get(Calendar.YEAR)}-01-01" to today
    }

    companion object {
        /**
         * Returns a new VoyageViewModel whichever class is requested; the unchecked cast relies on
         * the caller asking for this type.
         */
        fun factory(
            repository: VoyageRepository,
            vessels: VesselProfileRepository,
            dictionaries: DictionaryRepository,
            remote: VoyageRemoteDataSource,
            enqueueSync: () -> Unit
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return VoyageViewModel(repository, vessels, dictionaries, remote, enqueueSync) as T
            }
        }
    }
}

/**
 * True only for a draft ended locally whose server copy is still IN_PROGRESS; every other pairing
 * returns false.
 */
internal fun requiresPendingEndSync(localStatus: VoyageStatus, remoteStatus: VoyageStatus): Boolean {
    return localStatus == VoyageStatus.ENDED && remoteStatus == VoyageStatus.IN_PROGRESS
}

// Remote entry values are only taken when the local entry time and port are both blank.
internal fun VoyageDraft.mergeRemoteLifecycle(remoteVoyage: RemoteVoyage): VoyageDraft {
    // Unlike convertFromUtc, this conversion has no fallback, so an unparseable server entry time
    // throws to the caller; a blank one stays blank.
    val remoteEntryTime = remoteVoyage.entryUtc
        .takeIf(String::isNotBlank)
        ?.let { VoyageTime.serverUtcToLocalMinute(it, remoteVoyage.entryTimeZone) }
        .orEmpty()
    // Either local field being non-blank keeps both local values, and the server's entry zone is
    // taken only when its converted entry time is non-blank.
    val hasUnsavedEntryEdit = entryTime.isNotBlank() || entryPort.isNotBlank()
    return copy(
        remoteId = remoteVoyage.remoteId,
        entryTime = if (hasUnsavedEntryEdit) entryTime else remoteEntryTime,
        entryPort = if (hasUnsavedEntryEdit) entryPort else remoteVoyage.entryPort,
        entryTimeZone = if (hasUnsavedEntryEdit || remoteEntryTime.isBlank()) entryTimeZone else remoteVoyage.entryTimeZone,
        status = if (status == VoyageStatus.ENDED || remoteVoyage.status == VoyageStatus.ENDED) {
            // ENDED on either side wins, so merging never reopens an ended voyage; every other
            // pairing becomes IN_PROGRESS.
            VoyageStatus.ENDED
        } else {
            VoyageStatus.IN_PROGRESS
        }
    )
}

/**
 * A trimmed server message that already starts with the expected lead text is shown as it is.
 * Otherwise a bilingual warning is built, and any non-blank server text is appended as the
 * affected-log list.
 */
internal fun buildVoyageUpdateWarning(serverMessage: String): String {
    val message = serverMessage.trim()
    if (message.startsWith("航次信息修改后会影响已有日志")) return message
    return buildString {
        append("此次航次修改会影响到部分已上报日志，请核对后再确认修改。")
        append("\n")
        append("This voyage update affects some reported logs. Please review them before confirming.")
        if (message.isNotBlank()) {
            append("\n\n受到影响的日志有： / Affected logs:")
            append(message)
        }
    }
}
