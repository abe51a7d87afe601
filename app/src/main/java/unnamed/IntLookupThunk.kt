/*
 * Reads a long setting and narrows it to Int; an absent value yields null.
 */
package unnamed

class IntLookupThunk(val source: SettingsStore, val key: String) : () -> Int? {
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
