/*
 * Turns a custom metrics event into JSON of type "c": name under "n", the time of this toJson call
 * under "t", and "vl" and "ext" only when non-null.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

data class ApsMetricsCustomModel(val event: ApsMetricsEventInfo) : MetricsEvent() {

    override val type: String
        get() = "c"

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val eventValue = event
        return JSONObject().apply {
            put("n", eventValue.eventName)
            put("t", System.currentTimeMillis())
            eventValue.value?.let { put("vl", it) }
            eventValue.extraAttrs?.let { put("ext", it) }
        }
    }
}
