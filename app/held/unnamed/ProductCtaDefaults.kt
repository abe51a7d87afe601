/*
 * Holds one shared ConfigRecord named ProductCTA whose three lists are empty.
 */
package unnamed

class ProductCtaDefaults {
    companion object {
        @JvmField
        val PRODUCT_CTA = ConfigRecord(
            "ProductCTA",
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
