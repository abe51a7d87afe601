/*
 * A headers map from names to lists of values, printed as "Headers" followed by its entries.
 */
package unnamed

internal class HeadersImpl(map: Map<String, List<String>>) : StringValuesBase(map), Headers {
    override fun toString(): String = "Headers ${entries()}"
}
