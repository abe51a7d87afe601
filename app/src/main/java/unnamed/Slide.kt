/*
 * Models the two slide kinds: a numbered standard slide, and a shopping slide with an optional
 * heading and query Product plus translations.
 */
package unnamed

import unnamed.GetSlideListDetailQuery.Product

sealed class Slide {
    data class StandardSlide(
            val title: String,
            val image: ImageWithCopyright,
            val body: String,
            val number: Int
    ) : Slide()

    data class ShoppingSlide(
            val title: String,
            val heading: String?,
            val image: ImageWithCopyright,
            val body: String,
            val product: Product?,
            val translations: Map<String, String>
    ) : Slide()
}
