package unnamed

import androidx.annotation.Keep
/**
 * A sink which forwards all its method calls to another sink.
 */
abstract class ForwardingSink(
    /** The sink to which this sink delegates all calls. */
    @get:JvmName("delegate") val delegate: Sink,
) : Sink {

    /** Same as [delegate]. */
    @Keep
    fun _deprecated_delegate(): Sink {
        return delegate
    }

    /**
     * Closing this sink closes the delegate too.
     */
    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): SinkTimeout {
        return delegate.timeout()
    }

    override fun toString(): String {
        // Uses the runtime subclass name, so subclasses print as Name(delegate) without
        // overriding.
        return "${javaClass.simpleName}($delegate)"
    }

    override fun write(source: SegmentBuffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }
}
