package com.priviren.fishery.alpha.core.model

/**
 * Four record sync states; declaration order fixes each constant's ordinal.
 */
enum class SyncState {
    LOCAL_ONLY,
    PENDING_UPLOAD,
    SYNCED,
    FAILED,
}
