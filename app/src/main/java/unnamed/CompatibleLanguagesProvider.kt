/*
 * Reads the string stored under "compatible_languages" each time it is invoked.
 */
package unnamed

class CompatibleLanguagesProvider(
    private val preferences: SettingsStore
) : Function0<Any?> {
    private val key = "compatible_languages"

    override fun invoke(): Any? {
        return preferences.getString(key)
    }
}
