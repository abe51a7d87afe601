package unnamed

import unnamed.EventTracker2 as mn3

/**
 * Holds a single mn3 instance as scope and adds no behaviour.
 */
class ScopeHolder(val scope: mn3)
