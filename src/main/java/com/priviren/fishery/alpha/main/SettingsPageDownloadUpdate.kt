/*
 * Gets the offered APK into the cache directory, or reuses a file already cached, and hands it to
 * AlphaAppUpdater for validation and launch. The result is then mapped onto the shared Compose
 * states. Download and validation share one runCatching chain, so an exception from either step
 * reaches the single failure branch. That branch deletes the file and withdraws the offer.
 * updateBusy is reset on every outcome.
 */
package com.priviren.fishery.alpha.main

import android.content.Context

import androidx.compose.runtime.MutableState

import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.network.AppUpdateInfo
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource

import java.io.File

internal suspend fun downloadSettingsUpdate(
    context: Context,
    update: AppUpdateInfo,
    cachedUpdateFile: MutableState<File?>,
    supportRemote: SupportRemoteDataSource,
    updateBusy: MutableState<Boolean>,
    availableUpdate: MutableState<AppUpdateInfo?>,
    updateHint: MutableState<String?>,
    notice: MutableState<String?>) {
    // 优先复用已缓存的安装包文件，否则下载到缓存目录。
    val destination =
        cachedUpdateFile.value
            ?.takeIf(File::isFile)
            ?: File(
                context.cacheDir,
                "updates/alpha-${update.versionCode}.apk")

    // If a file already sits at the destination, the download is skipped. An example is
    // cacheDir/updates/alpha-801.apk left from an earlier attempt.
    runCatching {
            if (!destination.isFile) {
                supportRemote.downloadUpdate(
                    downloadUrl = update.downloadUrl,
                    destination = destination)
            }
        }
        .mapCatching {
            // The file is recorded before validation. This way a PermissionRequired result keeps
            // it, and the next Install tap reuses it instead of downloading again.
            cachedUpdateFile.value = destination
            AlphaAppUpdater.validateAndLaunch(
                context = context,
                file = destination,
                expectedPackageName = "com.priviren.ocean_fishery_app_pad",
                expectedVersionCode = update.versionCode)
        }
        .onSuccess { result ->
            updateBusy.value = false
            when (result) {
                // A successful launch only withdraws the offer. The cached file reference stays
                // set.
                AlphaInstallResult.Launched -> availableUpdate.value = null
                AlphaInstallResult.PermissionRequired ->
                    updateHint.value =
                        "请允许此来源安装应用，返回后再次点击“安装” / " +
                            "Allow app installs from this source, then return and tap Install again"
                is AlphaInstallResult.Rejected -> {
                    // 校验失败后不留下可手动安装的候选文件。
                    destination.delete()
                    cachedUpdateFile.value = null
                    notice.value = result.reason
                    availableUpdate.value = null
                }
            }
        }
        .onFailure { error ->
            updateBusy.value = false
            // Whatever file is at the destination is removed, so a later attempt starts with a
            // fresh download.
            destination.delete()
            cachedUpdateFile.value = null
            AlphaDiagnostics.error(
                "update",
                "Alpha update download or validation failed",
                error)
            // A null error message leaves only the heading line.
            notice.value = "更新下载失败 / Update download failed\n${error.message.orEmpty()}"
            availableUpdate.value = null
        }
}
