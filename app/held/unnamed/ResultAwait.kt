package unnamed

import kotlin.coroutines.EmptyCoroutineContext

fun ChannelDefaults.awaitResult(element: ChannelElement): Any {
    val isSuccess = trySend(element)
    // Any outcome other than Failed counts as sent and returns Unit immediately.
    if (isSuccess !is ChannelOutcome.Failed) {
        return Unit
    }
    // The immediate attempt failed, so block until the element can be sent
    return CoroutineSupport.runBlocking(EmptyCoroutineContext) {
        trySendBlocking(element)
    }.value
}
