package unnamed

/**
 * The tracker the favouriting screens report to.
 */
class FavouritingAnalytics(val tracker: Tracker)
