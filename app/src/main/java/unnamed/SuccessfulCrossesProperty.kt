/*
 * A property reference to StatsSchema.successfulCrosses. get casts the receiver to StatsSchema, so
 * any other receiver throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object SuccessfulCrossesProperty : PropertyReference1Impl(
    StatsSchema::class.java,
    "successfulCrosses",
    "getSuccessfulCrosses()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as StatsSchema).successfulCrosses
}
