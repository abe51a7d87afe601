/*
 * Reads the boolean stored under key on every call; the result may be null.
 */
package unnamed

public class KeyedLookupFunction(
    val store: KeyValueStore,
    val key: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? = store.getBoolean(key)
}
