/*
 * Stub support source that needs no network. Submitting feedback and uploading diagnostics do
 * nothing. Fetching feedback returns one canned entry with a reply. The update check returns fixed
 * values, echoing only the given package name.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.network.AppUpdateInfo
import com.priviren.fishery.alpha.core.network.FeedbackRecord
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource
import java.io.File

private class PreviewSupportRemote : SupportRemoteDataSource {
    override suspend fun submitFeedback(mmsi: String, phone: String, content: String, version: String) = Unit

    override suspend fun fetchFeedback(mmsi: String): List<FeedbackRecord> = listOf(
        FeedbackRecord("希望增加离线数据导出功能。", "2026-07-14 16:20", "已收到，我们会评估该功能。", "2026-07-15 09:00"),
    )

    override suspend fun checkUpdate(mmsi: String, packageName: String, versionCode: Int, versionName: String): AppUpdateInfo = AppUpdateInfo(1, "", "", "", packageName, "alpha")

    override suspend fun uploadDiagnostics(mmsi: String, file: File) = Unit
}
