package unnamed

/**
 * Clears the [BackPressDispatcher.currentCallback] of [dispatcher].
 */
class ClearPendingAction(@JvmField val dispatcher: BackPressDispatcher) : () -> Unit {
    override fun invoke() {
        if (dispatcher.currentCallback == null) {
            // searches in reverse order for the last enabled callback; the result is not used
            dispatcher.callbacks.lastOrNull { it.isEnabled }
        }

        // Cleared on every call, whether or not a callback was set.
        dispatcher.currentCallback = null
    }
}
