/*
 * Returns the stored string for the key, treating a blank value such as "  " the same as a missing
 * one, so both give null.
 */
package unnamed

class StringPrefProvider(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? {
        return store.getString(key)?.takeIf {
            it.isNotBlank()
        }
    }
}
