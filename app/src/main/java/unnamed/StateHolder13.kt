/*
 * Declares an observable Boolean state, a readiness flag and a release operation.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface StateHolder13 {
    val state: StateFlow<Boolean>
    val isReady: Boolean

    fun release()
}
