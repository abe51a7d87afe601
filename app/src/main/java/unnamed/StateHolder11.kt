package unnamed

/**
 * Holder for a [EventTracker2].
 */
class StateHolder11(
  val it: EventTracker2,
)
