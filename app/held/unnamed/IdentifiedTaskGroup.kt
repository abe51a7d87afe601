/*
 * A ConstraintBuilder over the given index and task list that also carries a group id of any type.
 */
package unnamed

class IdentifiedTaskGroup(
    val groupId: Any,
    index: Int,
    tasks: ArrayList<Any?>,
) : ConstraintBuilder(index, tasks)
