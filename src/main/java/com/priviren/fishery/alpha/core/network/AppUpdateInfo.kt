/*
 * Holds one app update's version code and name, download URL, description, package name and
 * channel.
 */
package com.priviren.fishery.alpha.core.network

data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val description: String,
    val packageName: String,
    val channel: String,
)
