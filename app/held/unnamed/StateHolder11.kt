package unnamed

/**
 * Holder for a [EventTracker2].
 */
internal class StateHolder11(
  val it: EventTracker2,
)
