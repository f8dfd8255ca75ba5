/*
 * Holds one editable fishing log draft as an immutable value: header, time and position fields as
 * raw strings, nested catch, operation-unit and signature lists, and submission, sync and
 * validation status kept alongside the entered data.
 */
package com.priviren.fishery.alpha.core.model

/**
 * Defaults give an empty draft with activity code "1" and a UTC offset of 8 hours. updatedAtMillis
 * reads the clock only when the object is constructed, so copy() keeps the old timestamp unless a
 * new one is passed.
 */
data class GenericFishingLogDraft(
    val id: String,
    val type: FishingLogType,
    val reportDate: String = "",
    val logNumber: String = "",
    val activityCode: String = "1",
    val activityType: String = "作业/fishing",
    val tripNumber: String = "",
    val captainName: String = "",
    val departurePort: String = "",
    val timeZone: TimeZoneMode = TimeZoneMode.LOCAL,
    val utcOffsetHours: Int = 8,
    val settingTime: String = "",
    val settingLongitude: String = "",
    val settingLatitude: String = "",
    val haulingTime: String = "",
    val haulingLongitude: String = "",
    val haulingLatitude: String = "",
    val weather: String = "",
    val windForce: String = "",
    val seaState: String = "",
    val waterTemperature: String = "",
    val remark: String = "",
    val specialistValues: Map<String, String> = emptyMap(),
    val catches: List<GenericCatchEntry> = emptyList(),
    val operationUnits: List<GenericOperationUnit> = emptyList(),
    val signature: List<SignaturePoint> = emptyList(),
    val submitted: Boolean = false,
    val syncState: SyncState = SyncState.LOCAL_ONLY,
    val reviewCode: String = "",
    val syncMessage: String = "",
    val allowDuplicateUpdate: Boolean = false,
    val acknowledgeServerCheck: Boolean = false,
    val validationErrors: List<String> = emptyList(),
    val updatedAtMillis: Long = System.currentTimeMillis(),
)
