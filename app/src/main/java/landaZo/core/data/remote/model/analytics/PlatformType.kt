package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The platform of a BI event (AnalyticEventServerGeneralData.platform): written from SendBIEventUseCase. */
@Keep
internal enum class PlatformType {
    @SerializedName("android")
    ANDROID,
}
