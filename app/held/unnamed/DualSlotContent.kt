/*
 * Recomposes DualSlotLayout with the two stored slot contents. It passes the stored flags, with
 * the lowest bit set, through ChangedFlagsUtil.updateChangedFlags.
 */
package unnamed

class DualSlotContent(
    private val firstContent: Function2<Composer, Int, Unit>,
    private val secondContent: Function2<Composer, Int, Unit>,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = ChangedFlagsUtil.updateChangedFlags(flags or 1)
        DualSlotLayout(firstContent, secondContent, composer, updatedFlags)
    }
}
