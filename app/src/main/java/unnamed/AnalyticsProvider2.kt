package unnamed

/** Screen views by path, on the app's Tracker (the held AnalyticsProvider.kt is another version: a repository provider). */
class AnalyticsProvider(private val tracker: Tracker) {
    fun trackScreen(path: String) = tracker.trackScreen(path, emptyMap())
}
