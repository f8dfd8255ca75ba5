/*
 * Overwrites an existing tuna_catch_details row with all 25 columns of a TunaCatchEntity and picks
 * the row by id. bind fills positions 1 to 25 exactly as the insert adapter does, then binds a
 * 26th placeholder for the WHERE clause. Adding or moving a column therefore means changing this
 * query, this bind and the insert adapter together.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TunaCatchUpdateAdapter : EntityDeleteOrUpdateAdapter<TunaCatchEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `tuna_catch_details` SET `id` = ?,`logId` = ?,`position` = ?,`catchType` = ?,`speciesCode` = ?,`speciesName` = ?,`otherFish` = ?,`otherShark` = ?,`retainedWeight` = ?,`retainedNumber` = ?,`retainedLength` = ?,`discardedWeight` = ?,`discardedNumber` = ?,`discardedLength` = ?,`deadDiscardWeight` = ?,`deadDiscardNumber` = ?,`deadDiscardLength` = ?,`captureReason` = ?,`deadCaptureReason` = ?,`releaseMethod` = ?,`deadReleaseMethod` = ?,`proportion` = ?,`totalWeight` = ?,`totalBags` = ?,`specificationName` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TunaCatchEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.logId)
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
    // The 26th placeholder is the WHERE id, bound to the same id as position 1, so the key is
    // rewritten to its own value. For an entity with id "A", the statement sets id = "A" where id
    // = "A". If no row has that id, nothing changes and no error is raised.
    statement.bindText(26, entity.id)
  }
}
