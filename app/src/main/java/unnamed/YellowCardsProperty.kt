/*
 * Property reference to StatsSchema.yellowCards, whose value may be null.
 */
package unnamed

import kotlin.reflect.KProperty1

val yellowCardsProperty: KProperty1<StatsSchema, Int?> = StatsSchema::yellowCards
