package unnamed

/**
 * Passes null to the NamedComponent constructor and adds no members of its own.
 */
class FallbackBase protected constructor() : NamedComponent(null)
