/*
 * Converts dictionary codes between the domain model and the Room row, and builds the Room-backed
 * repository; sortOrder exists only on rows, so writers must supply it.
 */
@file:JvmName("DictionaryRepositoryKt")

package com.priviren.fishery.alpha.core.data

import android.content.Context

internal fun DictionaryCodeEntity.toDomain() = DictionaryCode(typeId, value, name, nameEn, className)

internal fun DictionaryCode.toEntity(sortOrder: Int) = DictionaryCodeEntity(typeId, value, name, nameEn, className, sortOrder)

fun createDictionaryRepository(context: Context): DictionaryRepository =
    RoomDictionaryRepository(AlphaDatabase.get(context).dictionaryCodeDao())
