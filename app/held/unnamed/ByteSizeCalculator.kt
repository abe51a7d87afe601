/*
 * Sums the bytes a counting sink receives from the source with every bytesRead value in
 * source.sizes.
 */
package unnamed

import okio.buffer

private class ByteSizeCalculator(
    private val source: StreamSource,
) : () -> Long {
    override fun invoke(): Long {
        val sink = CountingSink(nx0())
        val bufferedSink = sink.buffer()
        source.writeTo(sink = bufferedSink, progressUpdater = false)
        // Flush first, or buffered bytes stay uncounted.
        bufferedSink.flush()
        return sink.bytesWritten + source.sizes.values.sumOf { it.bytesRead }
    }
}
