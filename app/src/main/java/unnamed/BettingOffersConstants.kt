package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * GraphQL schema type for BettingOffersDetails
 */
object BettingOffersConstants {
    /**
     * Created once, when the object is first used. All three lists are empty.
     */
    val bettingOffersDetails: TableSchema =
        TableSchema(
            "BettingOffersDetails",
            emptyList(),
            emptyList(),
            emptyList(),
        )
}
