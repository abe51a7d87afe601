/*
 * Holds a PendingStateHolder and a ListenerCallbacks together as one read-only pair.
 */
package unnamed

import androidx.annotation.Keep
@Keep
class ConfigPair(
    val first: PendingStateHolder,
    val second: ListenerCallbacks
)
