/*
 * Reads the boolean stored under the given key from the settings store on each invocation.
 */
package unnamed

class PrefStringProvider(
  val prefs: SettingsStore,
  val key: String,
) : () -> Any? {

  override fun invoke(): Any? {
    return prefs.getBoolean(key)
  }

}
