/*
 * Forwards events and screen views to comScore's Analytics.notifyViewEvent as string label maps,
 * and sends nothing while config.isAnalyticsOn is false.
 */
package unnamed

import com.comscore.Analytics

class AnalyticsTracker3(
    val config: AnalyticsConfig
) : AnalyticsTracker {
    override fun trackEvent(
        eventName: String,
        properties: Map<String, String>
    ) {
        with(config) {
            if (isAnalyticsOn.not()) return

            // The event name is put after copying the properties, so it replaces any property
            // keyed "event".
            val labels = properties.toMutableMap()
                .apply { put("event", eventName) }

            Analytics.notifyViewEvent(labels)
        }
    }

    override fun trackScreen(
        screenName: String,
        metadata: Map<String, String>
    ) {
        with(config) {
            if (isAnalyticsOn.not()) return

            // Metadata is added after "screen", so a metadata entry keyed "screen" replaces the
            // screen name.
            val labels = mutableMapOf("screen" to screenName)
                .apply { putAll(metadata) }

            Analytics.notifyViewEvent(labels)
        }
    }
}
