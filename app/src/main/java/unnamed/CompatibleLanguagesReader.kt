/*
 * Returns the compatible-languages string stored in SettingsStore under a fixed key, or null if
 * getString finds nothing.
 */
package unnamed

class CompatibleLanguagesReader(
    private val prefs: SettingsStore,
) : () -> String? {
    companion object {
        private const val KEY = "openweb_compatible_languages"
    }

    override fun invoke(): String? = prefs.getString(KEY)
}
