package unnamed

/**
 * Property reference that casts its receiver to StatsSchema and returns its blockedShots value.
 */
internal object BlockedShotsProperty : PropertyReference(StatsSchema::class.java, "blockedShots", "getBlockedShots()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return ((receiver as StatsSchema).blockedShots)
    }
}
