package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.VesselProfile
import kotlinx.coroutines.flow.Flow

/**
 * getActive can yield null, while observeActive always emits a profile.
 */
interface VesselProfileRepository {
    /** 响应式订阅当前船只档案。 */
    fun observeActive(): Flow<VesselProfile>

    /** 一次性读当前船只档案。 */
    suspend fun getActive(): VesselProfile?

    suspend fun save(profile: VesselProfile)
}
