/*
 * Holds one submitted log request with its kind, contact phone, reason and status, where the
 * vessel and date fields default to empty.
 */
package com.priviren.fishery.alpha.core.model

data class LogRequestRecord(
    val kind: LogRequestKind,
    val submitTime: String,
    val companyName: String = "",
    val vesselName: String = "",
    val mmsi: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val logDate: String = "",
    val phone: String,
    val reason: String,
    val status: LogRequestStatus,
)
