/*
 * Reads the stored string for a key and returns null when it is null, empty or only whitespace.
 */
package unnamed

internal class NonBlankStringGetter(private val storage: SettingsStorage, private val key: String) :
    () -> String? {
    override fun invoke(): String? = storage.getString(key).takeUnless { it.isNullOrBlank() }
}
