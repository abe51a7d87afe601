/*
 * Keeps one current Mutation in an atomic reference. A new mutation takes over only if its
 * priority is not lower than the current one's, and the displaced job is then cancelled with
 * MutationInterruptedException.
 */
package unnamed

import androidx.compose.foundation.MutationInterruptedException

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

class MutatorMutex2 {
    val current = AtomicReference<Mutation?>(null)
    val scope = CoroutineSupport.createEvent()

    class Mutation(val priority: MutatePriority, val job: Job) {
        fun hasPriorityOver(other: Mutation): Boolean {
            // The comparison uses compareTo order, and equal priorities count as precedence, so a
            // newer mutation of the same priority replaces the current one.
            return priority.compareTo(other.priority) >= 0
        }

        fun cancel() {
            val cancellation = MutationInterruptedException()
            job.cancel(cancellation)
        }
    }

    /**
     * Installs [mutation] as the current one, cancelling the replaced mutation. Throws if the
     * current mutation has a higher priority.
     */
    fun mutate(mutation: Mutation) {
        // The outer loop re-reads the current mutation and checks priority again each time another
        // thread has swapped it in the meantime.
        while (true) {
            val active = current.get()
            if (active != null && !mutation.hasPriorityOver(active)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            do {
                // Only the thread whose compareAndSet succeeds cancels the mutation it displaced.
                // If the reference changed meanwhile, the inner loop exits and the outer loop
                // checks priority against the newcomer.
                if (this.current.compareAndSet(active, mutation)) {
                    active?.cancel()
                    return
                }
            } while (this.current.get() == active)
        }
    }
}
