/*
 * Stores the value that the factory's producer computes from the layout state in that state's
 * entry for the task set's id.
 */
package unnamed

class StateUpdateAction2(
  private val store: TaskSet,
  private val newState: StateValueFactory,
) : (LayoutState) -> Unit {

  override fun invoke(
    state: LayoutState,
  ) {
    val entryId = store.id
    val snapshot = state.entryFor(entryId)

    snapshot.resolvedValue = newState.producer.invoke(state)
  }
}
