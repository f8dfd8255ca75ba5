/*
 * Marks activity text as an in-port supplement by Chinese prefix or case-insensitive English
 * phrase.
 */
@file:JvmName("LogSequencePolicyKt")

package com.priviren.fishery.alpha.core.model

fun String.isPortSupplementActivity(): Boolean =
    startsWith("靠港补报") || contains("In-port supplement", ignoreCase = true) || contains("Inport supplement", ignoreCase = true)
