/*
 * Drives the vessel profile screen. It seeds an editable draft from the first stored profile,
 * tracks whether the draft differs from that baseline, and takes a save through MMSI format
 * checking, remote lookup, local validation and, when identity fields change, remote authorization
 * before persisting. Every state change goes through update on one MutableStateFlow, so concurrent
 * coroutines each apply their copy to the latest state. The save path runs save, verifyMmsi,
 * applyVesselLookup and continueSave, then either persistAndQueue or requestAuthorization. A code
 * entered later goes through submitAuthorization, and a successful persist moves the baseline,
 * updates settings and enqueues a sync.
 */
package com.priviren.fishery.alpha.feature.vessel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.priviren.fishery.alpha.core.data.AppSettingsRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.model.SyncState
import com.priviren.fishery.alpha.core.model.VesselProfile
import com.priviren.fishery.alpha.core.model.VesselProfileValidator
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.VesselLookup
import com.priviren.fishery.alpha.core.network.VesselRemoteDataSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VesselViewModel(
    private val repository: VesselProfileRepository,
    private val settings: AppSettingsRepository,
    private val remote: VesselRemoteDataSource,
    private val enqueueSync: () -> Unit,
) : ViewModel() {
    private val _state = MutableStateFlow(VesselUiState())
    val state: StateFlow<VesselUiState> = _state
    /**
     * Baseline that the draft is compared with. It is null until a profile is stored and is
     * replaced after each successful persist, and a null baseline makes every save require
     * authorization.
     */
    private var original: VesselProfile? = null
    /**
     * Set on the first emission even when that emission is null, so loading still ends when no
     * profile exists.
     */
    private var initialized = false

    init {
        viewModelScope.launch {
            // Only the first stored profile seeds the draft; later emissions don't overwrite edits.
            repository.observeActive().collect { stored ->
                if (!initialized) {
                    initialized = true
                    original = stored
                    // The positional arguments set hasChanges and loading to false, and a null
                    // stored profile starts the draft from a default VesselProfile.
                    _state.value = VesselUiState(stored ?: VesselProfile(), false, false)
                }
            }
        }
    }

    /**
     * Applies an edit and recomputes hasChanges against the baseline rather than flipping it on,
     * so reverting a field to its stored value clears the flag again. Any edit also clears all
     * three messages.
     */
    fun update(transform: (VesselProfile) -> VesselProfile) = _state.update { current ->
        val draft = transform(current.draft)
        val baseline = original ?: VesselProfile()
        current.copy(
            draft = draft,
            hasChanges = draft != baseline,
            fieldError = null,
            message = null,
            errorMessage = null,
        )
    }
    /**
     * Unlike update, this leaves errorMessage set, so a shown error dialog stays until it is
     * dismissed or a new action clears it.
     */
    fun clearTransientMessage() = _state.update { it.copy(fieldError = null, message = null) }

    fun dismissErrorDialog() = _state.update { it.copy(errorMessage = null) }

    /**
     * Same comparison as update, but it posts a confirmation message and leaves errorMessage as it
     * was.
     */
    fun fillDevelopmentTestData() = _state.update { current ->
        val draft = current.draft.withDevelopmentTestData()
        current.copy(
            draft = draft,
            hasChanges = draft != (original ?: VesselProfile()),
            fieldError = null,
            message = "已自动填充开发测试数据 / Development test data filled",
        )
    }

    /**
     * An MMSI that is badly formed only sets fieldError and makes no network call. A successful
     * lookup only refreshes the draft and never saves.
     */
    fun lookup() {
        val draft = _state.value.draft
        if (!validateMmsi(draft.mmsi)) return
        viewModelScope.launch { verifyMmsi(draft.mmsi, submitting = false) }
    }

    /**
     * onSaved is called only when persistAndQueue runs from this path. When authorization is
     * required the callback is dropped, and the caller must pass it again to submitAuthorization.
     */
    fun save(onSaved: () -> Unit) {
        val draft = _state.value.draft
        if (!validateMmsi(draft.mmsi)) return
        viewModelScope.launch {
            // A null result means the lookup failed and the error is already in state, so the save
            // stops here.
            val verified = verifyMmsi(draft.mmsi, submitting = true) ?: return@launch
            // Validation checks the profile returned by the lookup, which carries the remote ship
            // and company names, not the names as typed.
            val error = VesselProfileValidator.validate(verified)
            if (error != null) {
                // Validation errors go to errorMessage, the dialog slot, instead of fieldError.
                _state.update { it.copy(saving = false, fieldError = null, errorMessage = error) }
                return@launch
            }
            continueSave(verified, onSaved)
        }
    }

    fun dismissAuthorization() = _state.update { it.copy(authorizationPending = false) }

    /**
     * Checks the code against the current draft and, on success, persists that same draft. A blank
     * code is rejected locally without a network call.
     */
    fun submitAuthorization(code: String, onSaved: () -> Unit) {
        if (code.isBlank()) {
            _state.update { it.copy(fieldError = "请输入授权码 / Enter the authorization code") }
            return
        }
        val draft = _state.value.draft
        viewModelScope.launch {
            // saving stays true through the check and into persistAndQueue, which clears it when
            // it finishes.
            _state.update { it.copy(saving = true, fieldError = null) }
            runCatching { remote.checkAuthorization(draft, code) }
                .onSuccess {
                    _state.update { it.copy(authorizationPending = false) }
                    persistAndQueue(draft, onSaved)
                }
                .onFailure { error ->
                    _state.update {
                        // A retryable ApiException shows the network text, and any other failure,
                        // including a rejected code, shows the generic authorization failure text.
                        it.copy(
                            saving = false,
                            errorMessage = authorizationFailureMessage(error),
                        )
                    }
                }
        }
    }

    private fun validateMmsi(mmsi: String): Boolean {
        // The whole string must be nine digits with no spaces or sign. For example, "123456789"
        // passes, while "12345678" and " 123456789" fail.
        if (mmsi.matches(Regex("\\d{9}"))) return true
        _state.update { it.copy(fieldError = "请先输入 9 位 MMSI / Enter a 9-digit MMSI first") }
        return false
    }

    /**
     * Clears all messages and marks the lookup busy, setting saving only when submitting. It
     * returns the draft carrying the remote names, or null after writing a failure message.
     */
    private suspend fun verifyMmsi(mmsi: String, submitting: Boolean): VesselProfile? {
        _state.update {
            it.copy(
                saving = submitting,
                looking = true,
                fieldError = null,
                message = null,
                errorMessage = null,
            )
        }
        // A null lookup result becomes an IllegalArgumentException here, and lookupFailureMessage
        // maps that exception to the not-found text.
        val result = runCatching { requireNotNull(remote.lookupVessel(mmsi)) }
        val verified = result.getOrElse { cause ->
            _state.update {
                it.copy(
                    saving = false,
                    looking = false,
                    errorMessage = lookupFailureMessage(cause),
                )
            }
            // Because getOrElse is inline, this returns from verifyMmsi itself and skips
            // applyVesselLookup.
            return null
        }.let { vessel -> applyVesselLookup(vessel, submitting) }
        return verified
    }

    /**
     * The lateinit var is assigned inside the update lambda, which update may run more than once
     * under contention. The returned profile therefore always matches the one the successful
     * update stored.
     */
    private fun applyVesselLookup(vessel: VesselLookup, submitting: Boolean): VesselProfile {
        lateinit var verified: VesselProfile
        _state.update {
            verified = it.draft.copy(shipName = vessel.shipName, companyName = vessel.companyName)
            val baseline = original ?: VesselProfile()
            it.copy(
                draft = verified,
                hasChanges = verified != baseline,
                saving = if (submitting) it.saving else false,
                looking = false,
                message = MMSI_VERIFICATION_SUCCESS_MESSAGE,
            )
        }
        return verified
    }

    private fun continueSave(verified: VesselProfile, onSaved: () -> Unit) {
        val previous = original
        // Authorization is needed when no baseline exists or when the MMSI, ship name or call sign
        // differs from it. For example, changing only crew saves directly, while changing the call
        // sign asks for a code.
        if (previous == null || previous.identityChanged(verified)) {
            requestAuthorization()
            return
        }
        persistAndQueue(verified, onSaved)
    }

    private fun VesselProfile.identityChanged(candidate: VesselProfile): Boolean =
        mmsi != candidate.mmsi || shipName != candidate.shipName || callSign != candidate.callSign

    /**
     * Asks the remote side to issue a code for the current draft. Success raises
     * authorizationPending, and failure puts the exception message, or the fallback, into
     * fieldError.
     */
    private fun requestAuthorization() {
        val draft = _state.value.draft
        viewModelScope.launch {
            _state.update { it.copy(saving = true, fieldError = null) }
            runCatching { remote.requestAuthorization(draft) }
                .onSuccess {
                    _state.update { it.copy(saving = false, authorizationPending = true) }
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(
                            saving = false,
                            fieldError = error.userMessage("授权申请失败 / Authorization request failed"),
                        )
                    }
                }
        }
    }

    /**
     * Stores the profile marked pending upload with a fresh timestamp, records its log type,
     * clears the default time zone when the MMSI changed, moves the baseline and enqueues a sync.
     * Any exception ends in the generic save error, and steps already done stay done.
     */
    private fun persistAndQueue(verified: VesselProfile, onSaved: () -> Unit) {
        viewModelScope.launch {
            _state.update { it.copy(saving = true, fieldError = null) }
            runCatching {
                // This is computed before original is replaced, so it compares the new MMSI with
                // the previously stored one.
                val clearTimezone = shouldClearTimeZone(original?.mmsi, verified.mmsi)
                val pending = verified.copy(syncState = SyncState.PENDING_UPLOAD, updatedAtMillis = System.currentTimeMillis())
                repository.save(pending)
                settings.setFishingLogType(verified.fishingLogType)
                if (clearTimezone) settings.clearDefaultTimeZone()
                // The baseline moves to the stored copy before the sync is enqueued, so the next
                // save checks identity against what was just written.
                original = pending
                enqueueSync()
            }.onSuccess {
                _state.update { it.copy(hasChanges = false, saving = false) }
                onSaved()
            }.onFailure {
                _state.update { it.copy(saving = false, fieldError = "船舶资料保存失败 / Failed to save vessel profile") }
            }
        }
    }

    /**
     * Uses the fallback when the message is null, empty or only whitespace.
     */
    private fun Throwable.userMessage(fallback: String): String =
        message?.takeIf(String::isNotBlank) ?: fallback

    private fun lookupFailureMessage(error: Throwable): String {
        // Only a retryable ApiException counts as a network problem; a non-retryable ApiException
        // or any other exception gets the not-found text.
        val isNetworkError = error is ApiException && error.retryable
        return if (isNetworkError) NETWORK_ERROR_MESSAGE else LOOKUP_FAILURE_MESSAGE
    }

    private fun authorizationFailureMessage(error: Throwable): String {
        val isNetworkError = error is ApiException && error.retryable
        return if (isNetworkError) NETWORK_ERROR_MESSAGE else AUTHORIZATION_FAILURE_MESSAGE
    }

    companion object {
        private const val NETWORK_ERROR_MESSAGE =
            "网络请求失败，请检查网络是否畅通！\nNetwork request failed, check network!"
        private const val LOOKUP_FAILURE_MESSAGE =
            "未查询到该渔船信息，请检查MMSI是否填写正确或联系技术支持，电话021-55501234\n" +
                "Vessel info not found, check MMSI or contact support 021-55501234"
        private const val AUTHORIZATION_FAILURE_MESSAGE =
            "授权码验证失败\nAuthorization code verification failed"
        private const val MMSI_VERIFICATION_SUCCESS_MESSAGE =
            "MMSI验证成功\nMMSI verification success"

        /**
         * The factory ignores the requested class and always builds a VesselViewModel, so the
         * unchecked cast holds only when that class is requested.
         */
        fun factory(
            repository: VesselProfileRepository,
            settings: AppSettingsRepository,
            remote: VesselRemoteDataSource,
            enqueueSync: () -> Unit,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VesselViewModel(repository, settings, remote, enqueueSync) as T
        }
    }
}

/**
 * True only when a non-blank previous MMSI differs from the current one. For example, (null,
 * "123456789") and ("", "123456789") give false, ("111111111", "222222222") gives true, and equal
 * values give false.
 */
fun shouldClearTimeZone(previousMmsi: String?, currentMmsi: String): Boolean =
    !previousMmsi.isNullOrBlank() && previousMmsi != currentMmsi
