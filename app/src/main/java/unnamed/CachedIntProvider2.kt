/*
 * Reads the long stored under storageKey and narrows it to Int. A missing value gives null, and
 * toInt keeps only the low 32 bits.
 */
package unnamed

class CachedIntProvider2(val store: SettingsStore, val storageKey: String)
  : Function0<Int?> {
  override fun invoke(): Int? {
    val value = store.getLong(storageKey)
    return value?.toInt()
  }
}
