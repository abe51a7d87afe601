/*
 * A deferred lookup that queries the SettingsStore for the same key on every call.
 */
package unnamed

class KeyedLookup3(
  val repository: SettingsStore,
  val key: String,
) : () -> Any? {
  override fun invoke(): Any? {
    return repository.lookup(key)
  }
}
