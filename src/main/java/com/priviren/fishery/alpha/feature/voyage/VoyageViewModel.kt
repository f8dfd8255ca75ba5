package com.priviren.fishery.alpha.feature.voyage

import com.priviren.fishery.alpha.core.model.VoyageDraft
import com.priviren.fishery.alpha.core.model.VoyageStatus
import com.priviren.fishery.alpha.core.model.VoyageTime
import com.priviren.fishery.alpha.core.network.RemoteVoyage

internal fun requiresPendingEndSync(localStatus: VoyageStatus, remoteStatus: VoyageStatus): Boolean {
    return localStatus == VoyageStatus.ENDED && remoteStatus == VoyageStatus.IN_PROGRESS
}

// Remote entry values are only taken when the local entry time and port are both blank.
internal fun VoyageDraft.mergeRemoteLifecycle(remoteVoyage: RemoteVoyage): VoyageDraft {
    val remoteEntryTime = remoteVoyage.entryUtc
        .takeIf(String::isNotBlank)
        ?.let { VoyageTime.serverUtcToLocalMinute(it, remoteVoyage.entryTimeZone) }
        .orEmpty()
    // Either field filled counts as a local edit, so both remote entry values are ignored
    // together.
    val hasUnsavedEntryEdit = entryTime.isNotBlank() || entryPort.isNotBlank()
    return copy(
        remoteId = remoteVoyage.remoteId,
        entryTime = if (hasUnsavedEntryEdit) entryTime else remoteEntryTime,
        entryPort = if (hasUnsavedEntryEdit) entryPort else remoteVoyage.entryPort,
        entryTimeZone = if (hasUnsavedEntryEdit || remoteEntryTime.isBlank()) entryTimeZone else remoteVoyage.entryTimeZone,
        status = if (status == VoyageStatus.ENDED || remoteVoyage.status == VoyageStatus.ENDED) {
            VoyageStatus.ENDED
        } else {
            VoyageStatus.IN_PROGRESS
        }
    )
}

internal fun buildVoyageUpdateWarning(serverMessage: String): String {
    val message = serverMessage.trim()
    // A message already starting with this header is returned as is, only trimmed.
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
