/*
 * Contract for observing dictionary codes and port names as Flows, for replacing either set
 * wholesale through suspend calls, and for a few lookups.
 */
package com.priviren.fishery.alpha.core.data

import kotlinx.coroutines.flow.Flow

interface DictionaryRepository {
    fun observe(typeId: String): Flow<List<DictionaryCode>>
    fun observeCatchSpecies(important: Boolean): Flow<List<DictionaryCode>>
    suspend fun replaceAll(codes: List<DictionaryCode>)
    suspend fun hasCache(): Boolean
    suspend fun operationTypeCode(legacyEntry: String): String?
    fun observePorts(): Flow<List<String>>
    suspend fun replacePorts(ports: List<String>)
}
