/*
 * Bundles two fixed strings with four functions that turn an Int into item and deletion text.
 */
package com.priviren.fishery.alpha.feature.logbook

internal data class OperationUnitWording(
    val heading: String,
    val add: String,
    val item: (Int) -> String,
    val deleteTitleZh: (Int) -> String,
    val deleteTitleEn: (Int) -> String,
    val deleteMessage: (Int) -> String,
)
