package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The SDK product a BI event comes from (AnalyticEvent.productName): written from its sender, SendBIEventUseCase. */
@Keep
internal enum class ProductSource {
    @SerializedName("conversation")
    CONVERSATION,
}
