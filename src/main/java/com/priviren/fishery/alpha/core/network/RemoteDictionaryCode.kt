/*
 * Immutable value holder for one dictionary code received from the server.
 */
package com.priviren.fishery.alpha.core.network

data class RemoteDictionaryCode(
    val typeId: String,
    val value: String,
    val name: String,
    val nameEn: String,
    val className: String
)
