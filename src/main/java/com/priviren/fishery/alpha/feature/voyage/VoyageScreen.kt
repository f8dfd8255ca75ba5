package com.priviren.fishery.alpha.feature.voyage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.fishery.alpha.core.data.DictionaryRepository
import com.priviren.fishery.alpha.core.data.VesselProfileRepository
import com.priviren.fishery.alpha.core.data.VoyageRepository
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.compactBilingualText
import com.priviren.fishery.alpha.core.network.VoyageRemoteDataSource
import kotlinx.coroutines.delay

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
    // The factory runs only when no VoyageViewModel exists for this owner, so later argument
    // changes never reach an existing instance.
    val viewModel: VoyageViewModel = viewModel(
        factory = VoyageViewModel.factory(repository, vessels, dictionaries, remote, enqueueSync),
    )
    val state by viewModel.state.collectAsState()
    // Keyed on the id, so the voyage opens once per id rather than on every recomposition.
    LaunchedEffect(initialVoyageId) { initialVoyageId?.let(viewModel::editById) }
    // In single-voyage mode, leave once the editor has closed with a message pending. Requiring a
    // message stops an exit while the voyage is still loading and the editor is still null.
    LaunchedEffect(initialVoyageId, state.editor, state.message) {
        if (initialVoyageId != null && state.editor == null && state.message != null) onExit()
    }
    LaunchedEffect(state.message, state.error) {
        if (state.message != null || state.error != null) {
            // Keyed on both values, so a new message restarts the timer. Errors stay 4.5 s and
            // other messages 2.5 s.
            delay(if (state.error == null) 2500L else 4500L)
            viewModel.clearTransientMessage()
        }
    }
    // Otherwise back goes to the enclosing navigation, so the list does not swallow it.
    BackHandler(enabled = state.editor != null || initialVoyageId != null) {
        if (initialVoyageId != null) onExit()
        else viewModel.closeEditor()
    }
    state.editor?.let { editor ->
        VoyageEditor(
            editor = editor,
            state = state,
            onChange = viewModel::update,
            onVesselChange = viewModel::refreshPorts,
            onSave = viewModel::save,
            onSubmitEnd = viewModel::validateEndRequest,
            onConfirmEnd = viewModel::endVoyage,
            onConfirmUpdate = viewModel::confirmVoyageUpdate,
            onDismissUpdateWarning = viewModel::dismissVoyageUpdateWarning,
            onBack = { if (initialVoyageId != null) onExit() else viewModel.closeEditor() },
        )
    } ?: if (initialVoyageId == null) {
        VoyageList(state, viewModel::create, viewModel::edit, viewModel::refreshVoyages)
    } else {
        // With an id but no editor yet, show the loading text or the error instead of the list.
        Box(
            modifier = Modifier.fillMaxSize().background(AlphaColors.canvas),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                (state.error ?: "正在加载航次详情… / Loading voyage details…").compactBilingualText(),
                color = if (state.error == null) AlphaColors.muted else MaterialTheme.colorScheme.error,
            )
        }
    }
}
