/*
 * Turns a fishing log draft into a string by passing only its signature to
 * encodeWatermarkedSignature.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft

internal object GenericSignaturePngEncoder {
    fun encode(log: GenericFishingLogDraft): String = encodeWatermarkedSignature(log.signature)
}
