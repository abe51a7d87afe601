/*
 * Adapts a position callback to a three-argument function that reports only the second argument's
 * position.
 */
package unnamed

class PositionChangeHandler(
    private val onPositionChanged: (PointerOffset) -> Unit
) : TriFunction {
    override fun apply(
        itemA: Any?,
        itemB: Any?,
        position: Any?
    ): Any {
        // Only the first argument may be null. A wrongly typed or null second or third argument
        // throws here.
        itemA as PointerChange?
        val change = itemB as PointerChange
        position as PointerOffset
        onPositionChanged(change.position)
        return Unit
    }
}
