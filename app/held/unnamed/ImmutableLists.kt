/*
 * Builds an immutable list from the given elements, dropping nulls and keeping the rest in order.
 */
package unnamed

object ImmutableLists {
    fun <E> immutableListOf(vararg elements: E): ImmutableList<E?> {
        val builder = EmptyCollections.ImmutableListFactory.builder<E>()
        for (element in elements) {
            if (element != null) builder.add(element)
        }
        return builder.build()
    }
}
