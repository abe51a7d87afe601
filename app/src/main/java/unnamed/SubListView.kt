/*
 * Backs the window with an offset and a length into the list, so moving it copies no elements.
 */
package unnamed

import java.util.RandomAccess

// A read-only window over [list] whose range can be moved with [setRange].
class SubListView<E> internal constructor(
    private val list: List<E>,
) : AbstractList<E>(),
    RandomAccess {
    /**
     * Offset and length both start at 0, so the window is empty until setRange is called.
     */
    private var offset: Int = 0
    private var length: Int = 0

    override val size: Int
        get() = length

    override fun get(index: Int): E {
        if (index < 0 || index >= length) throw IndexOutOfBoundsException()
        return list[offset + index]
    }

    /**
     * toIndex is exclusive: setRange(2, 5) on a 10-element list gives offset 2 and size 3, so
     * get(0) reads list[2].
     */
    fun setRange(
        fromIndex: Int,
        toIndex: Int,
    ) {
        if (fromIndex < 0 || toIndex > list.size) throw IndexOutOfBoundsException()
        if (fromIndex > toIndex) throw IllegalArgumentException()
        offset = fromIndex
        length = toIndex - fromIndex
    }
}
