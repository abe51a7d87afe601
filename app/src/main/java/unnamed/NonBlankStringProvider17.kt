/*
 * Reads the string stored under key and returns null when it is missing, empty or only whitespace.
 */
package unnamed

class NonBlankStringProvider17(
    private val store: KeyValueStore,
    private val key: String
) : Function0<String?> {
    override fun invoke(): String? =
        store.getString(key)?.takeIf { it.isNotBlank() }
}
