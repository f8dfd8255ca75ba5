/*
 * Picker layout: one column, or one column per category.
 */
package com.priviren.fishery.alpha.feature.logbook

enum class GenericSpeciesPickerStyle {
    SINGLE_COLUMN,
    CATEGORY_COLUMNS,
}
