/*
 * Validity is recomputed on each read by asking host about stateRef's current range and direction.
 */
package unnamed

class ConditionCheck(
    @JvmField val host: LazyListBeyondBounds,
    @JvmField val stateRef: MutableRef<IndexRange>,
    @JvmField val direction: Int,
) : Lookup.Check {
    override val isValid: Boolean
        get() {
            return host.hasBeyondBounds(stateRef.value, direction)
        }
}
