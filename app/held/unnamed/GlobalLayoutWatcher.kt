/*
 * Keeps one layout listener per activity on its root view tree and runs a view-hierarchy scan on
 * every global layout pass and right after attaching. Watchers sit in a static map keyed by the
 * activity's hash code and hold the activity only weakly. Each attach first drops entries whose
 * activity was collected. The attached flag stops double registration: attach sets it before
 * registering and resets it when there is no root view or live observer, and detach clears it
 * before removing the listener. Scans run on the main thread, posted through a main-looper handler
 * when called from another thread.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class GlobalLayoutWatcher(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val handler: Handler = Handler(Looper.getMainLooper())
    val attached: AtomicBoolean = AtomicBoolean(false)

    override fun onGlobalLayout() {
        val scanner = ViewHierarchyScanner(this)
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            scanner.run()
        } else {
            handler.post(scanner)
        }
    }

    companion object {

        /**
         * Keyed by hashCode, so activities with equal hash codes would share one watcher.
         */
        val instances: MutableMap<Int, GlobalLayoutWatcher> = HashMap()

        fun attach(activity: Activity) {
            instances.values.removeAll { it.activityRef.get() == null }
            val key = activity.hashCode()

            var watcher = instances[key]

            if (watcher == null) {
                watcher = GlobalLayoutWatcher(activity)
                instances[key] = watcher
            }

            if (!watcher.attached.getAndSet(true)) {
                val rootView = ActivityUtils.findRootView(watcher.activityRef.get())
                if (rootView != null) {
                    val observer = rootView.viewTreeObserver
                    if (observer.isAlive) {
                        observer.addOnGlobalLayoutListener(watcher)
                    } else {
                        watcher.attached.set(false)
                        return
                    }
                } else {
                    watcher.attached.set(false)
                    return
                }

                val scanner = ViewHierarchyScanner(watcher)
                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    scanner.run()
                } else {
                    watcher.handler.post(scanner)
                }
            }
        }

        fun detach(watcher: GlobalLayoutWatcher) {
            // The watcher stays in the map after detach, so a later attach for the same activity
            // reuses it.
            if (watcher.attached.getAndSet(false)) {
                val rootView = ActivityUtils.findRootView(watcher.activityRef.get())
                if (rootView != null) {
                    val observer = rootView.viewTreeObserver
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(watcher)
                    }
                }

            }
        }
    }
}
