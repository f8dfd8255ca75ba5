/*
 * Maps each main tab to a label string resource and two drawables: one shown normally and one
 * shown when that tab is selected.
 */
package com.priviren.fishery.alpha.main

import com.priviren.fishery.alpha.core.designsystem.R

/**
 * Entries are declared in order from VOYAGE to SETTINGS, and that order sets their ordinals and
 * the order values() returns.
 */
internal enum class MainTab(val labelRes: Int, val icon: Int, val selectedIcon: Int) {
    VOYAGE(R.string.nav_voyage, R.drawable.legacy_trip, R.drawable.legacy_trip_selected),
    LOGS(R.string.nav_log_entry, R.drawable.legacy_log, R.drawable.legacy_log_selected),
    SUPPLEMENT(R.string.nav_log_supplement, R.drawable.legacy_supplement, R.drawable.legacy_supplement_selected),
    UPDATE(R.string.nav_log_modification, R.drawable.legacy_amendment, R.drawable.legacy_amendment_selected),
    SETTINGS(R.string.nav_settings, R.drawable.legacy_settings, R.drawable.legacy_settings_selected),
}
