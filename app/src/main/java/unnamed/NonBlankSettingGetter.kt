/*
 * Returns the string stored under the key, or null when it is missing, empty or only whitespace.
 */
package unnamed

class NonBlankSettingGetter(
  private val settings: SettingsStore,
  private val key: String,
) : Function0<String?> {
  override fun invoke(): String? {
    val value = settings.getString(key)
    return value?.takeIf { it.isNotBlank() }
  }
}
