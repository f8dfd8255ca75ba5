/*
 * Describes one log form field with bilingual labels, an optional unit and choice lists, and flags
 * for required, numeric, operation-scoped or hidden input.
 */
package com.priviren.fishery.alpha.core.model

data class LogField(
    val key: String,
    val zh: String,
    val en: String,
    val unit: String? = null,
    val required: Boolean = false,
    val numeric: Boolean = false,
    val operationScoped: Boolean = false,
    val choices: List<String> = emptyList(),
    val choiceValues: List<String> = emptyList(),
    val hidden: Boolean = false
)
