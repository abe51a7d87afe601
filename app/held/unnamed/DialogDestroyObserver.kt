/*
 * Reacts only to a lifecycle owner's destroy event. It treats the owner as a Fragment, scans the
 * collection reached through the navigator for records whose f equals the fragment's tag, and
 * hands the last such record to the navigator's b method.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Objects

class DialogDestroyObserver(val navigator: androidx.navigation.fragment.b) :
    LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The cast throws ClassCastException if this observer is attached to an owner that is
            // not a Fragment.
            val fragment = source as Fragment

            // Last entry whose id matches the destroyed fragment's tag
            var entry: androidx.navigation.b? = null
            // The loop never breaks, so a later match overwrites an earlier one.
            for (record in navigator.b().f.b.value as Iterable<*>) {
                if ((record as androidx.navigation.b).f == fragment.tag) {
                    entry = record
                }
            }

            if (entry != null) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    entry.toString()
                    Objects.toString(source)
                }
                navigator.b().b(entry)
            }
        }
    }
}
