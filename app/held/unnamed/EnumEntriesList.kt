/*
 * Exposes an enum's constant array as a read-only serializable list, using each constant's ordinal
 * as its list index, so lookups need no scan.
 */
package unnamed

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(),
    EnumEntries<T>,
    Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        val enumTarget = element as? Enum<*> ?: return false
        val target = enumTarget.ordinal

        // This relies on the array being in ordinal order; a value not found at its ordinal gives
        // false rather than a wrong match.
        return entries.getOrNull(target) == element
    }

    override fun indexOf(element: T): Int {
        val enumTarget = element as? Enum<*> ?: return -1
        val target = enumTarget.ordinal

        return if (entries.getOrNull(target) == element) target else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serialization writes a proxy that holds the array in place of this list.
     */
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)
}
