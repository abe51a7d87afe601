package unnamed


/**
 * Holds a single EventTracker2 instance as scope and adds no behaviour.
 */
class ScopeHolder(val scope: EventTracker2)
