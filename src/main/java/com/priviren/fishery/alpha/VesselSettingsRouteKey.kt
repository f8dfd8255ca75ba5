/*
 * A NavKey object with no arguments, made Serializable so it can go into a Bundle.
 */
package com.priviren.fishery.alpha

import androidx.navigation3.runtime.NavKey

data object VesselSettingsRouteKey : NavKey, java.io.Serializable
