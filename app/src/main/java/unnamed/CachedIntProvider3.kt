/*
 * Supplies the Long stored under a fixed key, converted with toInt (which keeps the low 32 bits),
 * or null if no value is stored.
 */
package unnamed

class CachedIntProvider3(private val cache: SettingsStore, private val key: String): () -> Int? {
  override fun invoke(): Int? {
    return cache.getLong(key)?.toInt()
  }
}
