package unnamed

import okio.BufferedSource

import java.io.Closeable

abstract class ClosableSource : Closeable {
    /**
     * Returns the buffered source.
     */
    abstract fun snapshot(): BufferedSource

    /**
     * Returns a handle.
     */
    abstract fun open(): Handle?

    abstract class Handle
}
