/*
 * Appendable long buffer that starts from a given array and keeps at least 10 slots. Snapshots
 * copy only the used elements, as unsigned longs.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class GrowableLongArray(bufferWithData:LongArray)
    :ArrayBuilder() {
    private var elements = bufferWithData
    override var size = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun snapshot(): ULongArray = elements.copyOf(size).asULongArray()
    override fun ensureCapacity(requiredCapacity:Int) {
        val content = elements
        if (content.size < requiredCapacity) {
            val newSize = content.size * 2
            // Doubles the array, or grows straight to requiredCapacity if that is larger: length 4
            // needing 10 becomes 10, and needing 6 becomes 8.
            val newArray = content.copyOf(if (requiredCapacity < newSize) newSize else requiredCapacity)
            elements = newArray
        }
    }
    fun add(element: Long) {
        // makes room for one more element before appending
        ensureCapacityDefault(this)
        elements[size++] = element
    }
}
