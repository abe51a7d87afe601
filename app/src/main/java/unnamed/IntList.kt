/*
 * Holds ints in a backing array where only the first size slots count. Indexed reads, equality,
 * hashing and text output all look only at that prefix.
 */
package unnamed

abstract class IntList {
    var values: IntArray = intArrayOf()
    var size: Int = 0

    operator fun get(index: Int): Int {
        // The bounds check uses size, not values.size, so slots past size can't be read; with size
        // 0, every index throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
        }
        return values[index]
    }

    final override fun equals(other: Any?): Boolean {
        if (other !is IntList) {
            return false
        }

        val otherSize = other.size
        // Lists of different sizes are unequal before any element is compared, even if their
        // backing arrays match.
        if (otherSize != size) return false

        for (i in 0 until size) {
            if (values[i] != other.values[i]) return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 0
        for (i in 0 until size) {
            // Each value adds value * 31 to the sum, so order doesn't matter: [1, 2] and [2, 1]
            // both give 31 + 62 = 93.
            result += values[i].hashCode() * 31
        }
        return result
    }

    final override fun toString(): String {
        val self = this
        return buildString {
            append("[")
            for (i in 0 until self.size) {
                val item = self.values[i]
                // no truncation limit is set, so this never triggers
                if (i == -1) {
                    append("...")
                    break
                }
                if (i != 0) append(", ")
                append(item)
            }
            append("]")
        }
    }
}
