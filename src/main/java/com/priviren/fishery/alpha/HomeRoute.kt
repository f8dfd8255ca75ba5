package com.priviren.fishery.alpha

import androidx.navigation3.runtime.NavKey

/**
 * 首页路由。[data object] 提供稳定的值比较，作为后退栈元素的标识。
 */
data object HomeRoute : NavKey, java.io.Serializable
