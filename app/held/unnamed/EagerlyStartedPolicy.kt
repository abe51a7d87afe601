/*
 * Sharing-start policy that ignores subscriber counts and always answers with a flow built from
 * SharingCommand.START.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class EagerlyStartedPolicy : PageEventSource {
    override fun observeEvents(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        PageResultSuspendFunction(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
