package unnamed

/** [PagePosition] view of a [PageScrollState]. */
class StateWrapper(private val state: PageScrollState) : PagePosition {
    /**
     * Both calls forward to state live, so nothing is cached here.
     */
    override fun currentIndex(): Int = state.currentIndex()
    override fun offsetFraction(): Float = state.offsetFraction()
}
