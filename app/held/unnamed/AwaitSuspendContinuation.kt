/*
 * Suspends the caller on the shared channel's await call with argument zero.
 */
package unnamed

class AwaitSuspendContinuation(private val channel: SequentialChannel) {
    suspend fun awaitSuspend() {
        channel.await(0)
    }
}
