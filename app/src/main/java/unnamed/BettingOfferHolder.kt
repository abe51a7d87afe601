package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

internal object BettingOfferHolder {
    /**
     * The table is described only by name, with no columns, indices or incoming foreign keys.
     */
    val bettingOffer = TableSchema(
        "BettingOffer",
        listOf(),
        listOf(),
        listOf()
    )
}
