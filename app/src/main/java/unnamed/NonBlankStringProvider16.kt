/*
 * Reads the config string under key and returns null for a null, empty or whitespace-only value.
 */
package unnamed

class NonBlankStringProvider16(
    private val configSource: KeyValueStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? = configSource.getString(key).takeIf { !it.isNullOrBlank() }
}
