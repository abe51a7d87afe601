/*
 * Reads the boolean stored under a fixed key each time it is invoked.
 */
package unnamed

class LazyValueProvider2(
    val store: KeyValueStore,
    val key: String,
) : () -> Boolean? {

    override fun invoke() =
        store.getBoolean(key)
}
