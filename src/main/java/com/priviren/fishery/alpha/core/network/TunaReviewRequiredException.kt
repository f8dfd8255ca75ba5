package com.priviren.fishery.alpha.core.network

/**
 * The server asks for a review of an uploaded log (codes 318 and 413); message holds its reasons.
 */
class TunaReviewRequiredException(
    val code: String,
    message: String,
) : Exception(message)
