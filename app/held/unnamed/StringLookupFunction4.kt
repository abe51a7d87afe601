/*
 * Exposes a settings read as a function; each call reads the boolean stored under key.
 */
package unnamed

class StringLookupFunction4(private val repository: SettingsStore, private val key: String) : () -> Boolean {
  override fun invoke(): Boolean = repository.getBoolean(key)
}
