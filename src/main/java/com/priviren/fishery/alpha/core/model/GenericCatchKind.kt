/*
 * Names the closed set of four catch kinds used by the model.
 */
package com.priviren.fishery.alpha.core.model

enum class GenericCatchKind {
    REGULAR,
    IMPORTANT,
    DISCARD,
    TRANSSHIPMENT,
}
