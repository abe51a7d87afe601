package unnamed

/**
 * A screen's analytics: the app's [Tracker] its events go to (the tree builds it from the tracker
 * in scope, AnalyticsTrackerFactory; callers send through `analytics.tracker`).
 */
class AnalyticsTracker(val tracker: Tracker) {
    /** A tracked user action, logged under its name. */
    class Action(val name: String)
}
