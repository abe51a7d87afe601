/*
 * Listens for focus changes across an activity's view tree. For both the view losing focus and the
 * view gaining it, it runs a FocusRunnable on the main thread: directly if the callback is already
 * there, otherwise by posting it to a main-looper Handler. The companion keeps one tracker per
 * activity hash code, holds each activity only weakly, and adds each tracker's listener at most
 * once. It also has a helper that normalises a string value by its key before putting it in a map.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class FocusTargetTracker(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {

    private val handler = Handler(Looper.getMainLooper())
    private val activityRef = WeakReference(activity)
    /**
     * Set once the listener has been added, so repeated register calls for the same activity skip
     * adding it again.
     */
    private val attached = AtomicBoolean(false)
    private val pendingViews = mutableSetOf<View>()

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        val oldFocusRunnable = oldFocus?.let { FocusRunnable(oldFocus, this) }
        oldFocusRunnable?.also {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                oldFocusRunnable.run()
            } else {
                handler.post(it)
            }
        }

        val newFocusRunnable = newFocus?.let { FocusRunnable(newFocus, this) }
        newFocusRunnable?.also {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                newFocusRunnable.run()
            } else {
                handler.post(it)
            }
        }
    }

    companion object FocusTracker {
        private val instances: MutableMap<Int, FocusTargetTracker> = HashMap()

        fun register(activity: Activity) {
            // Drops trackers whose activity has been garbage collected before looking up or
            // creating one.
            instances.values.removeAll { it.activityRef.get() == null }
            val focusTracker = instances.getOrPut(activity.hashCode()) {
                FocusTargetTracker(activity)
            }

            if (!focusTracker.attached.get()) {
                ActivityUtils.findRootView(focusTracker.activityRef.get())?.let {
                    val viewTreeObserver = it.viewTreeObserver
                    // getAndSet makes the check and the claim one step, so only the first caller
                    // that sees false adds the listener.
                    if (viewTreeObserver.isAlive && !focusTracker.attached.getAndSet(true))
                        viewTreeObserver.addOnGlobalFocusChangeListener(focusTracker)
                }
            }
        }

        /**
         * Example: r3 "ge..." gives "m", while any value not starting with m, b or ge gives "f".
         * r6 "en-GB" keeps "en". r4 "Ab1c" becomes "bc". Any other key is stored unchanged.
         */
        private fun putSanitized(map: HashMap<String, String>, key: String, value: String) {
            val validatedValue = when (key) {
                "r3" -> when {
                    value.startsWith("m") -> "m"
                    value.startsWith("b") -> "m"
                    value.startsWith("ge") -> "m"
                    else -> "f"
                }
                "r6" -> if (!value.contains("-")) value else {
                    Regex("-").split(value)[0]
                }
                "r4", "r5" -> value.replace(Regex("[^a-z]+"), "")
                else -> value
            }
            map[key] = validatedValue
        }
    }
}
