/*
 * Uploads a diagnostics file for the given MMSI. It shows a progress notice that is replaced by a
 * success or failure message once the call ends.
 */
package com.priviren.fishery.alpha.main

import androidx.compose.runtime.MutableState

import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource

import java.io.File

internal suspend fun uploadSettingsDiagnostics(
    notice: MutableState<String?>,
    supportRemote: SupportRemoteDataSource,
    mmsi: String,
    file: File) {
    notice.value = "正在上传诊断日志… / Uploading diagnostics…"
    // On failure, the error message is appended on a new line. A null message leaves only the
    // heading.
    runCatching { supportRemote.uploadDiagnostics(mmsi = mmsi, file = file) }
        .onSuccess { notice.value = "诊断日志上传成功 / Diagnostic log uploaded" }
        .onFailure { error ->
            notice.value = "诊断日志上传失败 / Diagnostic upload failed\n${error.message.orEmpty()}"
        }
}
