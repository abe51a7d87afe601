/*
 * Runs one of three jobs chosen by the kind code, each casting its two stored objects to the types
 * it needs. Kind 0 passes the holder's value to every listener in list order. Kind 1 calls into
 * its two stored objects, logging and rethrowing playback exceptions. Any other kind prepares a
 * task source, then schedules a task body on a shared executor and keeps the pending task in the
 * holder.
 */
package unnamed

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.tasks.Tasks

public class TaskRunnable2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val list = first as List<Listener>
                val holder = second as ListenerHolder
                for (listener in list) {
                    listener.onEvent(holder.value)
                }
            }
            1 -> {
                val impl = first as com.google.android.exoplayer2.m
                val message = second as com.google.android.exoplayer2.y
                try {
                    synchronized(message) {}

                    try {
                        message.a.k(message.d, message.e)
                    } finally {
                        // Being in a finally block, this call runs whether or not the call above
                        // throws.
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The playback exception is logged, then rethrown wrapped in RuntimeException.
                    throw RuntimeException(e)
                }
            }
            else -> {
                val holder = first as TaskHolder
                val task = second as TaskSource
                // The source is prepared before the task is scheduled.
                task.prepare()
                holder.pendingTask = Tasks.call(TaskExecutors.executor, TaskBody(
                        holder
                ))
            }
        }
    }
}
