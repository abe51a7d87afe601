/*
 * An event tracker that also writes screen views and events as text lines to a log built lazily
 * from TrackerLogProvider on first use, while user tracking does nothing.
 */
package unnamed

class AnalyticsTracker5(logger: Logger2) : EventTracker(logger), Tracker {
    private val trackerLazy = lazy(TrackerLogProvider())

    override fun trackUser(name: String, parameters: Map<String, String>) {
    }

    override fun trackScreen(name: String, parameters: Map<String, String>) {
        trackerLazy.value.log(
            "Screen: $name, parameters: $parameters"
        )
    }

    override fun logEvent(name: String, parameters: Map<String, String>) {
        // The base handling runs before the local log line.
        super.logEvent(name, parameters)

        trackerLazy.value.log(
            "Event: $name, parameters: $parameters"
        )
    }
}
