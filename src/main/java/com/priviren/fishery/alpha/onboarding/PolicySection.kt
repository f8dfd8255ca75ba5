/*
 * One policy section: a title with zh and en text, compared by value.
 */
package com.priviren.fishery.alpha.onboarding

internal data class PolicySection(
    val title: String,
    val zh: String,
    val en: String,
)
