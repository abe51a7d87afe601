package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import java.util.Objects

/**
 * Marks the transition of [entry] complete once its fragment is resumed while the entry is
 * on the back stack, or once the fragment is destroyed.
 */
class NavBackStackObserver(
    val fragmentHost: FragmentNavigator,
    val entry: NavBackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_RESUME counts only while entry is still on the back stack; a resume after it has been
        // popped is ignored.
        if (event == Lifecycle.Event.ON_RESUME && fragmentHost.state.backStack.value.contains(entry)) {
            // The toString results are discarded; these calls run only when verbose
            // FragmentManager logging is enabled.
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Objects.toString(entry)
                Objects.toString(source)
            }
            fragmentHost.state.markTransitionComplete(entry)
        }
        // Destroy completes the transition whether or not entry is on the back stack, so a popped
        // entry is not left pending.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Objects.toString(entry)
                Objects.toString(source)
            }
            fragmentHost.state.markTransitionComplete(entry)
        }
    }
}
