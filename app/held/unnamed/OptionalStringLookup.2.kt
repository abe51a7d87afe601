/*
 * Reads the string stored under key and turns a missing or blank value into null; for example, "
 * " gives null.
 */
package unnamed

class OptionalStringLookup(
    private val store: SettingsStore,
    private val key: String,
) : () -> String? {

    override fun invoke(): String? = store
        .getString(key)
        ?.takeIf { !it.isBlank() }
}
