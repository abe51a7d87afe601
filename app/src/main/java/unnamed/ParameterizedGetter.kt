/*
 * Each call reads the boolean stored under name from the settings store.
 */
package unnamed

private class ParameterizedGetter(
  private val source: SettingsStore,
  private val name: String,
) : () -> kotlin.Any? {
  override fun invoke(): kotlin.Any? = source.getBoolean(name)
}
