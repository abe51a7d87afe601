/*
 * Holds one shared SnapshotStateFactory built from a new RegistryFactory.
 */
package unnamed

object SharedRegistry {
    val registry: SnapshotStateFactory = SnapshotStateFactory(RegistryFactory())
}
