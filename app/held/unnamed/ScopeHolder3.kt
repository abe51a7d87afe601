package unnamed

/**
 * Holds one ComponentScope as a plain field for callers to reach.
 */
class ScopeHolder3(@JvmField val scope: ComponentScope)
