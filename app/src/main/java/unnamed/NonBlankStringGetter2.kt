/*
 * Reads one stored setting and treats blank or absent values as null.
 */
package unnamed

class NonBlankStringGetter2(
    private val prefs: SettingsStore,
    private val key: String
) : () -> String? {
    override operator fun invoke(): String? = prefs.getString(key)?.takeIf { it.isNotBlank() }
}
