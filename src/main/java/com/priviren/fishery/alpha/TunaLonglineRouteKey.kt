/*
 * Back-stack key that opens the tuna longline log for one report date and read source.
 */
package com.priviren.fishery.alpha

import androidx.navigation3.runtime.NavKey
import com.priviren.fishery.alpha.core.model.LogReadSource

internal data class TunaLonglineRouteKey(
    val date: String,
    val source: LogReadSource,
) : NavKey, java.io.Serializable
