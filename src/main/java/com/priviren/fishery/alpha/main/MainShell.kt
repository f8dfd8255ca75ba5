package com.priviren.fishery.alpha.main

import androidx.compose.runtime.MutableState
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.model.ConnectedDeviceType
import com.priviren.fishery.alpha.core.network.DeviceConnectionRemoteDataSource
import com.priviren.fishery.alpha.core.network.SupportRemoteDataSource

/**
 * Clears `scanning` on both success and failure, so the scan indicator never stays on after the
 * call ends.
 */
private suspend fun deviceConnectionScan(
    remote: DeviceConnectionRemoteDataSource,
    scanning: MutableState<Boolean>,
    resultText: MutableState<String>,
    ipText: MutableState<String>,
) {
    runCatching { remote.scanIpDevices() }
        .onSuccess { devices ->
            scanning.value = false
            // Only the first device found is used. If the list is empty, `ipText` is left as it
            // was.
            val first = devices.firstOrNull()
            if (first == null) {
                resultText.value = "未发现兼容设备 / No compatible device found"
            } else {
                ipText.value = first.endpoint
                resultText.value = "已发现设备 / Device discovered: ${first.endpoint}"
            }
        }
        .onFailure { throwable ->
            scanning.value = false
            // `orEmpty` keeps a null message from showing as "null" in the result text.
            resultText.value = "扫描失败 / Scan failed: ${throwable.message.orEmpty()}"
            AlphaDiagnostics.error("device-scan", "LAN device scan failed", throwable)
        }
}

private suspend fun deviceConnectionTest(
    remote: DeviceConnectionRemoteDataSource,
    selected: MutableState<ConnectedDeviceType>,
    ipText: MutableState<String>,
    serialText: MutableState<String>,
    testing: MutableState<Boolean>,
    resultText: MutableState<String>,
) {
    runCatching {
        // IP and serial are trimmed so that stray whitespace from the text fields is never sent.
        remote.test(
            type = selected.value,
            ip = ipText.value.trim(),
            serial = serialText.value.trim(),
        )
    }
        .onSuccess { result ->
            testing.value = false
            // A position line is added only when both coordinates are present. The UTC text
            // follows after two spaces only if it is not blank, e.g. "\n31.2, 121.5  08:30".
            val fix = if (result.latitude != null && result.longitude != null) {
                "\n${result.latitude}, ${result.longitude}${result.utc.takeIf { it.isNotBlank() }?.let { "  $it" } ?: ""}"
            } else {
                ""
            }
            resultText.value = result.detail + fix
        }
        .onFailure { throwable ->
            testing.value = false
            resultText.value = "测试失败 / Connection test failed\n${throwable.message.orEmpty()}"
        }
}

private suspend fun feedbackSubmit(
    remote: SupportRemoteDataSource,
    mmsi: String,
    phone: MutableState<String>,
    content: MutableState<String>,
    submitting: MutableState<Boolean>,
    refresh: MutableState<Int>,
    error: MutableState<String>,
) {
    kotlin.runCatching {
        remote.submitFeedback(
            mmsi = mmsi,
            phone = phone.value.trim(),
            content = content.value.trim(),
            version = "8.0.0",
        )
    }.onSuccess {
        // `phone` is kept for the next submission. On failure `content` is also kept, so the user
        // can retry.
        content.value = ""
        submitting.value = false
        // Any change to `refresh` acts as a reload signal for observers of the feedback list.
        refresh.value = refresh.value + 1
    }.onFailure { throwable -> error.value = "提交失败 / Submit failed: ${throwable.message.orEmpty()}"; submitting.value = false }
}
