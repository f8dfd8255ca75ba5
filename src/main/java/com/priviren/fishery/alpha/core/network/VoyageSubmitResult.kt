/*
 * Server reply: optional remote id, message, and confirmation flag defaulting false.
 */
package com.priviren.fishery.alpha.core.network

data class VoyageSubmitResult(
    val remoteId: String?,
    val message: String,
    val confirmationRequired: Boolean = false,
)
