/*
 * Stores a vessel profile as key/value rows through the DAO, rebuilding the profile from a map of
 * those rows on read and writing it back through toFields on save.
 */
package com.priviren.fishery.alpha.core.data

import com.priviren.fishery.alpha.core.model.VesselProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** 基础档案仓储的 Room 实现,这里只做存储映射。 */
internal class RoomVesselProfileRepository(
    private val dao: VesselProfileDao,
) : VesselProfileRepository {

    /**
     * With no rows there is no profile, so this emits null; if two rows share a key, associate
     * keeps the last one.
     */
    override fun observeActive(): Flow<VesselProfile?> =
        dao.observe().map { rows ->
            if (rows.isEmpty()) null else rows.associate { it.fieldKey to it.fieldValue }.toProfile()
        }

    /**
     * One-shot read with the same mapping as observeActive.
     */
    override suspend fun getActive(): VesselProfile? {
        val rows = dao.get()
        if (rows.isEmpty()) return null
        return rows.associate { it.fieldKey to it.fieldValue }.toProfile()
    }

    override suspend fun save(profile: VesselProfile) {
        // 按 localId 用档案的全部字段替换已存的字段。
        dao.replace(profile.localId, profile.toFields())
    }
}
