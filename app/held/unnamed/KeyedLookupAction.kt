/*
 * Reads one boolean from the settings store by its fixed key on each invocation.
 */
package unnamed

class KeyedLookupAction(
    private val source: SettingsStore,
    private val key: String,
) : () -> Boolean {
  override fun invoke(): Boolean {
    return this.source.getBoolean(this.key);
  }
}
