/*
 * Returns the stored string for key, or null when it is missing or blank.
 */
package unnamed

private class NonBlankStringProvider12(
    private val source: SettingsStore,
    private val key: String
) :
    Provider<String?> {

    override fun invoke(): String? = source.getString(key)
        ?.takeIf { it.isNotBlank() }
}
