/*
 * A NavKey holding one voyageId; two keys are equal when their ids match.
 */
package com.priviren.fishery.alpha

import androidx.navigation3.runtime.NavKey

data class VoyageDetailRouteKey(val voyageId: String) : NavKey, java.io.Serializable
