/*
 * Pairs each review status with an integer code and a bilingual label; REJECTED uses -1.
 */
package com.priviren.fishery.alpha.core.model

enum class LogRequestStatus(val code: Int, val label: String) {
    PENDING(0, "待审核 / Pending"),
    APPROVED(1, "审核通过 / Approved"),
    EXPIRED(2, "已过期 / Expired"),
    REJECTED(-1, "审核未通过 / Rejected");

    companion object {
        /**
         * Unknown codes fall back to PENDING, so from(7) returns PENDING.
         */
        fun from(code: Int): LogRequestStatus = entries.find { it.code == code } ?: PENDING
    }
}
