/*
 * Raised when a log with the same date and sequence already exists locally.
 */
package com.priviren.fishery.alpha.core.data

class DuplicateLocalLogException(
    date: String,
    sequence: String,
) : IllegalStateException(
    "$date 的第 $sequence 封日志已存在，请打开原记录编辑 / Seal log $sequence already exists on $date; edit the existing record",
)
