/*
 * Reads the boolean stored at the key fresh on each invocation.
 */
package unnamed

class DeferredLookup11(
    private val repository: SettingsStore,
    private val key: String,
): () -> Any? {

    override fun invoke(): Any? = repository.getBoolean(key)
}
