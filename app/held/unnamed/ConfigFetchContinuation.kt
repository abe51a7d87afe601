/*
 * Holds two untyped values and casts them to different types depending on which interface method
 * runs: onCancel ends an animator, and then records the outcome of a fetch task and returns that
 * task unchanged. Each instance must be built with the value types of the role it serves, or the
 * casts throw ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import java.util.Date
import java.util.Objects

class ConfigFetchContinuation(
    val first: Any?,
    val second: Any?
) : CancelSignal.CancelListener, Continuation<Any?, Task<Any?>> {

    override fun onCancel() {
        val animator = first as Animator
        val operation = second as androidx.fragment.app.w.c
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(operation)
        }
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        val fetchedConfigsCacheClient = first as com.google.firebase.remoteconfig.internal.c
        val now = second as Date
        // On success, status -1 and the millis of the given date are written while holding a lock
        // on metadata.b. A failed task with a null exception changes nothing.
        if (task.isSuccessful) {
            val metadata = fetchedConfigsCacheClient.g
            synchronized(metadata.b) {
                metadata.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", now.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                // Throttled fetch failures go to g.f(), and every other exception goes to g.e().
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    fetchedConfigsCacheClient.g.f()
                } else {
                    fetchedConfigsCacheClient.g.e()
                }
            }
        }
        // Returning the same task lets the next continuation see the original result or failure.
        return task
    }
}
