/*
 * Exposes the live buffer, which starts at 8193 bytes; only the first size() bytes are written
 * data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream : ByteArrayOutputStream(8193) {
    val buffer: ByteArray get() = buf
}
