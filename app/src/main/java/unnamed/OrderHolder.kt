/*
 * Implementers expose a read-only sort order through this property.
 */
package unnamed

public interface OrderHolder {
    public val order: SortOrder
}
