/*
 * Collects performance-metric fields in one shared PerfMetricsState through setters, then build
 * wraps them in a JSON event envelope. Setters may run in any order, because build reads the state
 * only when it is called. The event name comes from the first event slot that is set, checked in a
 * fixed priority.
 */
package unnamed

import org.json.JSONObject

internal class PerfMetricsBuilder {
    val state = PerfMetricsState()

    fun setEvent(bidAdapterEvent: ApsMetricsPerfAaxBidEvent) {
        state.bidEvent = bidAdapterEvent
    }

    fun setDuration(duration: Long) {
        // Reuses an existing adapter event or creates one, so setting a duration alone makes build
        // name the event "ae".
        val adapterEvent = state.adapterEvent ?: ApsMetricsPerfAdapterEvent()
        state.adapterEvent = adapterEvent
        adapterEvent.duration = duration
    }

    fun setCorrelationId(correlationId: String) {
        state.correlationId = correlationId
    }

    /**
     * A null session id keeps any earlier id instead of clearing it.
     */
    fun setSessionId(sessionId: String?) {
        if (sessionId != null) {
            state.sessionId = sessionId
        }
    }

    fun setSource(sdkPartner: String?) {
        state.source = sdkPartner
    }

    fun setDebugMode(debugMode: Boolean) {
        state.debugMode = debugMode
    }

    fun setAdFormat(adFormat: String) {
        state.adFormat = adFormat
    }

    /**
     * Build the perf metrics object from the builder items
     *
     * @return the json object for perfmetrics
     */
    fun build(): JSONObject? {
        try {
            val propertiesJson = MetricsBuilder(ApsMetricsEventHolder(state)).toJson()
            // The priority is fe, ae, ce, be, ie, vce, so an fe event outranks an adapter event
            // created by setDuration; with no event set, the name is empty.
            val eventName =
                if (state.feEvent != null) "fe"
                else if (state.adapterEvent != null) "ae"
                else if (state.ceEvent != null) "ce"
                else if (state.bidEvent != null) "be"
                else if (state.ieEvent != null) "ie"
                else if (state.vceEvent != null) "vce"
                else ""


            val hasedObject = JSONObject()
            hasedObject.put("eventSource", "aps_android_sdk")
            hasedObject.put("eventTime", System.currentTimeMillis())
            hasedObject.put("eventName", eventName)
            hasedObject.put("eventCategory", "funnel")
            hasedObject.put("eventProperties", propertiesJson)

            val data = JSONObject()
            data.put("Data", hasedObject)
            // The second clock read can differ slightly from eventTime.
            data.put("PartitionKey", System.currentTimeMillis())

            return data
        } catch (ex: RuntimeException) {
            Logger.log(
                LogLevel.FATAL,
                LogCategory.EXCEPTION,
                "Error building the perf metrics object from builder",
                ex
            )
        }

        return null
    }
}
