/*
 * On invoke, passes job to parentHandle.parentCancelled, ignoring cause; childCancelled defers to
 * job.
 */
package unnamed

internal class JobChildNode(
    private val parentHandle: ScreenListener
) : AbstractSnapshot(), ParentAwareJob {
    override fun invoke(cause: Throwable?) = parentHandle.parentCancelled(job)

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)
}
