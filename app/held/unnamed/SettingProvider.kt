/*
 * Returns the boolean stored under the given key, read afresh on every call.
 */
package unnamed

class SettingProvider(
  private val settings: SettingsStore,
  private val key: String,
) : Function0<Any?> {
  override fun invoke(): Any = settings.getBoolean(key)
}
