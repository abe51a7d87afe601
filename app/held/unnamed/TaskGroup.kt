/*
 * Adds an id to ConstraintSetBuilder and passes the other arguments straight through.
 */
package unnamed

internal class TaskGroup(
    val id: Any,
    indexToDetach: Int,
    tasks: ArrayList<IdRequester>
) : ConstraintSetBuilder(
    indexToDetach,
    tasks
)
