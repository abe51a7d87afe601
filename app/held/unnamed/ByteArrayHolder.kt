/*
 * Open base class that gives subclasses a shared LinkedQueue of byte arrays.
 */
package unnamed

open class ByteArrayHolder {
    val byteArrays = LinkedQueue<ByteArray>()
}
