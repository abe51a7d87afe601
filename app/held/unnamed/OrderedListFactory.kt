/*
 * Contract for producing an ArrayList from items using a QueryString.Builder.
 */
package unnamed

public interface OrderedListFactory {
    public fun buildOrdered(
        items: List<*>,
        builder: QueryString.Builder
    ): ArrayList<*>
}
