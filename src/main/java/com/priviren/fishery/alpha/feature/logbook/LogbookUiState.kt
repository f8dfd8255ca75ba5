package com.priviren.fishery.alpha.feature.logbook

import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.GenericFishingLogDraft
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.Voyage

/** UI state for the logbook feature, including list, detail and current editor draft. */
data class LogbookUiState(
    val type: FishingLogType? = null,
    val drafts: List<GenericFishingLogDraft> = emptyList(),
    val selected: GenericFishingLogDraft? = null,
    /** True when [selected] is shown read-only. */
    val selectedReadOnly: Boolean = false,
    val savedMessage: String? = null,
    /** Whether the local or the online list is shown. */
    val source: LogReadSource = LogReadSource.LOCAL,
    val onlineDrafts: List<GenericFishingLogDraft> = emptyList(),
    val onlineLoading: Boolean = false,
    val onlineError: String? = null,
    /** GMT offset (hours). */
    val defaultTimeZoneOffset: Int = 8,
    val regularCatchOptions: List<DictionaryCode> = emptyList(),
    val discardCatchOptions: List<DictionaryCode> = emptyList(),
    val targetSpeciesOptions: List<DictionaryCode> = emptyList(),
    val otherSquidSpeciesOptions: List<DictionaryCode> = emptyList(),
    val transshipmentCatchOptions: List<DictionaryCode> = emptyList(),
    val importantCatchOptions: List<DictionaryCode> = emptyList(),
    val activityCategories: List<DictionaryCode> = emptyList(),
    val areaCodes: List<DictionaryCode> = emptyList(),
    val catchCodes: List<DictionaryCode> = emptyList(),
    val dictionaries: List<DictionaryCode> = emptyList(),
    val vesselCodes: List<DictionaryCode> = emptyList(),
    /** 船长姓名。 */
    val vesselCaptainName: String = "",
    /** 船舶 MMSI。 */
    val mmsi: String = "",
    /** 临时状态：提交中。 */
    val submitting: Boolean = false,
    /** 临时状态：正在做提交前港口补齐检查。 */
    val portSupplementChecking: Boolean = false,
    /** 临时状态：港口补齐前置检查未通过时的提示。 */
    val portSupplementBlockingMessage: String? = null,
    /** 临时状态：失败提示。 */
    val errorMessage: String? = null,
    /** 服务器审核标识。 */
    val serverReviewCode: String = "",
    /** 服务器审核文案。 */
    val serverReviewMessage: String = "",
    /** 航次列表。 */
    val voyages: List<Voyage> = emptyList(),
)
