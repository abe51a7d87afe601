package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wire values equal the JsonName strings, but constant names may differ from them.
 */
enum class ContentRemoteType(val value: String) {
    @JsonName("animation")
    ANIMATION("animation"),
    @JsonName("image")
    IMAGE("image"),
    /**
     * The constant is PREVIEW_LINK, but its JSON and value form is "link".
     */
    @JsonName("link")
    PREVIEW_LINK("link"),
    @JsonName("text")
    TEXT("text"),
    @JsonName("user-mention")
    USER_MENTION("user-mention"),
    @JsonName("video")
    VIDEO("video");
}
