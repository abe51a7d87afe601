/*
 * Sends ON_PAUSE to the process lifecycle registry when no activity is resumed, then sends ON_STOP
 * once none is started and a pause has been sent, recording each in a flag.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

class DelayedLifecycleDispatch(val owner: ProcessLifecycleOwner) : Runnable {
    override fun run() {
        if (owner.resumedCounter == 0) {
            owner.pauseSent = true
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            owner.stopSent = true
        }
    }

}
