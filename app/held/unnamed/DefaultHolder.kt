/*
 * Exposes the shared EmptyState object through a single holder property.
 */
package unnamed

object DefaultHolder {
    val emptyState: EmptyState = EmptyState
}
