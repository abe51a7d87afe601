/*
 * Declares a releasable handle that exposes its parent job and answers child cancellation with a
 * Boolean.
 */
package unnamed

@InternalCoroutinesApi
public interface ParentAwareJob : ReleasableHandle {

    public val parent: Job?

    public fun childCancelled(cause: Throwable): Boolean
}
