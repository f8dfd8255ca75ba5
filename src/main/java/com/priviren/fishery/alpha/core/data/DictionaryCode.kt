package com.priviren.fishery.alpha.core.data

/** A dictionary code: [typeId] names the code table, [value] the code within it. */
data class DictionaryCode(
    val typeId: String,
    val value: String,
    val name: String,
    val nameEn: String,
    val className: String,
)
