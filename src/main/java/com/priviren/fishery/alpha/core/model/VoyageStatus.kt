/*
 * Marks whether a voyage is still in progress or has ended.
 */
package com.priviren.fishery.alpha.core.model

enum class VoyageStatus { IN_PROGRESS, ENDED }
