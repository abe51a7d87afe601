/*
 * Mutable counter in which add applies a signed delta, so add(-2) on a count of 5 gives 3.
 */
package unnamed

data class DeltaCounter(var count: Int = 0) {
    fun add(delta: Int) {
        count += delta
    }
}
