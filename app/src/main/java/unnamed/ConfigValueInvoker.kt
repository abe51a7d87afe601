/*
 * Reads the boolean for key from service again on every invocation.
 */
package unnamed

class ConfigValueInvoker(
  private val service: SettingsStore,
  private val key: String,
) : () -> Any? {
  override fun invoke(): Any? {
    return service.getBoolean(key)
  }
}
