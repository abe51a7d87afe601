/*
 * Reads the boolean stored under key from the service on each call.
 */
package unnamed

class ValueSupplier2(val service: SettingsStore, val key: String) :
  () -> Boolean {
  override fun invoke(): Boolean = service.getBoolean(key)
}
