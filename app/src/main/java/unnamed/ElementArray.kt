/*
 * Base class whose content is the first `size` entries of `elements`. Equality, hashing and text
 * all use only those entries.
 */
package unnamed

abstract class ElementArray<E> {
    var size: Int = 0

    /**
     * Must be assigned before equals, hashCode or toString runs, and must hold at least `size`
     * entries.
     */
    lateinit var elements: Array<out Any?>

    override fun equals(other: Any?): Boolean {
        // Any ElementArray subclass with the same size and equal leading entries counts as equal.
        if (other is ElementArray<*> && other.size == size) {
            for (i in 0 until size) {
                if (elements[i] != other.elements[i]) return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 0
        for (i in 0 until size) {
            // Each hash is multiplied by 31 and the results are summed, so element order does not
            // affect the result. Null adds 0.
            result += (elements[i]?.hashCode() ?: 0) * 31
        }
        return result
    }

    override fun toString(): String =
        (0 until size).joinToString(separator = ", ", prefix = "[", postfix = "]") { i ->
            val element = elements[i]
            // An element that is this array prints as "(this)", which avoids endless recursion.
            if (element === this) "(this)" else element.toString()
        }
}
