/*
 * Holds an activity code and display name and works out every behaviour flag from the code alone,
 * so the flags change only when the code does.
 */
package com.priviren.fishery.alpha.core.model

data class TunaActivity(
    val code: String = "1",
    val name: String = "作业"
) {
    val isFishing: Boolean get() = legacyActivityIsFishing(code)
    val isTransfer: Boolean get() = legacyActivityIsTransshipment(code)
    /**
     * Unlike the other flags, this one is an exact string match here.
     */
    val isPortSupplement: Boolean get() = code == "6"
    val needsEndPosition: Boolean get() = legacyActivityNeedsEndPosition(code)
    val needsLogNumber: Boolean get() = legacyActivityNeedsLogNumber(code)
}
