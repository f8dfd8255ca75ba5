package com.priviren.fishery.alpha.core.model

import java.util.UUID

/**
 * Each new unit gets a random UUID id unless one is passed; copy() keeps the id.
 */
data class GenericOperationUnit(
    val id: String = UUID.randomUUID().toString(),
    val number: Int = 1,
    val settingTime: String = "",
    val settingLongitude: String = "",
    val settingLatitude: String = "",
    val haulingTime: String = "",
    val haulingLongitude: String = "",
    val haulingLatitude: String = "",
    val specialistValues: Map<String, String> = emptyMap(),
    val catches: List<GenericCatchEntry> = emptyList(),
)
