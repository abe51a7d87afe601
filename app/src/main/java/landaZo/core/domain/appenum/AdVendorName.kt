package landaZo.core.domain.appenum

/**
 * Defines different ad vendors.
 */
enum class AdVendorName(val value: String) {
    /**
     * DFP keeps an uppercase value, unlike the other vendors' lowercase values.
     */
    DFP("DFP"),
    ANIVIEW("aniview"),
    PUBMATIC("pubmatic")
}
