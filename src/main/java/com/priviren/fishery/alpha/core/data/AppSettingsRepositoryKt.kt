/*
 * Declares the preferences DataStore for app settings and a factory that returns the
 * DataStore-backed repository.
 */
@file:JvmName("AppSettingsRepositoryKt")

package com.priviren.fishery.alpha.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one DataStore per process for the "alpha_settings" file, which DataStore
 * requires, so other code should reach it through this property.
 */
internal val Context.alphaSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "alpha_settings")

fun createAppSettingsRepository(context: Context): AppSettingsRepository =
    DataStoreAppSettingsRepository(context)
