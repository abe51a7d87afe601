/*
 * Remote image source with a URL and optional width and height.
 */
package unnamed

data class UrlWithSize(
    val url: String,
    val width: Int?,
    val height: Int?,
) : ImageSource.Remote
