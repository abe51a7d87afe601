package unnamed

/**
 * Declares no members, so it can be used wherever EventTracker is expected.
 */
interface EventTracker2 : EventTracker {}
