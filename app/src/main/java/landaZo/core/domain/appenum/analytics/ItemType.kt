package landaZo.core.domain.appenum.analytics

/**
 *  Item type for analytic
 */
internal enum class ItemType(val itemType: String) {
    /**
     * itemType is the lowercase string sent to analytics, e.g. MAIN gives "main".
     */
    MAIN("main"),
    LOGIN("login")
}
