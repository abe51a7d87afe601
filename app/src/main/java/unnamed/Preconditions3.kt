/*
 * A shared lock object and an index check that throws unless 0 <= index < size. With size 0, every
 * index fails.
 */
package unnamed

internal object Preconditions {
    val Lock: Any = Any()

    internal fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }
}
