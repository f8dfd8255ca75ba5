/*
 * Bilingual user-facing messages for the in-port supplement rules: a log already exists for the
 * date, no network, and logs cannot be modified.
 */
package com.priviren.fishery.alpha.core.model

const val PORT_SUPPLEMENT_HISTORY_MESSAGE =
    "当天已有日志记录，无法靠港补报。 / A log already exists for this date; in-port supplement is unavailable."

const val PORT_SUPPLEMENT_NETWORK_MESSAGE =
    "当前网络不通，请在连接网络后再使用靠港补报。 / Network unavailable. Connect to the network before using in-port supplement."

const val PORT_SUPPLEMENT_MODIFICATION_MESSAGE =
    "靠港补报日志不可修改。 / In-port supplement logs cannot be modified."
