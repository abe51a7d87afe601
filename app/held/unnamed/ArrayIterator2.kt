package unnamed

import java.util.NoSuchElementException

/**
 * 배열의 요소를 양방향으로 순회하는 반복자입니다.
 *
 * @param array 순회할 배열입니다.
 * @param index 시작 인덱스입니다.
 */
internal class ArrayIterator2<out T>(
    private val array: Array<out T>,
    index: Int,
    size: Int
) : ListIteratorBase<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Post-increment returns the current element, then moves forward. previous pre-decrements,
        // so calling next then previous returns the same element.
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        return array[--index]
    }
}
