/*
 * Asks the support backend whether a newer Alpha build exists and reports the result through the
 * shared Compose states. The progress notice set first is later replaced by a status message or
 * failure text, or it is cleared when an update is offered.
 */
package com.priviren.fishery.alpha.main

import androidx.compose.runtime.MutableState

import com.priviren.fishery.alpha.core.network.AppUpdateInfo
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource

import java.io.File

internal suspend fun checkSettingsUpdate(
    notice: MutableState<String?>,
    supportRemote: SupportRemoteDataSource,
    mmsi: String,
    availableUpdate: MutableState<AppUpdateInfo?>,
    cachedUpdateFile: MutableState<File?>,
    updateHint: MutableState<String?>) {
    notice.value = "正在检查更新… / Checking for updates…"
    // 当前安装的 Alpha 版本：800 / 8.0.0
    runCatching {
        supportRemote.checkUpdate(
            mmsi = mmsi,
            packageName = "com.priviren.ocean_fishery_app_pad",
            versionCode = 800,
            versionName = "8.0.0")
    }
        .onSuccess { update ->
            if (update.versionCode > 800 && update.downloadUrl.isNotBlank()) {
                notice.value = null
                availableUpdate.value = update
                // Publishing a new offer drops any cached file and hint left from an earlier
                // offer.
                cachedUpdateFile.value = null
                updateHint.value = null
            } else {
                notice.value = "当前已是最新 Alpha 版本 / Alpha app is up to date"
            }
        }
        .onFailure { error ->
            notice.value = "更新检查失败 / Update check failed\n${error.message.orEmpty()}"
        }
}
