/*
 * Throwable handler that ignores the error and writes the builder's accumulated text to the sink,
 * then flushes it.
 */
package unnamed

class StringBuilderFlushCallback(
    private val callback: TextSink,
    private val builder: StringBuilder,
) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        val text = builder.toString()
        callback.write(text)
        callback.flush()
    }
}
