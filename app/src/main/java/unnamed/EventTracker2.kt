package unnamed

/**
 * Declares no members, so it can be used wherever EventTracker is expected.
 */
typealias EventTracker2 = Tracker
