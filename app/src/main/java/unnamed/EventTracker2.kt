package unnamed

/**
 * Another name for the app's [Tracker] (its definitions hand it on where a Tracker is expected), so Koin gives
 * AnalyticsTracker5 for it.
 */
typealias EventTracker2 = Tracker
