/*
 * A property reference that reads hitWoodwork from its receiver cast to StatsSchema, in the same
 * way as the corners reference.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object HitWoodworkProperty : PropertyReference1Impl(StatsSchema::class.java, "hitWoodwork", "getHitWoodwork()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StatsSchema).hitWoodwork
    }
}
