package landaZo.core.data.remote.model.analytics

import com.google.gson.annotations.SerializedName as gie

/**
 * Each property is paired with a snake_case string in gie. Renaming a property leaves its string
 * unchanged, so change a string only together with whatever reads it.
 */
internal data class AnalyticEventServerGeneralData(
    @gie("spot_id") val spotId: String,
    @gie("post_id") val postId: String,
    @gie("article_url") val articleUrl: String,
    @gie("page_view_id") val pageViewId: String,
    @gie("user_status") val userStatus: UserStatus,
    @gie("user_id") val userId: String,
    @gie("device_id") val deviceId: String,
    @gie("guid") val guid: String,
    @gie("platform") val platform: PlatformType,
    @gie("platform_version") val platformVersion: String,
    @gie("sdk_version") val sdkVersion: String,
    @gie("host_app_version") val hostAppVersion: String,
    @gie("host_app_scheme") val hostAppScheme: String,
    @gie("device_type") val deviceType: String
)
