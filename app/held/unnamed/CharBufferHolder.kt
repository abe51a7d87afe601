/*
 * Bundles a queue of char arrays with a mutable integer position.
 */
package unnamed

open class CharBufferHolder {
    val buffer = LinkedQueue<CharArray>()

    var position = 0
}
