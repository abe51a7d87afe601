/*
 * Holds the Apollo ObjectType for the BettingOffersDetails schema type, built with three empty
 * lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL schema type for BettingOffersDetails
 */
object BettingOffersConstants {
    val bettingOffersDetails: ObjectType =
        ObjectType(
            "BettingOffersDetails",
            emptyList(),
            emptyList(),
            emptyList(),
        )
}
