package com.priviren.fishery.alpha

import androidx.navigation3.runtime.NavKey
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.LogReadSource

/**
 * 渔获日志路由参数：data class 的结构相等用于在后退栈中识别同一路由。
 */
data class LogbookRouteKey(
    val type: FishingLogType,
    val date: String,
    val source: LogReadSource,
) : NavKey, java.io.Serializable
