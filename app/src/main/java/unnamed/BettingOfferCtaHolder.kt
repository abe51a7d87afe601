/*
 * Holds one shared Apollo ObjectType named BettingOfferCTA, built with all three lists empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object BettingOfferCtaHolder {
    @JvmField
    val bettingOfferCta: ObjectType = ObjectType("BettingOfferCTA", emptyList(), emptyList(), emptyList())
}
