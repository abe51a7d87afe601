/*
 * Feeds each rectangle from shimmerState.rects into stateHolder and calls update only when the
 * rectangle differs from the stored one. collectRects suspends until that flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ShimmerModifierCollector(
    private val shimmerState: SegmentColors,
    private val stateHolder: ShimmerStateHolder,
) {
    suspend fun collectRects() {
        shimmerState.rects.collect(ShimmerStateCollector(stateHolder))
    }

    private class ShimmerStateCollector(
        private val stateHolder: ShimmerStateHolder,
    ) : FlowCollector<Rect2> {
        override suspend fun emit(value: Rect2) {
            if (stateHolder.rect != value) {
                stateHolder.rect = value
                stateHolder.update()
            }
        }
    }
}
