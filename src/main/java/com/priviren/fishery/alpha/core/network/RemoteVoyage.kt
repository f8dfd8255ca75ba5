package com.priviren.fishery.alpha.core.network

import com.priviren.fishery.alpha.core.model.VoyageStatus

/**
 * 从服务器获取的行程数据
 */
data class RemoteVoyage(
    val remoteId: String,              // 远程ID
    val tripNumber: String,            // 出航序号
    val departureUtc: String,          // 出港UTC日期
    val departurePort: String,         // 出港港口
    val departureTimeZone: Int,        // 出港时区
    val entryUtc: String,              // 入港UTC日期
    val entryPort: String,             // 入港港口
    val entryTimeZone: Int,            // 入港时区
    val status: VoyageStatus           // 行程状态
)
