/*
 * Implements the queries and bulk edits of a persistent list on top of indexOf, removeAt,
 * removeWhere, builder and listIterator from subclasses. Edits return a list instead of changing
 * this one.
 */
package unnamed

internal abstract class AbstractMutableList<E> : AbstractListBase2<E>(), PersistentListApi<E> {
    override fun addAll(elements: Collection<E>): PersistentListApi<E> {
        // Bulk insertion appends all elements to a builder first, and build then produces the
        // resulting list in one step.
        val builder = this.builder()
        builder.addAll(elements)
        return builder.build()
    }

    final override fun contains(element: E): Boolean {
        return this.indexOf(element) != -1
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        if (elements.isEmpty()) {
            return true
        }
        for (element in elements) {
            if (!this.contains(element)) {
                return false
            }
        }
        return true
    }

    final override fun iterator(): Iterator<E> {
        return this.listIterator(index = 0)
    }

    final override fun listIterator(): ListIterator<E> {
        return this.listIterator(index = 0)
    }

    final override fun remove(element: E): PersistentListApi<E> {
        val indexOf = this.indexOf(element)
        // Only the first matching element is removed. When nothing matches, this same instance is
        // returned unchanged.
        return if (indexOf != -1) this.removeAt(index = indexOf) else this
    }

    final override fun removeAll(elements: Collection<E>): PersistentListApi<E> {
        return this.removeWhere(predicate = { elements.contains(it) })
    }

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ListViews.SubListView(list = this, fromIndex = fromIndex, toIndex = toIndex)
    }
}
