/*
 * Reads the Boolean stored under key from the store each time it is invoked.
 */
package unnamed

public class ProviderInvoker(
    val store: KeyValueStore,
    val key: String,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}
