/*
 * Holds one Apollo ObjectType named BettingOffer, with an empty list for each remaining
 * constructor argument.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

internal object BettingOfferHolder {
    val bettingOffer = ObjectType(
        "BettingOffer",
        listOf(),
        listOf(),
        listOf()
    )
}
