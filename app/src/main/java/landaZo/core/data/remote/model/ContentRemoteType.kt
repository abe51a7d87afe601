package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Wire values equal the SerializedName strings, but constant names may differ from them.
 */
enum class ContentRemoteType(val value: String) {
    @SerializedName("animation")
    ANIMATION("animation"),
    @SerializedName("image")
    IMAGE("image"),
    /**
     * The constant is PREVIEW_LINK, but its JSON and value form is "link".
     */
    @SerializedName("link")
    PREVIEW_LINK("link"),
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("user-mention")
    USER_MENTION("user-mention"),
    @SerializedName("video")
    VIDEO("video");
}
