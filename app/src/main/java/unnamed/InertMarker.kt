package unnamed

/**
 * Declares no members, so instances carry no state.
 */
@Keep3
class InertMarker
