/*
 * Lists the groups an analytics event can belong to. Gson serialises each constant as its
 * @SerializedName string, a camelCase value such as commentMenu, not the constant name, so
 * renaming a constant leaves the JSON unchanged while editing the string changes it.
 */
package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal enum class AnalyticEventGroup {
    @SerializedName("loaded")
    LOADED,

    @SerializedName("viewed")
    VIEWED,

    @SerializedName("commentMenu")
    COMMENT_MENU,

    @SerializedName("commentCreation")
    COMMENT_CREATION,

    @SerializedName("camera")
    CAMERA,

    @SerializedName("commentInteraction")
    COMMENT_INTERACTION,

    @SerializedName("engagement")
    ENGAGEMENT,

    @SerializedName("sort")
    SORT,

    @SerializedName("profile")
    PROFILE,

    @SerializedName("auth")
    AUTH,

    @SerializedName("configuration")
    CONFIGURATION,

    @SerializedName("moderation")
    MODERATION,

    @SerializedName("notifications")
    NOTIFICATIONS,
}
