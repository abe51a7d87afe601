/*
 * Gives persistent lists shared behaviour: value lookup and removal work through indexOf,
 * iteration starts a list iterator at index 0, and bulk addition goes through a builder.
 */
package unnamed

internal abstract class AbstractImmutableList<E> internal constructor() :
    AbstractList<E>(),
    PersistentList<E> {
    public override fun addAll(elements: Collection<E>): PersistentList<E> = builder().apply { addAll(elements) }.build()

    public final override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    public final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.all { contains(it) }

    public final override fun remove(element: E): PersistentList<E> {
        val indexOf = indexOf(element)
        // When the element is absent the same instance comes back, so no new list is produced.
        return if (indexOf != -1) removeAt(indexOf) else this
    }

    public final override fun iterator(): Iterator<E> = listIterator(0)

    public final override fun listIterator(): ListIterator<E> = listIterator(index = 0)

    public final override fun subList(
        fromIndex: Int,
        toIndex: Int,
    ): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)
}
