/*
 * Reads the string setting on each call and treats blank or whitespace-only values like absent
 * ones.
 */
package unnamed

class StringPreference(
  val prefs: SettingsStore,
  val key: String,
) : () -> String? {
  override fun invoke(): String? = prefs.getString(key)?.takeIf { it.isNotBlank() }
}
