/*
 * Iterator that returns the one stored element on every successful next or previous, throwing
 * NoSuchElementException when hasNext or hasPrevious is false.
 */
package unnamed

import java.util.NoSuchElementException

public class SingleElementIterator<E>(public val element: E, index: Int) : y1<E>(index, 1) {
    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()
        a++
        return element
    }

    override fun previous(): E {
        if (!hasPrevious())
            throw NoSuchElementException()
        a--
        return element
    }
}
