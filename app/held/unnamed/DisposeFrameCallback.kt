/*
 * Cancellation handler that removes a pending frame callback from the shared choreographer and
 * ignores the throwable.
 */
package unnamed

import android.view.Choreographer

class DisposeFrameCallback(callback: FrameCallbackImpl<*>) : ArityLambda(1), (Throwable?) -> Unit {

    val callback: Choreographer.FrameCallback = callback

    override fun invoke(throwable: Throwable?) {
        DefaultChoreographerFrameClock.choreographer.removeFrameCallback(callback)
    }
}
