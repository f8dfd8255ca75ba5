/*
 * Where a log was read from; ONLINE bypasses the seven-day filling window in the access policy.
 */
package com.priviren.fishery.alpha.core.model

enum class LogReadSource { LOCAL, ONLINE }
