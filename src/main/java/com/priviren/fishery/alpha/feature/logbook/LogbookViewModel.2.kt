package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.LogField
import com.priviren.fishery.alpha.core.model.TimeZoneMode

internal fun GenericFishingLogDraft.operationUtcOffsetHours(): Int {
    return when (timeZone) {
        TimeZoneMode.BEIJING -> 8
        TimeZoneMode.LOCAL -> utcOffsetHours
        TimeZoneMode.UTC -> 0
    }
}

internal fun DictionaryCode.isOrdinary2032Species(): Boolean {
    // A className that is not a number counts as ordinary; otherwise only codes 203001 through
    // 203060 inclusive do.
    val code = className.toIntOrNull() ?: return true
    return code in 203001..203060
}

internal fun DictionaryCode.isOtherShark(): Boolean {
    return name.contains("其他鲨鱼") || nameEn.contains("other shark", ignoreCase = true)
}

// Carries trip-level details over from the previous log, leaving per-operation fields untouched.
internal fun GenericFishingLogDraft.withBasicInformationFrom(
    previous: GenericFishingLogDraft?,
): GenericFishingLogDraft {
    if (previous == null) return this
    // These keys stay per-operation even when their field is not flagged operationScoped.
    val operationScopedKeys = setOf(
        "netCount",
        "netNum",
        "departurePortTime",
        "fishSchoolType",
        "transportVesselName",
        "catchWeight",
        "skipjackCatch",
        "yellowfinCatch",
        "bigeyeCatch",
        "otherCatch",
        "airTemp",
    )
    val seedFields = type.specialistFields
        .filterNot { it.operationScoped || it.key in operationScopedKeys }
    // Blank previous values are dropped so they never overwrite what this draft already holds.
    val seededSpecialistValues = seedFields.associate { field ->
        field.key to previous.specialistValues[field.key].orEmpty()
    }.filterValues { it.isNotBlank() }
    // Each trip field takes the previous value unless that value is blank.
    return copy(
        tripNumber = previous.tripNumber.ifBlank { tripNumber },
        captainName = previous.captainName.ifBlank { captainName },
        departurePort = previous.departurePort.ifBlank { departurePort },
        specialistValues = specialistValues + seededSpecialistValues,
    )
}
