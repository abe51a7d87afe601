/*
 * Declares a closeable source that reads into a Buffer2 and exposes a Timeout.
 */
package unnamed

import java.io.Closeable

interface Source: Closeable {
    fun read(sink: Buffer2, byteCount: Long): Long
    fun timeout(): Timeout
}
