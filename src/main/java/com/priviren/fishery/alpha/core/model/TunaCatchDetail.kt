/*
 * Carries one catch record as plain strings, grouping weight, number and length for retained,
 * discarded and dead-discarded fish under a catch type.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Every quantity is a String that defaults to empty, so nothing is parsed or checked here; id is
 * nullable and catchType defaults to RETAINED.
 */
data class TunaCatchDetail(
    val id: String? = null,
    val catchType: TunaCatchType = TunaCatchType.RETAINED,
    val speciesCode: String = "",
    val speciesName: String = "",
    val otherFish: String = "",
    val otherShark: String = "",
    val retainedWeight: String = "",
    val retainedNumber: String = "",
    val retainedLength: String = "",
    val discardedWeight: String = "",
    val discardedNumber: String = "",
    val discardedLength: String = "",
    val deadDiscardWeight: String = "",
    val deadDiscardNumber: String = "",
    val deadDiscardLength: String = "",
    val captureReason: String = "",
    val deadCaptureReason: String = "",
    val releaseMethod: String = "",
    val deadReleaseMethod: String = "",
    val proportion: String = "",
    val totalWeight: String = "",
    val totalBags: String = "",
    val specificationName: String = ""
)
