/*
 * Collector adapter that forwards true downstream for each non-null AppUser and false for each
 * null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PresenceCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AppUser?> {
    override suspend fun emit(value: AppUser?) {
        downstream.emit(value != null)
    }
}
