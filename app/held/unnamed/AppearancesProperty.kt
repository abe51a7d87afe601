/*
 * Property reference for PlayerStats.appearances; get casts the receiver to PlayerStats and reads
 * the field.
 */
package unnamed

object AppearancesProperty : PropertyReference1Impl(
    PlayerStats::class.java,
    "appearances",
    "getAppearances()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PlayerStats).appearances
}
