/*
 * Orders items by their NamedEntry name, and a null name sorts before any non-null name. Items
 * that are not NamedEntry throw ClassCastException.
 */
package unnamed

import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val name1 = getName(o1)
        val name2 = getName(o2)
        return compareValues(name1, name2)
    }

    private fun getName(obj: T): String? = (obj as NamedEntry).name
}
