/*
 * Growable list that appends into a backing array and enlarges the array when it is full.
 */
package unnamed

import java.util.Arrays

class ObjectArrayList<E> : ElementArray<E> {
    constructor() : this(16)
    constructor(initialCapacity: Int) : super() {
        elements = if (initialCapacity == 0) ELEMENT.EMPTY_ARRAY else arrayOfNulls<Any?>(initialCapacity) as Array<E>
    }

    public fun appendItem(element: E) {
        val nextIndex: Int = size + 1
        if (elements.size < nextIndex) {
            // The array grows to 1.5 times its capacity, or by one slot if that is more: capacity
            // 16 becomes 24, and capacity 1 becomes 2.
            elements = Arrays.copyOf(elements, Math.max(nextIndex, elements.size * 3 / 2))
        }
        elements[size] = element
        size = nextIndex
    }
}
