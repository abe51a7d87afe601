package unnamed

/**
 * Holds a single mn3 instance as scope and adds no behaviour.
 */
class ScopeHolder(val scope: mn3)
