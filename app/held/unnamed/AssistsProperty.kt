/*
 * Property reference that casts its receiver to StatsSchema and returns its assists value.
 */
package unnamed

internal object AssistsProperty : PropertyReference(StatsSchema::class.java, "assists", "getAssists()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return ((receiver as StatsSchema).assists)
    }
}
