/*
 * Casts the state to LayoutState and sets its reference for tasks.id to the getter's resolved
 * dimension.
 */
package unnamed

private class StateAssignment(
    private val tasks: TaskSet,
    private val getter: DimensionGetter,
) : (Any) -> Unit {

    override fun invoke(state: Any) {
        val layoutState = state as LayoutState

        val stateItem = layoutState.reference(tasks.id)
        stateItem.dimension = getter.resolve(layoutState)
    }
}
