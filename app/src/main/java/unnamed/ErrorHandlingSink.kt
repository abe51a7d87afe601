/*
 * Wraps an Okio sink so that I/O failures go to onError and are not thrown. After the first
 * failure, hasFailed stays true and later writes discard their bytes without reaching the
 * delegate.
 */
package unnamed

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal class ErrorHandlingSink(delegate: Sink, private val onError: (IOException) -> Unit) :
    ForwardingSink(delegate) {

    var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // Skipping still takes byteCount bytes out of source, so the caller's buffer empties
            // just as if the write had succeeded.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                hasFailed = true
                onError(e)
            }
        }
    }

    override fun flush() {
        try {
            // Unlike write, flush and close still call the delegate after an earlier failure.
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
