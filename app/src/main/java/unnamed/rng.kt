/*
 * Describes a video to play. Every field has a default, so VideoPayload() is valid.
 */
package unnamed

data class VideoPayload(
    val shouldAutoplay: Boolean = true,
    val link: String = "",
    val thumbnailImageUrl: String = "",
    val fullScreen: Boolean = false,
    val title: String = "",
)
