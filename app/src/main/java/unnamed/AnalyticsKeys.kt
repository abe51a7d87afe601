package unnamed

/** A screen's analytics keys over the app's tracker (the tree builds it from the tracker in scope, AnalyticsKeysFactory). */
class AnalyticsKeys(val tracker: EventTracker2)
