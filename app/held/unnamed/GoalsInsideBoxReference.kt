/*
 * Reflective property reference to StatsSchema.goalsInsideBox, shared as one INSTANCE. A receiver
 * that is not a StatsSchema throws ClassCastException.
 */
package unnamed

class GoalsInsideBoxReference:PropertyReference(StatsSchema::class.java, "goalsInsideBox", "getGoalsInsideBox()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as StatsSchema).goalsInsideBox

    companion object {
        @JvmField
        val INSTANCE = GoalsInsideBoxReference()
    }
}
