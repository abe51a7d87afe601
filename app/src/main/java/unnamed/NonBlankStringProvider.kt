/*
 * Reads a string setting by key, giving null when it is missing, empty or whitespace-only.
 */
package unnamed

class NonBlankStringProvider(@JvmField val storage: SettingsStore, @JvmField val key: String) : Function0<String?> {
  override fun invoke(): String? {
    return storage.getString(key)?.let {
        it.takeIf { it1 -> !it1.isBlank() }
    }
  }
}
