/*
 * Reads the key's long setting on every call and narrows it to Int, or returns null.
 */
package unnamed

class CachedIntProvider(
  val prefs: SettingsStore,
  val key: String,
) : () -> Int? {
  override fun invoke(): Int? = prefs.getLong(key)?.toInt()
}
