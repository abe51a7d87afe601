package unnamed

/**
 * Returns a new set containing all elements from both the original set and the specified element.
 */
public fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    // Sized for one extra element; an element already present stays in its place.
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * Returns a new set containing all the elements of this set except the first
 * occurrence of the specified [element].
 */
public operator fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    // A set holds each element once, so at most one item is dropped and the order of the rest is
    // kept.
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    for (item in this) {
        var keep = true
        if (!removed && item == element) {
            removed = true
            keep = false
        }
        if (keep) result.add(item)
    }
    return result
}

/**
 * Returns a new set containing all the elements from both
 * the original set and the specified elements.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val elementsSize = if (elements is Collection<*>) elements.size else null
    // If the count of elements is unknown, twice this size is assumed. Example: size 3 plus a
    // 4-item list gives mapCapacity(7).
    val result = LinkedHashSet<T>(mapCapacity(elementsSize?.let { size + it } ?: (size * 2)))
    result.addAll(this)
    elements.addAllTo(result)
    return result
}

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] collection.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToCollection()
    // Even with nothing to remove, a new set is returned rather than this one.
    if (other.isEmpty())
        return this.toSet()
    // Membership checks go against a Set directly; any other collection is removed from a copy.
    if (other is Set<T>) {
        return this.filterNotTo(LinkedHashSet()) { it in other }
    }
    return LinkedHashSet<T>(this).apply { removeAll(other) }
}
