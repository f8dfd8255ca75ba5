package com.priviren.fishery.alpha.feature.voyage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.priviren.fishery.alpha.core.designsystem.PelagicAlphaTheme
import com.priviren.fishery.alpha.core.model.VoyageDraft

@Preview
@Composable
private fun VoyageListPreview() {
    PelagicAlphaTheme {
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
    // The same draft is passed as both draft and uiState.editorDraft, so the editor and its state
    // describe one voyage.
    val draft = VoyageDraft(
        id = "preview-voyage",
        vesselName = "2026",
        licenseNumber = "4",
        dateTimeText = "2026-07-01 08:30",
        portName = "舟山港",
        crewCount = 8,
    )
    // The callbacks below bind by position, so reordering VoyageEditor's parameters shifts these
    // lambdas onto other handlers, often without a compile error.
    PelagicAlphaTheme {
        // Sample editor with no-op callbacks; the fourth callback reports success.
        VoyageEditor(
            draft = draft,
            uiState = VoyageUiState(
                ports = listOf("舟山港", "上海港", "宁波港"),
                editorDraft = draft,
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
