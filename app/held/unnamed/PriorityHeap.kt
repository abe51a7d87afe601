/*
 * Keeps elements in an array as a binary min-heap, with the parent of slot i at (i - 1) / 2. Each
 * element is told its own slot through setIndex on every move, so removeAt can take an element out
 * from the middle. push appends and sifts up. removeAt fills the hole with the last element and
 * sifts it up or down. Only poll synchronizes on the heap.
 */
package unnamed

import java.util.Arrays

open class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {
    /**
     * Null until the first push, which allocates 4 slots. A full array doubles, so 4 grows to 8.
     */
    @JvmField
    var elements: Array<T?>? = null

    @Volatile
    private var size = 0

    fun push(task: TaskEventLoop.ScheduledTask) {
        task.setQueue(this as TaskEventLoop.ScheduledTaskQueue)
        var array = elements

        if (array == null) {
            array = arrayOfNulls<HeapNode>(4) as Array<T?>
            elements = array
        } else if (size >= array.size) {
            val elements = Arrays.copyOf(array, size * 2)
            this.elements = elements
            array = elements
        }

        val index = size
        size = index + 1

        array[index] = task as T
        task.index = index
        siftUp(index)
    }

    fun poll(): T? {
        synchronized(this) {
            return if (size > 0) {
                removeAt(0)
            } else {
                null
            }
        }
    }

    /**
     * indexToRemove must be below size. The last element moves into the hole, and the removed one
     * ends at the old last slot.
     */
    fun removeAt(indexToRemove: Int): T {
        val a = elements!!
        var index1 = indexToRemove

        size--

        if (index1 < size) {
            swap(index1, size)

            val prev = (index1 - 1) / 2
            if (index1 > 0 && a[index1]!!.compareTo(a[prev]!!) < 0) {
                swap(index1, prev)
                siftUp(prev)
            } else {
                while (true) {
                    val left = index1 * 2 + 1
                    val right = left + 1
                    var min = left
                    if (left >= size) {
                        break
                    }

                    // On equal children the left one is kept
                    if (right < size && a[right]!!.compareTo(a[left]!!) < 0) {
                        min = right
                    }

                    // Stops on ties, so equal elements are not swapped.
                    if (a[index1]!!.compareTo(a[min]!!) <= 0) {
                        break
                    }
                    swap(index1, min)
                    index1 = min
                }
            }
        }
        val removed = a[size]!!

        // A detached element has index -1 and no listener.
        removed.setListener(null)
        removed.setIndex(-1)
        a[size] = null

        return removed
    }

    fun siftUp(index: Int) {
        var cur = index

        while (true) {
            if (cur <= 0) break

            val elements = elements!!
            val prev = (cur - 1) / 2

            val prevElem = elements[prev]!!
            val curElem = elements[cur]!!

            if (prevElem.compareTo(curElem) <= 0) break

            swap(cur, prev)
            cur = prev
        }
    }

    fun swap(index1: Int, index2: Int) {
        val a = elements!!

        val e1 = a[index2]!!
        val e2 = a[index1]!!

        a[index1] = e1
        a[index2] = e2
        // Both elements get their new slots, which keeps their stored indexes valid for removeAt.
        e1.setIndex(index1)
        e2.setIndex(index2)
    }
}
