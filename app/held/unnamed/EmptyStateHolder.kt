/*
 * Holds one shared SnapshotStateFactory, whose supplier always yields null.
 */
package unnamed

object EmptyStateHolder {
    val emptyState = SnapshotStateFactory(EmptyStateSupplier)
}
