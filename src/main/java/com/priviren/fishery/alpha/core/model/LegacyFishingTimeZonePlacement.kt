/*
 * Time zone placement in the legacy form, returned by legacyTimeZonePlacementFor.
 */
package com.priviren.fishery.alpha.core.model

internal enum class LegacyFishingTimeZonePlacement {
    BEFORE_BASIC_INFORMATION, INSIDE_OPERATION_SECTION
}
