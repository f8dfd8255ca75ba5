package com.priviren.fishery.alpha.feature.vessel

// Dismiss action that VesselRoute hands to its error dialog.
internal fun VesselRouteDismissErrorDialog(viewModel: VesselViewModel): () -> Unit =
    viewModel::dismissErrorDialog
