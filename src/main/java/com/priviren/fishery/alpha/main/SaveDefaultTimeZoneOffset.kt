/*
 * Persists the default time zone offset through the settings repository, passing the value
 * unchanged.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.data.AppSettingsRepository

internal suspend fun saveDefaultTimeZoneOffset(repository: AppSettingsRepository, offset: Int) {
    repository.setDefaultTimeZoneOffset(offset)
}
