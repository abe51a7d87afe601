/*
 * Cancellation handler that removes a frame callback from the dispatcher's g while holding the
 * same e lock that ChoreographerFrameClock uses to add it.
 */
package unnamed

import android.view.Choreographer

class FrameCallbackRemover(
    private val dispatcher: AndroidUiDispatcher,
    private val callback: Choreographer.FrameCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(dispatcher.e) {
            dispatcher.g.remove(callback)
        }
    }
}
