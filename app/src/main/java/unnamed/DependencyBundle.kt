/*
 * Groups an EventTracker2 and an AnalyticsTracker so both travel as one value.
 */
package unnamed

class DependencyBundle(val first: EventTracker2, val second: AnalyticsTracker)
