/*
 * Approval request kinds: SUPPLEMENT covers a date range, and MODIFICATION covers one log date.
 */
package com.priviren.fishery.alpha.core.model

enum class LogRequestKind { SUPPLEMENT, MODIFICATION }
