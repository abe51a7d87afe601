/*
 * Collector that turns each FollowingScreenItems into Empty when its all list is empty and into
 * Content otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FollowingViewModel.FollowingScreenItems

class EmptyStateCollector<T>(
    private val downstream: FlowCollector<EmptyState3>
) : FlowCollector<T> {
    /**
     * The unchecked cast makes any value that is not FollowingScreenItems throw ClassCastException
     * instead of emitting.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            if ((value as FollowingScreenItems).all.isEmpty()) EmptyState3.Empty else EmptyState3.Content
        )
    }
}
