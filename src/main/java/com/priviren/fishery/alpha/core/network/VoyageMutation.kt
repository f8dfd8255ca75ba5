/*
 * Names the three kinds of voyage change passed to submitVoyage.
 */
package com.priviren.fishery.alpha.core.network

enum class VoyageMutation {
    ADD,
    UPDATE,
    END,
}
