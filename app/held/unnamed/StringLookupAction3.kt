/*
 * Reads the Boolean stored under a fixed key again on every call.
 */
package unnamed

class StringLookupAction3(private val source: SettingsStore, private val key: String): () -> Boolean {
  override fun invoke(): Boolean {
    return source.getBoolean(key = key)
  }
}
