/*
 * Adapts a transition factory to interval requests by wrapping both range ends in PackedValue; the
 * fixed enabled flag answers hasMore.
 */
package unnamed

class AnimationSpecProvider(
    val transitionFactory : (PackedValue, PackedValue) -> ObservableStore<PackedValue>,
    val enabled: Boolean
) : IntervalProvider {

    override fun getRange(start: Long, end: Long): ObservableStore<PackedValue> {
        return transitionFactory(
            PackedValue(start),
            PackedValue(end),
        )
    }

    override fun hasMore(): Boolean  = enabled
}
