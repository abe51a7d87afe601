package unnamed

/**
 * Screen, user and event tracking, as AnalyticsTracker5 implements it.
 */
interface Tracker {
    fun trackUser(name: String, parameters: Map<String, String>)

    fun trackScreen(name: String, parameters: Map<String, String>)

    fun logEvent(name: String, parameters: Map<String, String>)
}
