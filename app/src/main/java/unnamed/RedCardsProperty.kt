/*
 * Property reference to StatsSchema.redCards; get casts the receiver to StatsSchema and returns
 * its nullable Integer.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

public object RedCardsProperty : PropertyReference1Impl(
    StatsSchema::class.java,
    "redCards",
    "getRedCards()Ljava/lang/Integer;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as StatsSchema).redCards
}
