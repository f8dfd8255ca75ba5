/*
 * Declares suspending calls for feedback, update checks and diagnostics upload. downloadUpdate has
 * a default body that throws UnsupportedOperationException, so an implementation that does not
 * override it cannot download updates.
 */
package com.priviren.fishery.alpha.core.network

import java.io.File

interface SupportRemoteDataSource {
    suspend fun submitFeedback(mmsi: String, phone: String, content: String, version: String)
    suspend fun fetchFeedback(mmsi: String): List<FeedbackRecord>
    suspend fun checkUpdate(mmsi: String, packageName: String, versionCode: Int, versionName: String): AppUpdateInfo

    /**
     * 将 [downloadUrl] 指向的更新包下载到 [destination]；默认不支持。
     */
    suspend fun downloadUpdate(downloadUrl: String, destination: File): Unit =
        throw UnsupportedOperationException("更新下载不可用 / Update download is not available")

    /**
     * 上传 APP 诊断文件 [file]。
     */
    suspend fun uploadDiagnostics(mmsi: String, file: File)
}
