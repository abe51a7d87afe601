/*
 * Reads the boolean stored under key from provider on each invoke.
 */
package unnamed

class ProviderLookup(val provider: SettingsStore, val key: String) : Function0<Any?> {
  override fun invoke(): Any? {
    return provider.getBoolean(key)
  }
}
