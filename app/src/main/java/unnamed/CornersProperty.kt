/*
 * A property reference that reads corners from its receiver after casting it to StatsSchema.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object CornersProperty : PropertyReference1Impl(StatsSchema::class.java, "corners", "getCorners()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StatsSchema).corners
    }
}
