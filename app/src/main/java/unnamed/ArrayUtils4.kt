/*
 * Helpers for a slice of an object array given by a start index and a length. They compare the
 * slice with a list, render it as text, or null out a range.
 */
package unnamed

object ArrayUtils4 {
    fun arrayRangeEquals(array1: Array<Any?>, array1Start: Int, rangeSize: Int, list2: List<Any?>): Boolean {
        // Sizes are checked first. For example, rangeSize 3 against a 2-element list returns false
        // without reading the array.
        if (rangeSize != list2.size) return false
        for (i in 0 until rangeSize) {
            if (array1[array1Start + i] != list2[i])
                return false
        }
        return true
    }

    fun arrayRangeToString(array: Array<Any?>, startIndex: Int, length: Int, self: Collection<Any?>) : String {
        val builder = StringBuilder(length * 3 + 2).append("[")
        for (i in 0 until length) {
            if (i > 0) builder.append(", ")
            val element = array[startIndex + i]
            // Checking identity keeps a collection that holds itself from recursing through
            // toString.
            if (element === self)
                builder.append("(this Collection)")
            else
                builder.append(element)
        }
        return builder.append("]").toString()
    }

    fun fillNulls(startIndex: Int, endIndex: Int, array: Array<Any?>) {
        // endIndex is exclusive.
        for (i in startIndex until endIndex)
            array[i] = null
    }
}
