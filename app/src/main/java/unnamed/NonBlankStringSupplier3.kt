/*
 * Reads the string stored under key, returning null for missing, empty or whitespace-only values.
 */
package unnamed

class NonBlankStringSupplier3(
    val store: KeyValueStore,
    val key: String
) : () -> String? {
    override fun invoke(): String? {
        val stringValue = store.getString(key)
        return if (stringValue.isNullOrBlank()) null else stringValue
    }
}
