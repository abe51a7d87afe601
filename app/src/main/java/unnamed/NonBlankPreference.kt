/*
 * Reads the string stored under key and returns null when it is missing or blank, so "  " gives
 * null.
 */
package unnamed

class NonBlankPreference(
  private val store: SettingsStore,
  private val key: String
) : () -> String? {

  override fun invoke(): String? = store.getString(key)?.takeIf(String::isNotBlank)
}
