/*
 * Runs a block as a prioritized mutation: it registers the mutation with the mutex, holds the
 * mutex's scope lock around the block, clears the mutation from current afterwards, then releases
 * the lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <R, T> CoroutineScope.mutateWith(
    priority: MutatePriority,
    mutex: MutatorMutex2,
    block: suspend R.() -> T,
    receiver: R,
): T {
    // Requires a Job in the coroutine context; without one, !! throws.
    val job = this.coroutineContext[Job]!!
    val thisMutation = MutatorMutex2.Mutation(priority, job)
    mutex.mutate(thisMutation)

    val scope = mutex.scope
    // Locked after mutate registers this mutation; the outer finally releases it even if the block
    // or the cleanup throws.
    scope.lock(null)

    // Clears current only while it still holds this mutation, and stops once another
    // mutation has replaced it.
    fun removeMutationFromCurrent(mutex: MutatorMutex2, mutation: MutatorMutex2.Mutation) {
        while (true) {
            val current = mutex.current
            if (current.compareAndSet(mutation, null)) break
            if (current.get() !== mutation) break
        }
    }

    try {
        try {
            return block(receiver)
        } finally {
            // Runs before the unlock in the outer finally, so current is cleared while the lock is
            // still held.
            removeMutationFromCurrent(mutex, thisMutation)
        }
    } finally {
        scope.unlock(null)
    }
}
