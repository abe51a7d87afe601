/*
 * Reads a setting by key, turning blank or missing values into null.
 */
package unnamed

private class NonBlankStringLookup4(
        private val source: SettingsStore,
        private val key: String
) : () -> String? {

    override operator fun invoke(): String? = source.getString(key)?.takeIf(String::isNotBlank)
}
