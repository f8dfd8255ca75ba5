package com.priviren.fishery.alpha.core.model

/** True when the voyage and the draft share a non-blank id or remote id. */
internal fun Voyage.hasSameIdentityAs(draft: VoyageDraft): Boolean {
    val incoming = listOfNotNull(
        draft.id?.takeIf(String::isNotBlank),
        draft.remoteId?.takeIf(String::isNotBlank),
    ).toSet()
    // A draft with no non-blank id never matches, so blank ids cannot pair records.
    if (incoming.isEmpty()) return false
    return listOfNotNull(
        id.takeIf(String::isNotBlank),
        remoteId?.takeIf(String::isNotBlank),
    ).any(incoming::contains)
}
