/*
 * Writes a WorkProgress entity as an insert-or-replace row, binding its work spec id to the first
 * parameter and its serialized progress to the second.
 */
package unnamed

class WorkProgressInsertAdapter(
  database: RoomDatabaseRef,
) : StatementWriter<WorkProgress>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"

  public override fun bind(statement: StatementBinder, entity: WorkProgress) {
    if (entity.workSpecId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.workSpecId!!)
    }
    val _tmp: ByteArray?
    _tmp = androidx.work.b.c(entity.progress)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindBlob(2, _tmp)
    }
  }
}
