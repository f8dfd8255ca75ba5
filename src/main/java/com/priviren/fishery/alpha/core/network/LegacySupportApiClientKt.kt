@file:JvmName("LegacySupportApiClientKt")

package com.priviren.fishery.alpha.core.network

import android.content.Context

/** 创建技术支持远程数据源。 */
fun createSupportRemoteDataSource(context: Context): SupportRemoteDataSource =
    LegacySupportApiClient(ApiEndpoints.fromAssets(context))
