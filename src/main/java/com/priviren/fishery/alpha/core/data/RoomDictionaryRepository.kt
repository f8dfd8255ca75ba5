package com.priviren.fishery.alpha.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 基于 Room [DictionaryCodeDao] 实现的词典仓库（数据来源 = 本地 DB）。
 *
 * 类型码：
 *   - "2001" 作业类型代码（operationTypeCode 按 entry 查找）
 *   - "2006" 渔获种类、"2032" 重点兼捕物种（observeCatchSpecies）
 *
 * 港口名用保留 type [PORT_TYPE] 存 DB（value 为序号、name/code 都用港口名），
 * 让 observePorts/replacePorts 同样经 [DictionaryCodeDao] replaceType/observe。
 */
internal class RoomDictionaryRepository(
    private val dao: DictionaryCodeDao,
) : DictionaryRepository {

    override fun observe(typeId: String): Flow<List<DictionaryCode>> =
        dao.observe(typeId).map { rows -> rows.map { it.toDomain() } }

    override suspend fun replaceAll(codes: List<DictionaryCode>) {
        dao.replaceAll(codes.mapIndexed { idx, c -> c.toEntity(idx) })
    }

    /**
     * An empty remote table counts as no cache.
     */
    override suspend fun hasCache(): Boolean = dao.remoteCount() > 0

    override suspend fun operationTypeCode(legacyEntry: String): String? {
        // 传入的 entry 尾部带 "Activity"，词典 entry 无后缀——剥掉对齐。
        val lookup = legacyEntry.removeSuffix("Activity")
        // "HaulActivity" is looked up as "Haul", and an entry without the suffix is used
        // unchanged. Null means no 2001 row has that entry.
        return dao.findByEntry("2001", lookup)?.value
    }

    override fun observePorts(): Flow<List<String>> =
        dao.observe(PORT_TYPE).map { rows -> rows.map { it.name } }

    /**
     * Duplicates are dropped before indexing, so each name gets one row and values stay dense:
     * ["A","B","A"] becomes values "0","1". Only this type's rows are replaced, in the given
     * order.
     */
    override suspend fun replacePorts(ports: List<String>) =
        dao.replaceType(PORT_TYPE, ports.distinct().mapIndexed { idx, name -> DictionaryCodeEntity(
            typeId = PORT_TYPE,
            value = idx.toString(), // 唯一 DB 值；idx 天然唯一防撞
            name = name,            // = 港口名
            nameEn = name,            // = 港口名
            className = "",
            sortOrder = idx,
        ) })

    override fun observeCatchSpecies(important: Boolean): Flow<List<DictionaryCode>> =
        observe(if (important) IMPORTANT_BYCATCH_TYPE else CATCH_SPECIES_TYPE)

    companion object {
        private const val CATCH_SPECIES_TYPE = "2006"        // 渔获种类
        private const val IMPORTANT_BYCATCH_TYPE = "2032"   // 重点兼捕物种（独立 type）
        // Not numeric, so it cannot clash with the server type codes in the same table.
        private const val PORT_TYPE = "__TRIP_PORT__"                        // 港口名
    }
}
