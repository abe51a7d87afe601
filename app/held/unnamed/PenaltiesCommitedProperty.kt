/*
 * Property reference that reads penaltiesCommited; a receiver that is not a StatsSchema makes the
 * cast throw.
 */
package unnamed

object PenaltiesCommitedProperty : PropertyReference(StatsSchema::class.java, "penaltiesCommited", "getPenaltiesCommited()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        val result = (receiver as StatsSchema).penaltiesCommited
        return result
    }
}
