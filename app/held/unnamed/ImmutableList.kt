/*
 * Declares a read-only list type whose add, remove and filter operations each return an
 * ImmutableList, together with a mutable Builder whose build produces one.
 */
package unnamed

public interface ImmutableList<E>: ListState<E>, Collection<E> {
    public fun add(index: Int, element: E): ImmutableList<E>

    public fun add(element: E): ImmutableList<E>

    public fun addAll(elements: Collection<E>): ImmutableList<E>

    public fun removeAt(index: Int): ImmutableList<E>

    public fun removeIf(predicate: FeedItem2.PagingErrorItem): ImmutableList<E>

    public fun filter(predicate: EventFilter): ImmutableList<E>

    public fun toBuilder(): EventListBuilder

    public interface Builder<E>: MutableList<E>, MutableCollection<E> {
        public fun build(): ImmutableList<E>
    }
}
