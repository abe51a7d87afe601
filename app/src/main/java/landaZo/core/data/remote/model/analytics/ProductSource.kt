package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The SDK product a BI event comes from (AnalyticEvent.productName), as SendBIEventUseCase sends it. */
@Keep
internal enum class ProductSource {
    @SerializedName("conversation")
    CONVERSATION,
}
