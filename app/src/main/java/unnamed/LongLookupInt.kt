/*
 * Reads a long setting and narrows it to Int, returning null if the setting is absent.
 */
package unnamed

internal class LongLookupInt(private val source: SettingsStore, private val key: String) :
    () -> Int? {
  override fun invoke(): Int? = source.getLong(key)?.toInt()
}
