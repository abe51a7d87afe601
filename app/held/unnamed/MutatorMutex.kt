package unnamed

import androidx.compose.animation.core.MutationInterruptedException

import java.util.concurrent.atomic.AtomicReference

internal class MutatorMutex {
    private class Mutator(val priority: MutatePriority, val job: Job) {
        /**
         * Equal priority may interrupt, so a newer mutation of the same priority replaces the
         * running one.
         */
        fun canInterrupt(other: Mutator) = priority >= other.priority

        fun cancel() = job.cancel(MutationInterruptedException())
    }

    suspend fun mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> Unit,
    ) = doMutate(priority, block)

    private val currentMutator = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    private suspend fun <R> doMutate(
        priority: MutatePriority,
        block: suspend () -> R,
    ): R =
        coroutineScope {
            // Cancelling this job is how a later mutator interrupts the block.
            val currentJob = coroutineContext[Job]!!
            val mutator = Mutator(priority, currentJob)

            try {
                tryMutateOrCancel(mutator, block)
            } finally {
                // The slot is cleared only if it still holds this mutator; a newer one that took
                // over is kept.
                currentMutator.updateAndGet { current ->
                    if (current === mutator) {
                        null
                    } else {
                        current
                    }
                }
            }
        }

    private suspend fun <R> tryMutateOrCancel(
        mutator: Mutator,
        block: suspend () -> R,
    ): R {
        // Replace the current mutator if the new one may interrupt it
        currentMutator.getAndUpdate { lastMutator ->
            // Only cancel the current mutator if the new mutator has a higher (or same) priority.
            if (lastMutator == null || mutator.canInterrupt(lastMutator)) {
                lastMutator?.cancel()
                mutator
            } else {
                lastMutator
            }
        }

        // Waits for the lock; throws CancellationException if this mutator gets cancelled meanwhile
        return mutex.withLock(mutator) {
            // Set again after the lock is acquired, since a lower-priority mutator leaves the
            // older one in the slot while it waits.
            currentMutator.set(mutator)
            block()
        }
    }
}
