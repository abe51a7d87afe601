package unnamed

import org.json.JSONObject

/** Class to represent a custom metric. */
public class CustomMetricBuilder {
    private var eventName: String? = null
    private var eventValue: String? = null
    /**
     * Stays "custom" when setEventCategory is never called.
     */
    private var eventCategory: String = "custom"

    /** Sets the event name for in the metric. */
    public fun setEventName(eventName: String) {
        this.eventName = eventName
    }

    /** Sets the event value for the metric. This is optional. */
    public fun setEventValue(eventValue: String) {
        this.eventValue = eventValue
    }

    /** Sets the category of the metric. This is optional. */
    public fun setEventCategory(eventCategory: String) {
        this.eventCategory = eventCategory
    }

    /**
     * Builds the metrics object.
     *
     * @return The metric object or null if the metric can not be built
     */
    public fun build(): JSONObject? {
        try {
            // Without an event name, build returns null and logs nothing.
            val eventName = this.eventName ?: return null
            val eventCategory = this.eventCategory
            val eventProperties =
                MetricsBuilder(
                    ApsMetricsEventHolder(
                        ApsMetricsCustomModel(ApsMetricsEventInfo(eventName, eventValue, null)),
                    ),
                ).build()

            return JSONObject().apply {
                put(
                    "Data",
                    JSONObject().apply {
                        put("eventSource", "aps_android_sdk")
                        // eventTime and PartitionKey read the clock separately, so the two values
                        // can differ.
                        put("eventTime", System.currentTimeMillis())
                        put("eventName", eventName)
                        put("eventCategory", eventCategory)
                        put("eventProperties", eventProperties)
                    },
                )
                put("PartitionKey", System.currentTimeMillis())
            }
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught; it is logged and build returns null.
            Logger.log(
                LogLevel.FATAL,
                LogCategory.EXCEPTION,
                "Error builing the custom metrics object from builder",
                e,
            )

            return null
        }
    }
}
