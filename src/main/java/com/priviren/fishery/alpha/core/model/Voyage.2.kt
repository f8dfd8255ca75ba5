package com.priviren.fishery.alpha.core.model

/** Sort newest by departure time, then update time, then trip number. */
fun Iterable<Voyage>.sortedNewestFirst(): List<Voyage> =
    sortedWith(
        compareByDescending<Voyage> { it.departureTime }
            .thenByDescending { it.updatedAtMillis }
            .thenByDescending { it.tripNumber },
    )
