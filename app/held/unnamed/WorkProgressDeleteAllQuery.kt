/*
 * Supplies the statement that removes every WorkProgress row, shared through SharedStatement.
 */
package unnamed

class WorkProgressDeleteAllQuery(
  database: RoomDatabaseRef,
) : SharedStatement(database) {
  public override fun createQuery(): String = "DELETE FROM WorkProgress"
}
