/*
 * Data class holding an optional ad fetch result; its JSON comes unchanged from RequestTiming.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

data class ApsMetricsPerfAdFetchEvent(
    override var result:AdFetchResult? = null
) : RequestTiming(result){

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return super.toJson()
    }

}
