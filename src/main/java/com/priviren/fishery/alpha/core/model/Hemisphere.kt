package com.priviren.fishery.alpha.core.model

/**
 * One enum serves both axes: N/S for latitude, E/W for longitude.
 */
enum class Hemisphere {
    N,
    S,
    E,
    W,
}
