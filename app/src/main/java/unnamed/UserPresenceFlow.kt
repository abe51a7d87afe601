/*
 * Cold Flow mapping each upstream AppUser? to whether it is non-null by wrapping the collector in
 * a PresenceCollector; PrefsBackedUserCache builds presenceState from it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPresenceFlow(
    private val upstream: Flow<AppUser?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PresenceCollector(collector))
    }
}
