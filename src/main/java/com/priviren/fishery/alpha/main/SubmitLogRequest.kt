/*
 * Sends a log request draft and reports the outcome through callbacks. On success it closes the
 * editor, clears its error, sets a kind-specific message and bumps a shared refresh counter. On
 * failure it leaves the editor open and shows the error.
 */
package com.priviren.fishery.alpha.main

import androidx.compose.runtime.MutableState
import com.priviren.fishery.alpha.core.model.LogRequestDraft
import com.priviren.fishery.alpha.core.model.LogRequestKind
import com.priviren.fishery.alpha.core.network.LogRequestRemoteDataSource

internal suspend fun submitLogRequest(
    remote: LogRequestRemoteDataSource,
    draft: LogRequestDraft,
    onSavingChange: (Boolean) -> Unit,
    onEditorChange: (LogRequestDraft?) -> Unit,
    onEditorErrorChange: (String?) -> Unit,
    onSuccessMessageChange: (String) -> Unit,
    refreshSignal: MutableState<Int>,
) {
    runCatching {
        remote.submit(draft)
    }.onSuccess {
        // This function only turns the saving flag off, on both paths, and never sets it on.
        onSavingChange(false)
        onEditorChange(null)
        onEditorErrorChange(null)
        // SUPPLEMENT requests get the 10-day notice; every other kind gets the 7-day notice.
        onSuccessMessageChange(
            if (draft.kind == LogRequestKind.SUPPLEMENT) {
                "操作成功，审核通过后请在10天内完成日志补报\nOperation successful. After approval, complete the retroactive log application within 10 days."
            } else {
                "操作成功，审核通过后请在7天内完成日志修改\nOperation successful. After approval, complete the amended log application within 7 days."
            },
        )
        // Incrementing, say from 3 to 4, gives observers of the counter a new value to react to
        // after each successful submit.
        refreshSignal.value = refreshSignal.value + 1
    }.onFailure {
        onSavingChange(false)
        // A null exception message becomes empty, leaving only the prefix.
        onEditorErrorChange("提交失败 / Submit failed: ${it.message.orEmpty()}")
    }
}
