package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Copies [input] into [output] while the source is open, the job is active and the end has not
 * been reached, closing [input] afterwards.
 */
private suspend fun CallContext.copyChannel(
    input: ByteReadSource,
    coroutineContext: CoroutineContext,
    output: ByteChannel,
) {
    var lastRead = 0
    try {
        // A negative lastRead marks the end of input and stops the loop after that write.
        while (input.isOpen() && coroutineContext.isJobActive() && lastRead >= 0) {
            output.write(1) { buffer ->
                kotlin.runCatching {
                    lastRead = input.read(buffer)
                }.getOrElse { cause ->
                    throw unwrapTimeoutException(cause)
                }
            }
            output.flush()
        }
    } catch (cause: Throwable) {
        // On failure input is closed with the cause attached, then the cause is rethrown.
        input.closeSuppressed(cause)
        throw cause
    }
    input.close()
}
