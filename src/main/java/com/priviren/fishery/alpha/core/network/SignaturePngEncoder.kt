/*
 * Hands a draft log's signature to encodeWatermarkedSignature and returns that function's string
 * result.
 */
package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.TunaLonglineDraft

/**
 * 将日志中的电子签名编码为带水印的签名数据。
 */
internal object SignaturePngEncoder {

    fun encode(log: TunaLonglineDraft): String = encodeWatermarkedSignature(log.signature)
}
