/*
 * Returns the value stored under key, turning a missing, empty or whitespace-only value into null.
 */
package unnamed

class NonBlankLookupFunction(
    private val source: ReadOnlySettingsStore,
    private val key: String
) : Function0<String?> {
    override fun invoke(): String? {
        val value: String? = source.getString(key)
        return if (value.isNullOrBlank()) {
            null
        } else {
            value
        }
    }
}
