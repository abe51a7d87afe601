/*
 * Reads key from storage on each call; empty or whitespace-only values become null.
 */
package unnamed

internal class NonBlankStringProvider9(
    private val storage: KeyValueStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? {
        val value = storage.getString(key)
        return value?.takeIf { it.isNotBlank() }
    }
}
