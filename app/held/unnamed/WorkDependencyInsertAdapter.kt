/*
 * Supplies the insert SQL for a Dependency row and binds workSpecId to the first placeholder and
 * prerequisiteId to the second.
 */
package unnamed

internal class WorkDependencyInsertAdapter(
  database: RoomDatabaseRef,
) : StatementWriter<Dependency>(database) {
  /**
   * OR IGNORE turns a conflicting insert, such as an already stored pair under a uniqueness
   * constraint, into a silent no-op instead of an error.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

  public override fun bind(statement: StatementBinder, entity: Dependency) {
    val _tmpWorkSpecId: String? = entity.workSpecId
    // Null fields are bound as SQL NULL instead of being skipped.
    if (_tmpWorkSpecId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpWorkSpecId)
    }
    val _tmpPrerequisiteId: String? = entity.prerequisiteId
    if (_tmpPrerequisiteId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpPrerequisiteId)
    }
  }
}
