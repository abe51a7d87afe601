/*
 * Reads the key's long setting on each call and truncates it to Int; null stays null.
 */
package unnamed

class IntKeySupplier(private val source: SettingsStore, private val key: String) : () -> kotlin.Int? {
  override fun invoke(): kotlin.Int? = source.getLong(key)?.toInt()
}
