package landaZo.core.data.remote.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Each property is paired with a snake_case string in SerializedName. Renaming a property leaves its string
 * unchanged, so change a string only together with whatever reads it.
 */
internal data class AnalyticEventServerGeneralData(
    @SerializedName("spot_id") val spotId: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("article_url") val articleUrl: String,
    @SerializedName("page_view_id") val pageViewId: String,
    @SerializedName("user_status") val userStatus: UserStatus,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("guid") val guid: String,
    @SerializedName("platform") val platform: PlatformType,
    @SerializedName("platform_version") val platformVersion: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("host_app_version") val hostAppVersion: String,
    @SerializedName("host_app_scheme") val hostAppScheme: String,
    @SerializedName("device_type") val deviceType: String
)
