/*
 * Preview stub for the support remote. Feedback submission and diagnostic upload do nothing,
 * feedback history is empty, and the update check returns a fixed record.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.network.AppUpdateInfo
import com.priviren.fishery.alpha.core.network.FeedbackRecord
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource

import java.io.File

private class SettingsPagePreviewSupport : SupportRemoteDataSource {

    override suspend fun submitFeedback(
        mmsi: String,
        phone: String,
        content: String,
        version: String) = Unit

    override suspend fun fetchFeedback(mmsi: String) = emptyList<FeedbackRecord>()

    override suspend fun checkUpdate(
        mmsi: String,
        packageName: String,
        versionCode: Int,
        versionName: String): AppUpdateInfo =
        AppUpdateInfo(1, "", "", "", packageName, "alpha")

    override suspend fun uploadDiagnostics(mmsi: String, file: File) = Unit
}
