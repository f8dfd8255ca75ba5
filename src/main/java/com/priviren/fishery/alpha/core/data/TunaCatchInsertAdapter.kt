/*
 * Writes one TunaCatchEntity as a new row of tuna_catch_details. Room's base adapter prepares the
 * SQL from createQuery and calls bind to fill its 25 placeholders from the entity before running
 * it. Each placeholder is matched to its column only by position, so the column list in
 * createQuery and the indexes in bind must stay in the same order.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TunaCatchInsertAdapter : EntityInsertAdapter<TunaCatchEntity>() {
  /**
   * There is no conflict clause, so SQLite's default ABORT applies: the insert fails if the row
   * breaks a primary key or unique constraint, rather than replacing the existing row.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `tuna_catch_details` (`id`,`logId`,`position`,`catchType`,`speciesCode`,`speciesName`,`otherFish`,`otherShark`,`retainedWeight`,`retainedNumber`,`retainedLength`,`discardedWeight`,`discardedNumber`,`discardedLength`,`deadDiscardWeight`,`deadDiscardNumber`,`deadDiscardLength`,`captureReason`,`deadCaptureReason`,`releaseMethod`,`deadReleaseMethod`,`proportion`,`totalWeight`,`totalBags`,`specificationName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TunaCatchEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.logId)
    // Placeholders count from 1. position is the only value bound with bindLong, and it is widened
    // with toLong because bindLong takes a Long, so a position of 3 binds as 3L.
    statement.bindLong(3, entity.position.toLong())
    statement.bindText(4, entity.catchType)
    statement.bindText(5, entity.speciesCode)
    statement.bindText(6, entity.speciesName)
    statement.bindText(7, entity.otherFish)
    statement.bindText(8, entity.otherShark)
    statement.bindText(9, entity.retainedWeight)
    statement.bindText(10, entity.retainedNumber)
    statement.bindText(11, entity.retainedLength)
    statement.bindText(12, entity.discardedWeight)
    statement.bindText(13, entity.discardedNumber)
    statement.bindText(14, entity.discardedLength)
    statement.bindText(15, entity.deadDiscardWeight)
    statement.bindText(16, entity.deadDiscardNumber)
    statement.bindText(17, entity.deadDiscardLength)
    statement.bindText(18, entity.captureReason)
    statement.bindText(19, entity.deadCaptureReason)
    statement.bindText(20, entity.releaseMethod)
    statement.bindText(21, entity.deadReleaseMethod)
    statement.bindText(22, entity.proportion)
    statement.bindText(23, entity.totalWeight)
    statement.bindText(24, entity.totalBags)
    statement.bindText(25, entity.specificationName)
  }
}
