package unnamed

/**
 * GraphQL schema type for BettingOffersDetails
 */
object BettingOffersConstants {
    /**
     * Created once, when the object is first used. All three lists are empty.
     */
    val bettingOffersDetails: aib =
        aib(
            "BettingOffersDetails",
            emptyList(),
            emptyList(),
            emptyList(),
        )
}
