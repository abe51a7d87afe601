package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Whether the reader of a BI event is signed in (AnalyticEventServerGeneralData.userStatus): written from SendBIEventUseCase. */
@Keep
internal enum class UserStatus {
    @SerializedName("guest")
    GUEST,

    @SerializedName("registered")
    REGISTERED,
}
