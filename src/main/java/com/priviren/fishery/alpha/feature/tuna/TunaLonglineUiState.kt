package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.TunaLogSummary
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.TunaLonglineDraft
import com.priviren.fishery.alpha.core.model.Voyage

/**
 * 记录本地金枪鱼延绳钓日志列表和当前编辑中的事件配置。
 */
data class TunaLonglineUiState(
    val logs: List<TunaLogSummary> = emptyList(),
    val editor: TunaLonglineDraft? = null,
    val error: String? = null,
    val message: String? = null,
    val completionMessage: String? = null,
    val saving: Boolean = false,
    val submitting: Boolean = false,
    val activities: List<DictionaryCode> = emptyList(),
    val catchSpecies: List<DictionaryCode> = emptyList(),
    val transferSpecies: List<DictionaryCode> = emptyList(),
    val voyages: List<Voyage> = emptyList(),
    val selectedDate: String = currentDateString(),
    val source: LogReadSource = LogReadSource.LOCAL,
    val defaultTimeZoneOffset: Int = 8,
    val onlineLogs: List<TunaLonglineDraft> = emptyList(),
    val validationLogs: List<TunaLonglineDraft> = emptyList(),
    val loading: Boolean = false,
    val readOnly: Boolean = false,
    val editingReportedLog: Boolean = false,
    val portSupplementChecking: Boolean = false,
    val portSupplementBlockingMessage: String? = null,
    val validationWarnings: List<String> = emptyList(),
    val serverReviewCode: String = "",
    val serverReviewMessage: String = "",
    val sequenceReady: Boolean = false,
    val sequenceLoadError: String? = null
)
