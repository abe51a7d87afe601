/*
 * Keeps the tasks for one id in a single list. The two position groups and two boundary groups
 * share that list, and connect, addStartTask and addEndTask append to it.
 */
package unnamed

internal class TaskSet(val id: Any) {
    val tasks = ArrayList<Any>()

    val parentAnchor = IdHolder(LayoutState.PARENT)
    val startPosition: IdentifiedTaskGroup =
        IdentifiedTaskGroup(id, -2, tasks)
    val startBoundary: TaskGroup =
        TaskGroup(id, 0, tasks)
    val endPosition: IdentifiedTaskGroup =
        IdentifiedTaskGroup(id, -1, tasks)
    val endBoundary: TaskGroup =
        TaskGroup(id, 1, tasks)

    init {
        // built but not kept
        DimensionValue(DefaultDimension)
        DimensionValue(DefaultDimension)
    }

    val emptyTransform = EmptyTransform

    fun connect(other: IdHolder) {
        startPosition.applyAnchor(other.startRef, 0F, 0F)
        endPosition.applyAnchor(other.endRef, 0F, 0F)

        // Each connect call appends another BiasTask, so calling it twice leaves two in tasks.
        tasks.add(BiasTask(0.5f, this))
    }

    fun addStartTask(value: DimensionValue) {
        tasks.add(StateAssignment(this, value))
    }

    fun addEndTask(value: DimensionValue) {
        tasks.add(StateUpdateAction2(this, value))
    }
}
