/*
 * A property reference that reads headedGoals from a receiver cast to StatsSchema.
 */
package unnamed

object HeadedGoalsAccessor : PropertyReferenceBase(
    StatsSchema::class.java,
    "headedGoals",
    "getHeadedGoals()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as StatsSchema).headedGoals
}
