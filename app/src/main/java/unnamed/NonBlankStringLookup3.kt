/*
 * Reads key from the store on every call and returns null for null, empty or whitespace-only
 * values.
 */
package unnamed

class NonBlankStringLookup3(
    private val source: SettingsStore,
    private val key: String
) : () -> String? {
    override operator fun invoke(): String? =
        source.getString(key).takeUnless { it.isNullOrBlank() }
}
