/*
 * Holds one analytics event for JSON serialisation: Gson writes each property under its snake_case
 * @SerializedName key, and @Keep stops code shrinking from removing or renaming the class that
 * reflection-based Gson reads.
 */
package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AnalyticEvent(
    @SerializedName("event_name")
    val eventName: AnalyticEventType,
    @SerializedName("event_group")
    val eventGroup: AnalyticEventGroup,
    @SerializedName("event_timestamp")
    val eventTimestamp: Long,
    @SerializedName("product_name")
    val productName: ProductSource,
    @SerializedName("component_name")
    val componentName: AnalyticSourceType,
    @SerializedName("payload")
    val payload: AnalyticEventPayload,
    @SerializedName("general_data")
    val generalData: AnalyticEventServerGeneralData
)
