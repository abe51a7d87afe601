/*
 * Passes each progress event to the dispatcher's current callback, else the last enabled one;
 * otherwise nothing.
 */
package unnamed

class BackEventProgressHandler(private val dispatcher: rlb) : (fm0) -> Unit {
    override fun invoke(backEvent: fm0) {
        val callback = dispatcher.currentCallback ?: dispatcher.callbacks.lastOrNull { it.isEnabled }
        callback?.handleBackProgress(backEvent)
    }
}
