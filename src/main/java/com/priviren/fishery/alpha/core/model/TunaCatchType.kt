/*
 * Pairs each catch category with the fixed string held in its wireValue.
 */
package com.priviren.fishery.alpha.core.model

enum class TunaCatchType(val wireValue: String) {
    RETAINED("yield"),
    IMPORTANT_BYCATCH("importantBycatch"),
    TRANSFER("transport")
}
