/*
 * Sealed choice between a URL-string image and an Int icon image.
 */
package unnamed

sealed class ImageSource2 {
    data class ImageUrl(val value: String) : ImageSource2()
    data class IconRes(val value: Int) : ImageSource2()
}
