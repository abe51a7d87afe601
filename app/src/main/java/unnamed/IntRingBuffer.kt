/*
 * Growable circular queue of ints. Capacity is a power of two, so indices wrap with a bit mask.
 * add writes at tail. When tail catches up with head, grow doubles the array and copies the
 * contents so they start at index 0.
 */
package unnamed

class IntRingBuffer {
    var elements: IntArray
    var head = 0
    var tail = 0
    var mask: Int

    init {
        val size = 8
        // With size 8, bitCount is 1, so capacity is 8 and mask is 7.
        val minCapacity = if (Integer.bitCount(size) == 1) size else Integer.highestOneBit(size - 1) shl 1
        mask = minCapacity - 1
        elements = IntArray(minCapacity)
    }

    fun add(element: Int) {
        elements[tail] = element
        tail = (tail + 1) and mask

        if (tail == head) grow()
    }

    private fun grow() {
        val oldSize = elements.size
        val newSize = oldSize shl 1
        if (newSize < 0) throw RuntimeException("Max array capacity exceeded")

        val newElements = IntArray(newSize)
        val tailCount = oldSize - head

        // Example with capacity 8 and head 5: slots 5..7 move to 0..2, then 0..4 move to 3..7, and
        // tail becomes 8 in a 16-slot array.
        elements.copyInto(newElements, 0, head, oldSize)
        elements.copyInto(newElements, tailCount, 0, head)

        elements = newElements
        head = 0
        tail = oldSize
        mask = newSize - 1
    }

}
