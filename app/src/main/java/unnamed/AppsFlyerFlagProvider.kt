/*
 * Returns the string that prefs holds under the fixed feature-flag key.
 */
package unnamed

class AppsFlyerFlagProvider(
    val prefs: SettingsStore
) : () -> Any? {
    val key: String = "feature_flag_apps_flyer"

    override fun invoke(): Any? {
        return prefs.getString(key)
    }
}
