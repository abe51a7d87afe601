/*
 * Reads chunks from a source session and writes each chunk to two writers in turn. The loop stops
 * once the source is closed or both writers are closed. Any failure closes both writers with its
 * cause, and the finally block finishes both writers on every exit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CopyToBothJob(
    private val source: StreamSession,
    private val first: BufferWriter,
    private val second: BufferWriter,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            while (!source.isClosed && (!first.isClosed || !second.isClosed)) {
                // use closes each chunk after both writes, even when a write throws.
                source.seekTo(4096L).use { flush ->
                    try {
                        first.writeAll(flush.copy())
                        second.writeAll(flush.copy())
                    } catch (cause: Throwable) {
                        // A failed write cancels the source and closes both writers with that
                        // cause, so the loop condition can end the copy.
                        source.cancel(cause)
                        first.close(cause)
                        second.close(cause)
                    }
                }
            }
            // A failure the source recorded is thrown again so that the outer catch closes both
            // writers with it.
            source.lastError?.let { throw it }
        } catch (cause: Throwable) {
            first.close(cause)
            second.close(cause)
        } finally {
            FocusUtils2.finishWriting(first)
            FocusUtils2.finishWriting(second)
        }
    }

}
