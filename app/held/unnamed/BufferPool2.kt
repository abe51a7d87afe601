/*
 * Shares one pool of 4096-byte arrays, created with capacity 128.
 */
package unnamed

object BufferPool2 {
    val pool = object : BufferPool3<ByteArray>(128) {
        override fun create(): ByteArray = ByteArray(4096)
    }
}
