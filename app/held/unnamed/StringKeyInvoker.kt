/*
 * Reads the boolean stored under a fixed key from the settings store on each call.
 */
package unnamed

class StringKeyInvoker(private val resolver: SettingsStore, private val key: String) : () -> Boolean {
  override operator fun invoke() = resolver.getBoolean(key)
}
