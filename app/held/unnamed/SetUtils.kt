/*
 * Builders for hash and insertion-ordered sets sized from the element count, plus a compaction of
 * small read-only sets.
 */
package unnamed

import java.util.HashSet
import java.util.LinkedHashSet

fun <T> hashSetOf(vararg elements: T): HashSet<T> {
    val set = HashSet<T>(mapCapacity(elements.size))
    copyElementsInto(set, elements)
    return set
}

fun <T> orderedSetOf(vararg elements: T): Set<T> {
    // LinkedHashSet keeps the vararg order, and duplicates keep their first position.
    val set = LinkedHashSet<T>(mapCapacity(elements.size))
    copyElementsInto(set, elements)
    return set
}

// Replaces empty and single-element sets with their compact read-only forms
fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> EmptyReadOnlySet
    // With size 1, the iterator yields exactly one element.
    1 -> singletonSetOf(iterator().next())
    else -> this
}
