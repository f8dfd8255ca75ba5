/*
 * Pairs submitted feedback content and its time with a reply and its time, all strings.
 */
package com.priviren.fishery.alpha.core.network

data class FeedbackRecord(
    val content: String,
    val submittedAt: String,
    val reply: String,
    val repliedAt: String,
)
