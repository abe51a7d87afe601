/*
 * Returns the long stored under key as an Int. Values outside the Int range wrap, and null stays
 * null.
 */
package unnamed

class IntLookupFunction2(val cache: SettingsStore, val key: String) : () -> Int? {
    override fun invoke(): Int? {
        return cache.getLong(key)?.toInt()
    }
}
