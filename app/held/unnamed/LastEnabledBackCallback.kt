/*
 * Recomputes state.lastEnabledCallback on each back event; the event itself is not read.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class LastEnabledBackCallback(private val state: rlb) :
    Function1<fm0, Unit> {
    override fun invoke(backEvent: fm0) {
        // Picks the most recently added callback that is enabled.
        var last: BackPressBase? = null
        // The scan starts at the end so the newest enabled entry wins; with none enabled, or an
        // empty list, null is stored.
        for (i in state.backCallbacks.size - 1 downTo 0) {
            val backPressBase = state.backCallbacks[i]
            if (backPressBase.isEnabled) {
                last = backPressBase
                break
            }
        }
        state.lastEnabledCallback = last
    }
}
