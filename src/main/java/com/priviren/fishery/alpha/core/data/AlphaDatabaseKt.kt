/*
 * Turns stored voyage status text into a VoyageStatus, and builds the voyage repository from the
 * shared database instance.
 */
@file:JvmName("AlphaDatabaseKt")

package com.priviren.fishery.alpha.core.data

import android.content.Context
import com.priviren.fishery.alpha.core.model.VoyageStatus

/**
 * An unknown name falls back to IN_PROGRESS, and any status becomes ENDED once entryTime and
 * entryPort are both non-blank: "IN_PROGRESS" with "08:00" and a port gives ENDED.
 */
fun resolveStoredVoyageStatus(status: String, entryTime: String, entryPort: String): VoyageStatus {
    val resolvedStatus = enumValueOrDefault(status, VoyageStatus.IN_PROGRESS)
    return when {
        resolvedStatus == VoyageStatus.ENDED -> VoyageStatus.ENDED
        entryTime.isNotBlank() && entryPort.isNotBlank() -> VoyageStatus.ENDED
        else -> VoyageStatus.IN_PROGRESS
    }
}

/**
 * Names are compared exactly, so case matters.
 */
private inline fun <reified T : Enum<T>> enumValueOrDefault(value: String, fallback: T): T =
    enumValues<T>().firstOrNull { it.name == value } ?: fallback

fun createVoyageRepository(context: Context): VoyageRepository =
    OfflineFirstVoyageRepository(AlphaDatabase.get(context).voyageDao())
