/*
 * Fans each chunk read from a stream out to two listeners in parallel, waiting for both before the
 * next read; a failure fails both, and both are closed at the end.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.split(stream: StreamSession, first: SessionListener, second: SessionListener) {
    try {
        while (!stream.isClosed) {
            val packet = stream.seekTo(4096)
            packet.use {
                val firstWrite = async { SplitFirstWriter(first, packet).write() }
                val secondWrite = async { SplitSecondWriter(second, packet).write() }
                // Both copies must finish before use closes the packet and the next chunk is read.
                listOf(firstWrite, secondWrite).awaitAll()
            }
        }
        stream.getLastError()?.let { throw it }
    } catch (t: Throwable) {
        stream.shouldRetry(t)
        first.fail(t)
        second.fail(t)
    } finally {
        FocusUtils2.closeListener(first)
        FocusUtils2.closeListener(second)
    }
}
