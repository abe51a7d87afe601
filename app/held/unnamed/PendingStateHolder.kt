/*
 * Pairs a listener store with an atomically swappable pending view state, which is null until set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import androidx.annotation.Keep

@Keep
class PendingStateHolder(
    val store: ListenerCallbacks
) {

    val pendingState = AtomicReference<ViewState2?>()
}
