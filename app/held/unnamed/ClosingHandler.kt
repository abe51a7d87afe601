package unnamed

/**
 * Runs the given action for every event item it receives.
 */
class ClosingHandler(val action: () -> Unit) : (EventItem) -> Unit {
  /**
   * The item is ignored; every event triggers the same action.
   */
  override fun invoke(item: EventItem) {
    action.invoke()
  }
}
