package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object BettingOfferCtaHolder {
    /**
     * Exposed as a plain static field to Java callers. The schema holds three empty lists.
     */
    @JvmField
    val bettingOfferCta: TableSchema = TableSchema("BettingOfferCTA", emptyList(), emptyList(), emptyList())
}
