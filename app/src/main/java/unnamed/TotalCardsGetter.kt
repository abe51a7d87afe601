/*
 * Exposes StatsSchema's totalCards property as a function returning a nullable Int.
 */
package unnamed

val TotalCardsGetter:(StatsSchema)->Int? = StatsSchema::totalCards
