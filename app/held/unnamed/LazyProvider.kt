/*
 * Holds one shared SnapshotStateFactory whose values come from LazyInitializer.
 */
package unnamed

object LazyProvider {

    @JvmField
    val lazyInstance: SnapshotStateFactory<Any?> = SnapshotStateFactory(LazyInitializer)
}
