/*
 * Reads the long stored under key as an Int, or null if it is absent; values outside the Int range
 * wrap.
 */
package unnamed

class IntegerValueLookup(val lookup: SettingsStore, val key: String) :
    () -> Int? {
    override fun invoke(): Int? = lookup.getLong(key)?.toInt()
}
