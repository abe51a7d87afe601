/*
 * Records a request's result and start and end times, and writes them to JSON, leaving out any
 * time still zero.
 */
package unnamed

import org.json.JSONObject

internal open class RequestTiming(
    open val result: RequestResult? = null,
    var startTime: Long = 0
) {
    var endTime: Long = 0

    open fun toJson(): JSONObject {
        val json = JSONObject()
        if (result != null) {
            // Written as a boolean that is true only for Success.
            json.put("r", result == RequestResult.Success)
        }
        if (this.startTime != 0L) {
            json.put("st", this.startTime)
        }
        if (this.endTime != 0L) {
            json.put("et", this.endTime)
        }
        return json
    }
}
