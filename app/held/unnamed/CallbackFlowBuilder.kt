/*
 * Runs a producer block for a channel-backed flow, then checks that the block left the channel
 * closed for sending, so a block that returns without awaiting close fails with an error instead
 * of quietly finishing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
  @JvmField val block: suspend ProducerScope<T>.() -> Unit,
  context: CoroutineContext,
  capacity: Int,
  onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

  /**
   * Copies keep the same block; only the context, capacity and overflow policy differ.
   */
  override fun create(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
  ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

  override suspend fun collectTo(scope: ProducerScope<T>) {
    block(scope)
    // check that awaitClose has been used
    if (!scope.isClosedForSend) {
      throw IllegalStateException(
        "'awaitClose { yourCallbackOrListener.cancel() }'" +
            " should be used in the end of callbackFlow block.\n" +
            "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
            "See callbackFlow API documentation for the details."
      )
    }
  }
}
