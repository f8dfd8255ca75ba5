package com.priviren.fishery.alpha.core.model

/**
 * True when the string contains 其他鲨鱼, or "other shark" in any letter case.
 */
fun String.isOtherSharkSpeciesName(): Boolean =
    contains("其他鲨鱼") || contains("other shark", ignoreCase = true)
