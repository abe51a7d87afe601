package unnamed

/** Places the closed and open anchors at the given positions. */
class AnchorRange(
    val closedFraction: Float,
    val openFraction: Float
) : (p95) -> Unit {
    /**
     * Reports the closed anchor before the open one, both to the same listener.
     */
    override fun invoke(listener: p95) {
        listener.a(this.closedFraction, hc5.Closed)
        listener.a(this.openFraction, hc5.Open)
    }
}
