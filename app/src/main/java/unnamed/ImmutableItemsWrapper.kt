package unnamed

import kotlinx.collections.immutable.ImmutableList

/** A list, read only, seen as immutable. */
class ImmutableItemsWrapper<E>(private val items: List<E>) : ImmutableList<E>, List<E> by items {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = ImmutableItemsWrapper(items.subList(fromIndex, toIndex))
}
