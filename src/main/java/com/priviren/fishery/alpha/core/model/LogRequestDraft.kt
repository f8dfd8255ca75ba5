/*
 * Form data for a supplement or modification request; dates, phone and reason default to empty
 * strings.
 */
package com.priviren.fishery.alpha.core.model

data class LogRequestDraft(
    val kind: LogRequestKind,
    val companyName: String,
    val vesselName: String,
    val mmsi: String,
    val startDate: String = "",
    val endDate: String = "",
    val logDate: String = "",
    val phone: String = "",
    val reason: String = ""
)
