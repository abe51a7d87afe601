/*
 * Reads the boolean stored under key afresh on every call.
 */
package unnamed

internal class DeferredLookup15(
    private val repository: KeyValueStore,
    private val key: String,
) : () -> Any {
    override fun invoke() = repository.getBoolean(key)
}
