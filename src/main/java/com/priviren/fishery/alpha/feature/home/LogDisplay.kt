/*
 * Private choice between showing logs as a calendar or a list.
 */
package com.priviren.fishery.alpha.feature.home

private enum class LogDisplay { CALENDAR, LIST }
