/*
 * Immutable value holding float x and y coordinates and an integer stroke number.
 */
package com.priviren.fishery.alpha.core.model

data class SignaturePoint(
    val x: Float,
    val y: Float,
    val stroke: Int,
)
