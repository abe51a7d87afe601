/*
 * Implements the lifecycle callbacks so that only onDestroy does anything: it writes a debug log
 * line naming this class.
 */
package unnamed

class DebugLifecycleObserver : LifecycleCallbacks {
    override fun onShow() {
        // Do nothing
    }

    override fun setListener(listener: ToolbarCallback) {
        // Do nothing
    }

    override fun onDestroy() {
        Logger.debug(DebugLifecycleObserver::class.java.name + ": onDestroy")
    }
}
