/*
 * Supplies the delete-by-work-spec-id statement; the caller binds its single parameter.
 */
package unnamed

class WorkProgressDeleteByIdQuery(
  database: RoomDatabaseRef,
) : SharedStatement(database) {
  public override fun createQuery(): String = "DELETE from WorkProgress where work_spec_id=?"
}
