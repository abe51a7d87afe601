/*
 * Holds a shared atomic reference to the current ViewAdapterFactory, starting at Default.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object MutatorState {
    @JvmField
    val currentState = AtomicReference<ViewAdapterFactory>(ViewAdapterFactory.Default)
}
