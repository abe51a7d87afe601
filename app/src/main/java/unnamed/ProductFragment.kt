/*
 * Immutable product data for search, where name, summary and call to action are required and the
 * other fields may be null.
 */
package unnamed

data class ProductFragment(
    val cons: List<String>?,
    val pros: List<String>?,
    val image: Image?,
    val name: String,
    val reasonsToBuy: String?,
    val summary: String,
    val url: String?,
    val usp: String?,
    val cta: Cta
) : SearchDataSources {
    data class Cta(
        val text: String,
        val url: String,
    )

    /**
     * Both image variants expose the same credit source, so callers can read it without checking
     * which variant they hold.
     */
    interface Image {
        val mediaImageFragment: ImageCreditSource
    }

    data class MediaImage(override val mediaImageFragment: ImageCreditSource) : Image
    data class OtherImage(override val mediaImageFragment: ImageCreditSource) : Image
}
