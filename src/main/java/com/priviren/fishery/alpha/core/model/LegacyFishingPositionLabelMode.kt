/*
 * Names the label set a position block uses; GENERIC is the default.
 */
package com.priviren.fishery.alpha.core.model

internal enum class LegacyFishingPositionLabelMode {
    GENERIC, FISHING_OPERATION, NET, SAURY, SQUID
}
