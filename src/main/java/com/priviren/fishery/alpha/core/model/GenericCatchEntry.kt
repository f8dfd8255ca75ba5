/*
 * Holds one catch line, with every count, weight, length and reason kept as text and each
 * defaulting to an empty string.
 */
package com.priviren.fishery.alpha.core.model

import java.util.UUID

data class GenericCatchEntry(
    val id: String = UUID.randomUUID().toString(),
    val kind: GenericCatchKind,
    val speciesCode: String = "",
    val species: String = "",
    val retainedCount: String = "",
    val retainedWeight: String = "",
    val retainedLength: String = "",
    val discardedLive: String = "",
    val discardedLiveWeight: String = "",
    val discardedLiveLength: String = "",
    val discardedDead: String = "",
    val discardedDeadWeight: String = "",
    val discardedDeadLength: String = "",
    val captureReasonLive: String = "",
    val releaseMethodLive: String = "",
    val captureReasonDead: String = "",
    val releaseMethodDead: String = "",
    val otherFish: String = "",
    val otherShark: String = "",
    val proportion: String = "",
    val totalWeight: String = "",
    val totalBags: String = "",
    val specificationName: String = "",
)
