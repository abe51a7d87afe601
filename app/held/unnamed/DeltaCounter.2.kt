package unnamed

/**
 * Mutable counter that accumulates the deltas added to it.
 */
data class DeltaCounter(var count: Int = 0) {
    /**
     * Negative deltas lower count, and sums past Int.MAX_VALUE wrap around.
     */
    fun add(delta: Int) {
        count += delta
    }
}
