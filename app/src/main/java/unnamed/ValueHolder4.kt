package unnamed

import java.io.Closeable

/**
 * A [Closeable] holder of a value; closing it calls [dispose].
 */
interface ValueHolder4<T>: Closeable {
    val value: T

    fun setValue(newValue: T)

    fun dispose()

    /**
     * Closing only delegates to dispose, so a use block disposes on exit.
     */
    override fun close() {
        dispose()
    }
}
