package unnamed

import kotlinx.coroutines.Job

/**
 * A [Job] with a result.
 */
public interface DeferredValue<out T> : Job {
    /**
     * Returns the completed result.
     */
    public fun getCompleted(): T

    /**
     * Returns the exception the value completed with, if any.
     */
    public fun getException(): Throwable?

    /**
     * Suspends until the result is available and returns it.
     */
    public suspend fun await(): T
}
