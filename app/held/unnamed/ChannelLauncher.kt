/*
 * Launches block on this scope in coroutineContext and hands it a fresh ByteBufferWrapper over
 * BufferPool.Default. The ContinuationMarker is read from the calling scope rather than from
 * coroutineContext, and it is put back around block. On completion FailureHandler receives the
 * wrapper, and the job and the wrapper are returned together as a ChannelJob.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.launchCollector(
    coroutineContext: CoroutineContext,
    autoDispose: Boolean,
    block: suspend (ByteBufferWrapper) -> Unit
): ChannelJob {
    val byteBufferWrapper = ByteBufferWrapper(autoDispose, BufferPool.Default)

    val emitterId = this.coroutineContext[ContinuationMarker.Key]

    val job = launch(coroutineContext) {
        // run the block with the caller's marker element, when there is one
        withContext(emitterId ?: EmptyCoroutineContext) {
            block(byteBufferWrapper)
        }
    }
    job.invokeOnCompletion(FailureHandler(byteBufferWrapper))
    return ChannelJob(job, byteBufferWrapper)
}
