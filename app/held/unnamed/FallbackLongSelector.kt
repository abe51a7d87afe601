package unnamed

/**
 * [LongSelector] that always returns [scrollDelta] unchanged.
 */
object FallbackLongSelector : LongSelector {
    /**
     * bounce and axis are ignored; a scrollDelta of 40 returns 40.
     */
    override fun select(
        bounce: Int,
        axis: Long,
        scrollDelta: Long,
    ): Long = scrollDelta
}
