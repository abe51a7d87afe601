/*
 * Callback that sets isLoading to false on the held animation state each time it is invoked.
 */
package unnamed

import kotlin.Unit

class ClearLoadingFlagAction(
    private val stateHolder: AnimationState2<Any, AnimationVector>
) : () -> Unit {
    override fun invoke() {
        stateHolder.isLoading = false
    }
}
