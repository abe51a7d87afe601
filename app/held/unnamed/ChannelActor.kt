package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * [ChannelActor] establishes an actor-like communication over a channel by
 * providing a send method that queues messages for the consumer,
 * and launches a coroutine in [scope] that processes them using [consumeMessage]
 * @param scope scope the messages are consumed in
 * @param onComplete the Completion Handler
 * @param onUndeliveredElement Undelivered value handler
 * @param consumeMessage Handler invoked for each message
 */
class ChannelActor<T>(val scope: CoroutineContextProvider,
                      onComplete: (Throwable?) -> Unit,
                      onUndeliveredElement: (T, Throwable?) -> Unit,
                      val consumeMessage: suspend (T) -> Unit
) {
  // Unlimited capacity
  val channel: MessageChannel<ActorStore.Message> = createChannel(Int.MAX_VALUE)

  /**
   * Counts sent messages. Only the send that finds it at zero launches the consumer.
   */
  val pendingCount = AtomicInteger()

  init {
    // The handler is registered only when the scope's context holds a ScopeJob.
    scope.coroutineContext.get(ScopeJob.Key)?.invokeOnCompletion(
      ActorCompletionHandler(onComplete, this, onUndeliveredElement))
  }

  fun send(message: ActorStore.Message) {
    channel.trySend(message).also {  result ->
      if (result.isClosed) {
        // A closed channel rethrows its close cause, or ClosedSendChannelException when it closed
        // without one.
        throw result.exceptionOrNull() ?: ClosedSendChannelException()
      }
      // With unlimited capacity, a failure that is not a close is unexpected, and check throws
      // IllegalStateException.
      check(!result.isFailure)
      val scopeLocal = pendingCount.getAndIncrement()
      // Later sends only enqueue while the count is above zero.
      if (scopeLocal == 0) {
        // Start consuming messages in the actor's scope
        scope.startAsync(block = ConsumeMessagesBlock(this, null))
      }
    }
  }
}
