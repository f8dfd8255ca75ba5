/*
 * Declares an empty final class with no members in the logbook package.
 */
package com.priviren.fishery.alpha.feature.logbook

final class LogbookScreenKtExternalSyntheticBackportWithForwarding0
