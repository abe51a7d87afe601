/*
 * Reads the key's string, returning null for blank values just as for missing ones.
 */
package unnamed

class StringPreferenceReader(
    private val store: KeyValueStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? =
        store.getString(key)?.let { value ->
            value.takeIf { it.isNotBlank() }
        }
}
